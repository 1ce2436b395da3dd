/*
 * Drives the splash screen through four start paths: a first start with the language picker, a
 * start with cached labels and a stored session, a start with a stored language, and a first start
 * while offline. The results are checked through the preferences written, the labels stored in
 * AppConstants and the screen the splash opens next. Timed paths are moved on with settle, and the
 * offline path resumes by handing window focus back to the splash.
 */
package com.garsara.mybasket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.garsara.mybasket.common.AppConstants;
import com.garsara.mybasket.common.Preferences;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The first start (languages, picker, labels, routing) and a later start from the cached labels. */
public class SplashActivityTest extends JobBase {

    /** Picks the language at this row of the picker shown last and submits it. */
    static void pickLanguage(int row) {
        // The picker is the last dialog shown and offers exactly two languages, so row must be 0
        // or 1.
        Dialog picker = dialog();
        RecyclerView list = picker.findViewById(R.id.recyclerLanguage);
        assertEquals(2, list.getAdapter().getItemCount());
        click(list.getChildAt(row).findViewById(R.id.imgOption));
        click(picker.findViewById(R.id.tvSubmit));
    }

    @Test
    public void firstStartPicksALanguageFetchesItsLabelsAndOpensLogin() {
        SplashActivity splash = start(SplashActivity.class);
        String picker = texts(dialog().getWindow().getDecorView());
        assertTrue(picker, picker.contains("English") && picker.contains("العربية"));
        // Row 1 is the second language, which stores txt_arb and language id 2.
        pickLanguage(1);
        assertEquals("txt_arb", pref("LANGUAGE_CODE"));
        assertEquals("2", pref("language_id"));

        CLoginActivity login = follow(CLoginActivity.class);
        assertTrue(splash.isFinishing());
        // The labels flag is set once the chosen language's words have been stored.
        assertTrue(Preferences.getValue_Boolean(login, "IS_HAS_LABEL", false));
        // Picking that language turns the layout right-to-left.
        assertEquals(View.LAYOUT_DIRECTION_RTL, login.getWindow().getDecorView().getLayoutDirection());
        assertTrue(texts(login.getWindow().getDecorView()).contains(AppConstants.baseWords.get("btn_register_text")));
        // The label must contain a character from the Unicode Arabic block U+0600 to U+06FF, which
        // shows the words came for the picked language.
        assertTrue(AppConstants.baseWords.get("btn_register_text").matches(".*[\\u0600-\\u06FF].*"));
    }

    @Test
    public void laterStartRoutesByTheStoredSessionAndRole() {
        Preferences.setValue(RuntimeEnvironment.getApplication(), "LANGUAGE_CODE", "txt_eng");
        Preferences.setValue(RuntimeEnvironment.getApplication(), "IS_HAS_LABEL", true);
        Preferences.setValue(RuntimeEnvironment.getApplication(), "SESSION", "shop1");
        Preferences.setValue(RuntimeEnvironment.getApplication(), "ROLE", "grocery");
        SplashActivity splash = start(SplashActivity.class);
        // 4.1 seconds of simulated time is enough for the splash to route without a picker.
        settle(4100);
        assertEquals(GMainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

        // Only the role changes between the two starts, so the target screen depends on the role
        // alone.
        Preferences.setValue(RuntimeEnvironment.getApplication(), "ROLE", "customer");
        splash = start(SplashActivity.class);
        settle(4100);
        assertEquals(CMainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aStoredLanguageIsTheSelectedOneAndNoPickerShows() {
        Preferences.setValue(RuntimeEnvironment.getApplication(), "LANGUAGE_CODE", "txt_arb");
        start(SplashActivity.class);
        // The languages load asynchronously, and the stored code must mark the second entry
        // selected.
        waitUntil("the languages", () -> AppConstants.languageArrayList.size() == 2 && AppConstants.languageArrayList.get(1).isSelect());
        assertTrue(!AppConstants.languageArrayList.get(0).isSelect());
        // A null latest dialog means no picker was shown.
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog() == null);
        // the stored language's labels are fetched and the start goes on
        follow(CLoginActivity.class);
        assertTrue(AppConstants.baseWords.get("btn_register_text").matches(".*[\\u0600-\\u06FF].*"));
    }

    @Test
    public void aFirstStartWithoutNetworkGoesOnOnceTheNetworkIsBackAndTheDialogClosed() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // 2.1 seconds of simulated time lets the splash reach its network check.
        settle(2100);
        assertEquals("Please check internet connectivity", dialogMessage());
        // The network comes back before OK is pressed, so the retry that follows finds it on.
        shadowOf(cm).setActiveNetworkInfo(network);
        pressOk();
        splash.windowFocusChanged(true); // the closed dialog gives the splash its focus back
        pickLanguage(0);
        follow(CLoginActivity.class);
    }
}
