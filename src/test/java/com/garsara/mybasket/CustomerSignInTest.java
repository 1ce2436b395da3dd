package com.garsara.mybasket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.garsara.mybasket.api.LoginUserApi;
import com.garsara.mybasket.common.WebServices;

import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import stubs.server.StubServer;

/** J2 (customer sign-in with the OTP from the SMS), J3 (a new customer registers) and the rules they rest on. */
public class CustomerSignInTest extends JobBase {

    /** The login screen, reached as on a first start: splash, English picked, its labels fetched. */
    static CLoginActivity openLogin() {
        start(SplashActivity.class);
        SplashActivityTest.pickLanguage(0);
        return follow(CLoginActivity.class);
    }

    /** Sends the OTP from the login screen, confirms the "sent" dialog and follows to the OTP screen. */
    static OTPActivity sendOtp(CLoginActivity login, String typed) {
        type(login.binding.edtMobile, typed);
        click(login.binding.imgLogin);
        assertEquals("A verification code has been sent to " + typed + " by SMS.", dialogMessage());
        pressOk();
        return follow(OTPActivity.class);
    }

    /** The code in the last SMS to this number, read as a person reads the phone. */
    static String otpFromSms(String number) throws Exception {
        String sms = StubServer.lastSms(number);
        assertNotNull("an SMS to " + number, sms);
        return sms.replaceAll(".*?(\\d{4})\\D*$", "$1");
    }

    /** Server fixture: a call to the server as any client makes it before login. */
    static JSONObject server(String query) throws Exception {
        Request request = new Request.Builder().url("http://shop-api.example/api.php?action=" + query)
                .addHeader("Auth", WebServices.COMMON_JWT).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return new JSONObject(response.body().string());
        }
    }

    /** Server fixture: the number verified with the code from its SMS. */
    static void verified(String number) throws Exception {
        assertEquals("1", server("sendOTP&mobile_number=966" + number).getString("success"));
        assertEquals("1", server("verifyOTP&mobile_number=966" + number + "&otp=" + otpFromSms(number)).getString("success"));
    }

    /** Server fixture: a customer registered with this number. */
    static void registered(String number, String name, String email) throws Exception {
        verified(number);
        assertEquals("1", server("userRegister&name=" + name + "&gender=1&email=" + email + "&mobile_number=" + number
                + "&gcm_id=x&device_id=x&type=2").getString("success"));
    }

    @Test
    public void registeredCustomerSignsInWithTheOtpFromTheSms() throws Exception {
        registered("540400001", "Huda", "huda@example.com");
        CLoginActivity login = openLogin();
        OTPActivity otp = sendOtp(login, "540400001");
        String code = otpFromSms("540400001");

        type(otp.binding.edtOtp, code.equals("0000") ? "1111" : "0000");
        click(otp.binding.btnSubmit);
        assertEquals("The verification code is not correct.", dialogMessage());
        pressOk();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        type(otp.binding.edtOtp, code);
        click(otp.binding.btnSubmit);
        CMainActivity main = follow(CMainActivity.class);
        assertTrue(otp.isFinishing());
        assertTrue(login.isFinishing());
        assertEquals("customer", pref("ROLE"));
        assertEquals("540400001", pref("SESSION"));
        assertEquals("Huda", main.binding.drawer.tvUserName.getText().toString());
        assertEquals("huda@example.com", main.binding.drawer.tvEmail.getText().toString());
    }

    @Test
    public void newCustomerRegistersAfterTheOtpAndReachesTheMainScreen() throws Exception {
        CLoginActivity login = openLogin();
        OTPActivity otp = sendOtp(login, "540400002");
        type(otp.binding.edtOtp, otpFromSms("540400002"));
        click(otp.binding.btnSubmit);
        CRegisterActivity register = follow(CRegisterActivity.class);
        assertFalse(otp.isFinishing());
        assertEquals("540400002", register.binding.edtMobile.getText().toString());

        click(register.binding.btnRegister);
        assertEquals("Please enter the name.", dialogMessage());
        pressOk();

        type(register.binding.edtName, "Samir");
        type(register.binding.edtEmail, "samir@example.com");
        click(register.binding.btnRegister);
        CMainActivity main = follow(CMainActivity.class);
        assertTrue(register.isFinishing());
        assertTrue(otp.isFinishing());
        assertTrue(login.isFinishing());
        assertEquals("customer", pref("ROLE"));
        assertEquals("540400002", pref("SESSION"));
        assertEquals("Samir", main.binding.drawer.tvUserName.getText().toString());
        assertEquals("samir@example.com", main.binding.drawer.tvEmail.getText().toString());
        assertEquals("msg_mobile_already_registered",
                server("userRegister&name=Samir&gender=1&email=s@example.com&mobile_number=540400002").getString("msg"));
    }

    @Test
    public void loginChecksTheNumberBeforeSendingIt() {
        CLoginActivity login = openLogin();
        String[][] cases = {{"", "Please enter the mobile number."}, {"   ", "Please enter the mobile number."},
                {"51234567", "Please enter a 9-digit mobile number starting with 5."},
                {"412345678", "Please enter a 9-digit mobile number starting with 5."},
                {" 51234567", "Please enter a 9-digit mobile number starting with 5."}};
        for (String[] c : cases) {
            type(login.binding.edtMobile, c[0]);
            click(login.binding.imgLogin);
            assertEquals(c[0], c[1], dialogMessage());
            pressOk();
        }
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void arabicIndicDigitsAreSentAsAsciiDigits() throws Exception {
        CLoginActivity login = openLogin();
        sendOtp(login, "٥٤٠٤٠٠٠٠٣");
        assertTrue(StubServer.lastSms("540400003").startsWith("Your"));
        assertEquals("٥٤٠٤٠٠٠٠٣", pref("MOBILE_NUMBER"));

        sendOtp(login, "۵۴۰۴۰۰۰۰۴");
        assertTrue(StubServer.lastSms("540400004").startsWith("Your"));
    }

    @Test
    public void otpScreenWantsFourCharacters() {
        openLogin();
        OTPActivity otp = start(OTPActivity.class);
        String[][] cases = {{"", "Please enter the verification code."}, {"  ", "Please enter the verification code."},
                {"123", "Please enter the 4-digit verification code."}};
        for (String[] c : cases) {
            type(otp.binding.edtOtp, c[0]);
            click(otp.binding.btnSubmit);
            assertEquals(c[0], c[1], dialogMessage());
            pressOk();
        }
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void loginAnswersTellFailedNewAndRegistered() throws Exception {
        CLoginActivity login = openLogin();
        List<Boolean> answers = new ArrayList<>();
        String params = "&gcm_id=x&device_id=x&type=2&mobile_number=";

        new LoginUserApi(params + "540400005", login, answers::add, true);
        assertEquals("Please verify your mobile number first.", dialogMessage());
        pressOk();
        assertTrue(answers.isEmpty());

        verified("540400005");
        new LoginUserApi(params + "540400005", login, answers::add, true);
        waitUntil("the new customer's answer", () -> answers.size() == 1);
        assertFalse(answers.get(0));
        assertEquals("", pref("USER_ID"));

        registered("540400006", "Lina", "lina@example.com");
        verified("540400006");
        new LoginUserApi(params + "540400006", login, answers::add, true);
        waitUntil("the registered customer's answer", () -> answers.size() == 2);
        assertTrue(answers.get(1));
        assertEquals("Lina", pref("NAME"));
        assertEquals("lina@example.com", pref("EMAIL"));
        assertEquals("540400006", pref("MOBILE_NUMBER"));
        assertFalse(pref("USER_ID").isEmpty());
        String payload = new String(Base64.getUrlDecoder().decode(pref("user_jwt").split("\\.")[1]), "UTF-8");
        assertEquals(pref("USER_ID"), new JSONObject(payload).getString("id"));
    }
}
