/*
 * Covers the grocery login screen, reached through the customer login screen's grocery link. It
 * checks that a wrong password is refused, that a correct login stores the grocery session and
 * closes both login screens, and that an empty username or password is reported before any screen
 * opens.
 */
package com.garsara.mybasket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** A registered grocery logs in from the grocery login screen; and the fields it requires. */
public class GroceryLoginTest extends JobBase {

    static GLoginActivity openGroceryLogin() {
        CLoginActivity login = openLogin();
        click(login.binding.tvGrocery);
        return follow(GLoginActivity.class);
    }

    @Test
    public void groceryLogsInWithItsUsernameAndPassword() throws Exception {
        // Two groceries exist, so using one's password with the other's username must fail.
        groceryRegistered("corner4a", "secret1", "Corner", LAT, LNG);
        groceryRegistered("market4b", "secret2", "Market", LAT, LNG);
        GLoginActivity grocery = openGroceryLogin();
        CLoginActivity login = CLoginActivity.getInstance();

        type(grocery.binding.edtUsername, "market4b");
        type(grocery.binding.edtPassword, "secret1");
        click(grocery.binding.imgLogin);
        assertEquals("Wrong username or password.", dialogMessage());
        pressOk();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // Spaces around the right password are still accepted.
        type(grocery.binding.edtPassword, " secret2 ");
        click(grocery.binding.imgLogin);
        GMainActivity main = follow(GMainActivity.class);
        assertTrue(grocery.isFinishing());
        // The customer login screen below is closed as well, so back leaves the app instead of
        // returning to a login form.
        assertTrue(login.isFinishing());
        assertEquals("grocery", pref("ROLE"));
        assertEquals("market4b", pref("SESSION"));
        assertEquals("Market", pref("GROCERY_NAME"));
        assertEquals("Market", main.binding.drawer.tvUserName.getText().toString());
    }

    @Test
    public void loginNeedsTheUsernameThenThePassword() {
        GLoginActivity grocery = openGroceryLogin();
        // A blank username is reported whatever the password. A blank password is reported only
        // once a username is given.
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
