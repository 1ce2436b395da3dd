/*
 * Drives customer sign-in through the real login, OTP and register screens, with the server
 * stubbed so each SMS it sends can be read back. The static helpers form the common path: a
 * fixture registers a customer over HTTP, the login screen sends the number, and the OTP is pulled
 * from the last SMS and typed in. The tests then check which screens open and finish, and what
 * session values end up stored. Refusal cases run through one loop that expects a dialog for each
 * bad input and no new screen.
 */
package com.garsara.mybasket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.garsara.mybasket.common.WebServices;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import stubs.server.StubServer;

/** Customer sign-in with the OTP from the SMS, a new customer registering, and the rules they rest on. */
public class CustomerSignInTest extends JobBase {

    /** Sends the OTP from the login screen, confirms the "sent" dialog and follows to the OTP screen. */
    static OTPActivity sendOtp(CLoginActivity login, String typed) {
        // The login screen must show a dialog naming the typed number, exactly as typed, before
        // the OTP screen is reached.
        type(login.binding.edtMobile, typed);
        click(login.binding.imgLogin);
        assertEquals("A verification code has been sent to " + typed + " by SMS.", dialogMessage());
        pressOk();
        return follow(OTPActivity.class);
    }

    /** The code in the last SMS to this number, read as a person reads the phone. */
    static String otpFromSms(String number) throws Exception {
        // The stub server keeps the last SMS per number, so the test reads the code that was sent
        // rather than a fixed one.
        String sms = StubServer.lastSms(number);
        assertNotNull("an SMS to " + number, sms);
        // Keeps the last run of four digits that is followed only by non-digits up to the end. For
        // example, "Your code is 4821." gives "4821". If nothing matches, the whole SMS is
        // returned unchanged.
        return sms.replaceAll(".*?(\\d{4})\\D*$", "$1");
    }

    /** Server fixture: a customer registered with this number, as any client registers one before login. */
    static void registered(String number, String name, String email) throws Exception {
        // The name and email go into the query as given, and the request carries the shared
        // COMMON_JWT in its Auth header.
        Request request = new Request.Builder().url("http://shop-api.example/api.php?action=userRegister&name=" + name
                + "&gender=1&email=" + email + "&mobile_number=" + number + "&gcm_id=x&device_id=x&type=2")
                .addHeader("Auth", WebServices.COMMON_JWT).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            // The fixture counts only a "success" of "1" as a registered customer and fails the
            // test otherwise.
            assertEquals("1", new JSONObject(response.body().string()).getString("success"));
        }
    }

    /** The home map of a customer whose session is stored. */
    static void signedIn(CMainActivity main, String number, String name) {
        assertEquals("customer", pref("ROLE"));
        assertEquals(number, pref("SESSION"));
        assertEquals(name, main.binding.drawer.tvUserName.getText().toString());
    }

    /** Each typed value {text, message}, sent with the button, shows its message, and no screen opens. */
    static void refused(TextView field, View send, String[][] cases) {
        for (String[] c : cases) {
            type(field, c[0]);
            click(send);
            // The typed text is the assertion message, so a failure names the input that showed
            // the wrong dialog.
            assertEquals(c[0], c[1], dialogMessage());
            pressOk();
        }
        // After every case has been tried, no activity start may be pending, which means no
        // refused input opened a screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void registeredCustomerSignsInWithTheOtpFromTheSms() throws Exception {
        registered("540400001", "Huda", "huda@example.com");
        CLoginActivity login = openLogin();
        OTPActivity otp = sendOtp(login, "540400001");
        String code = otpFromSms("540400001");

        // Types a code that surely differs from the real one: "1111" if the SMS code happens to be
        // "0000", else "0000".
        type(otp.binding.edtOtp, code.equals("0000") ? "1111" : "0000");
        click(otp.binding.btnSubmit);
        assertEquals("The verification code is not correct.", dialogMessage());
        pressOk();
        // The wrong code leaves the user on the OTP screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        type(otp.binding.edtOtp, code);
        click(otp.binding.btnSubmit);
        CMainActivity main = follow(CMainActivity.class);
        // A known customer's success closes both the OTP and login screens, so back cannot return
        // to them.
        assertTrue(otp.isFinishing());
        assertTrue(login.isFinishing());
        signedIn(main, "540400001", "Huda");
        assertEquals("huda@example.com", main.binding.drawer.tvEmail.getText().toString());
    }

    @Test
    public void newCustomerRegistersAfterTheOtpAndReachesTheMainScreen() throws Exception {
        CLoginActivity login = openLogin();
        OTPActivity otp = sendOtp(login, "540400002");
        type(otp.binding.edtOtp, otpFromSms("540400002"));
        click(otp.binding.btnSubmit);
        CRegisterActivity register = follow(CRegisterActivity.class);
        // Unlike a known customer, a new one keeps the OTP screen open under the register screen;
        // it only finishes once registration completes.
        assertFalse(otp.isFinishing());
        // The register form arrives already holding the number that was verified.
        assertEquals("540400002", register.binding.edtMobile.getText().toString());

        click(register.binding.btnRegister);
        assertEquals("Please enter the name.", dialogMessage());
        pressOk();

        // A name with an ampersand is used so that the drawer at the end must show it whole.
        type(register.binding.edtName, "Samir & Huda");
        type(register.binding.edtEmail, "samir@example.com");
        click(register.binding.btnRegister);
        CMainActivity main = follow(CMainActivity.class);
        assertTrue(register.isFinishing());
        assertTrue(otp.isFinishing());
        assertTrue(login.isFinishing());
        signedIn(main, "540400002", "Samir & Huda");
        assertEquals("samir@example.com", main.binding.drawer.tvEmail.getText().toString());
    }

    @Test
    public void newCustomerRegistersFromTheLoginScreensLink() {
        CMainActivity main = registerFromLogin("Layla", "531310003");
        // The login screen opened from its own register link is also closed once the customer
        // reaches the main screen.
        assertTrue(CLoginActivity.getInstance().isFinishing());
        signedIn(main, "531310003", "Layla");
    }

    @Test
    public void loginChecksTheNumberBeforeSendingIt() {
        CLoginActivity login = openLogin();
        // Empty and blank input get the "enter" message. Eight digits, a leading 4, or a leading
        // space before eight digits get the format message, so the space counts against the nine
        // digits.
        String[][] cases = {{"", "Please enter the mobile number."}, {"   ", "Please enter the mobile number."},
                {"51234567", "Please enter a 9-digit mobile number starting with 5."},
                {"412345678", "Please enter a 9-digit mobile number starting with 5."},
                {" 51234567", "Please enter a 9-digit mobile number starting with 5."}};
        refused(login.binding.edtMobile, login.binding.imgLogin, cases);
    }

    @Test
    public void arabicIndicDigitsAreSentAsAsciiDigits() throws Exception {
        CLoginActivity login = openLogin();
        // The number is typed in Arabic-Indic digits, yet the SMS is found under the ASCII number,
        // so the server got ASCII digits.
        sendOtp(login, "٥٤٠٤٠٠٠٠٣");
        assertTrue(StubServer.lastSms("540400003").startsWith("Your"));
        // The stored preference keeps the digits as they were typed, not the ASCII form sent.
        assertEquals("٥٤٠٤٠٠٠٠٣", pref("MOBILE_NUMBER"));

        // The same holds for the Extended Arabic-Indic digit forms.
        sendOtp(login, "۵۴۰۴۰۰۰۰۴");
        assertTrue(StubServer.lastSms("540400004").startsWith("Your"));
    }

    @Test
    public void otpScreenWantsFourCharacters() {
        openLogin();
        // The OTP screen is started directly, without an OTP having been sent.
        OTPActivity otp = start(OTPActivity.class);
        // Blank input counts as empty, while three characters get the length message.
        String[][] cases = {{"", "Please enter the verification code."}, {"  ", "Please enter the verification code."},
                {"123", "Please enter the 4-digit verification code."}};
        refused(otp.binding.edtOtp, otp.binding.btnSubmit, cases);
    }
}
