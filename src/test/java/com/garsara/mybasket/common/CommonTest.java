package com.garsara.mybasket.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;

import com.garsara.mybasket.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowDialog;

/** What the callers rely on in Preferences and DialogManager. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class CommonTest {
    private final Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    private final List<Integer> results = new ArrayList<>();
    private final DialogManager.OnResultReceived record = results::add;

    private void press(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void missingKeysReadAsEmptyTextAndAnEmptyLabelMap() {
        assertEquals("", Preferences.getValue_String(activity, "SESSION"));
        assertFalse(Preferences.getValue_Boolean(activity, "IS_HAS_LABEL", false));
        AppConstants.loadLebels(activity);
        assertTrue(AppConstants.baseWords.isEmpty());
        assertEquals(0, AppConstants.getAlignmentView(activity));
    }

    @Test
    public void dialogsReportTheButtonPressed() {
        new DialogManager(activity, 1, null, record);
        press(R.id.tvSingleAction);
        new DialogManager(activity, 4, record);
        press(R.id.tvFirstAction);
        new DialogManager(activity, 4, record);
        press(R.id.tvSecondAction);
        new DialogManager(activity, "Reject?", "Yes", "No", record);
        press(R.id.tvPositive);
        new DialogManager(activity, "Reject?", "Yes", "No", record);
        press(R.id.tvNegative);
        assertEquals(List.of(101, 101, 102, 101, 102), results);
    }
}
