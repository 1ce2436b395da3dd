package com.garsara.mybasket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.garsara.mybasket.common.WebServices;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** J12: a registered grocery logs in from the grocery login screen; and the fields it requires. */
public class GroceryLoginTest extends JobBase {

    /** Server fixture: a grocery registered as the registration form posts it (query fields, logo as a multipart file). */
    static void groceryRegistered(String username, String password, String groceryName) throws Exception {
        String url = "http://shop-api.example/api.php?action=groceryRegister&name=Owner&username=" + username
                + "&grocery_name=" + groceryName + "&email=" + username + "@example.com&mobile_number=512345678&password="
                + password + "&location=Riyadh&latitude=24.7136&longitude=46.6753";
        RequestBody logo = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("profile_pic", "logo.jpg",
                RequestBody.create(MediaType.parse("image/jpeg"), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3})).build();
        Request request = new Request.Builder().url(url).post(logo).addHeader("Auth", WebServices.COMMON_JWT).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            assertEquals("1", new JSONObject(response.body().string()).getString("success"));
        }
    }

    static GLoginActivity openGroceryLogin() {
        CLoginActivity login = CustomerSignInTest.openLogin();
        click(login.binding.tvGrocery);
        return follow(GLoginActivity.class);
    }

    @Test
    public void groceryLogsInWithItsUsernameAndPassword() throws Exception {
        groceryRegistered("corner4a", "secret1", "Corner");
        groceryRegistered("market4b", "secret2", "Market");
        GLoginActivity grocery = openGroceryLogin();
        CLoginActivity login = CLoginActivity.getInstance();

        type(grocery.binding.edtUsername, "market4b");
        type(grocery.binding.edtPassword, "secret1");
        click(grocery.binding.imgLogin);
        assertEquals("Wrong username or password.", dialogMessage());
        pressOk();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        type(grocery.binding.edtPassword, " secret2 ");
        click(grocery.binding.imgLogin);
        GMainActivity main = follow(GMainActivity.class);
        assertTrue(grocery.isFinishing());
        assertTrue(login.isFinishing());
        assertEquals("grocery", pref("ROLE"));
        assertEquals("market4b", pref("SESSION"));
        assertEquals("Market", pref("GROCERY_NAME"));
        assertEquals("Market", main.binding.drawer.tvUserName.getText().toString());
    }

    @Test
    public void loginNeedsTheUsernameThenThePassword() {
        GLoginActivity grocery = openGroceryLogin();
        String[][] cases = {{"", "x", "Please enter the username."}, {"  ", "", "Please enter the username."},
                {"someone", " ", "Please enter the password."}};
        for (String[] c : cases) {
            type(grocery.binding.edtUsername, c[0]);
            type(grocery.binding.edtPassword, c[1]);
            click(grocery.binding.imgLogin);
            assertEquals(c[2], dialogMessage());
            pressOk();
        }
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
