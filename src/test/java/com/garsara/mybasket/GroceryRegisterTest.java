/*
 * Registers a grocery through the app's own form under Robolectric, playing the part of the
 * camera, gallery and place-picker apps by handing the form the activity results they would
 * return. writePicture builds a JPEG whose left half differs in colour from its right, and
 * pickPlace answers the picker with fixed coordinates. The tests then drive the logo dialog, the
 * cropper dialog and the register button, checking the order of validation messages, the
 * permission prompt, and the logo the server later serves. State passes between steps through
 * AppConstants.image_path, the application's granted permissions and queue of started activities,
 * and the content resolver's recorded inserts and deletes.
 */
package com.garsara.mybasket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.TextView;

import com.garsara.mybasket.common.AppConstants;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;

/** A grocery registers with a logo from the camera or the gallery, cropped, and a place picked on a map. */
public class GroceryRegisterTest extends GroceryJobBase {

    private static final String[] ALL = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /** A picture as a camera or gallery app holds it: a JPEG, half yellow, half green. */
    static void writePicture(OutputStream out, int width, int height) throws IOException {
        // The bitmap is filled green and then its left half is painted yellow. For width 300, that
        // is columns 0 to 149.
        Bitmap picture = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.rgb(30, 140, 60));
        for (int x = 0; x < width / 2; x++)
            for (int y = 0; y < height; y++) picture.setPixel(x, y, Color.rgb(240, 200, 40));
        // Quality 90 JPEG, written into the stream the caller supplies.
        picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        // The stream is closed here, so callers pass it in and must not reuse it.
        out.close();
    }

    /** The picker app answers the form's request with a place. */
    private static void pickPlace(GRegisterActivity form) {
        click(form.findViewById(R.id.tvLocation));
        // The picker must have been started for a result with the picker action, or the assertion
        // fails.
        ShadowActivity.IntentForResult picker = shadowOf(form).getNextStartedActivityForResult();
        assertEquals("com.google.android.gms.location.places.ui.PICK_PLACE", picker.intent.getAction());
        // RESULT_OK with latitude, longitude and address extras is delivered back to the form as
        // the picker's reply.
        shadowOf(form).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putExtra("latitude", LAT).putExtra("longitude", LNG).putExtra("address", "Olaya Street"));
    }

    @Test
    public void registersWithACroppedCameraLogoAndAPickedPlaceThenLogsIn() throws Exception {
        // With every permission already held, the logo dialog opens without a rationale or a
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ALL);
        // A resolvable activity for ACTION_IMAGE_CAPTURE makes a lookup for a camera app find one.
        ResolveInfo camera = new ResolveInfo(); // the device has a camera app
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "com.example.camera.Capture";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);

        GLoginActivity login = start(GLoginActivity.class);
        click(login.findViewById(R.id.tvRegister));
        GRegisterActivity form = follow(GRegisterActivity.class);
        // mobile() returns a new number on each call, so each run in the JVM gets its own
        // username.
        username = "fresh" + mobile();
        // Values pair with fields by index. The password appears twice, once for the confirmation
        // field.
        String[] values = {"Owner One", username, "Fresh & Green", "o@example.com", "512345678", PASSWORD, PASSWORD};
        int[] fields = {R.id.edtName, R.id.edtUserName, R.id.edtGroceryName, R.id.edtEmail, R.id.edtMobile, R.id.edtPassword, R.id.edtConfirmPassword};
        for (int i = 0; i < fields.length; i++) type(form.findViewById(fields[i]), values[i]);
        pickPlace(form);
        assertEquals("Olaya Street", ((TextView) form.findViewById(R.id.tvLocation)).getText().toString());

        // the camera app writes a 300x200 picture where the form asked, then returns
        click(form.findViewById(R.id.relLogo));
        // The first action of the logo dialog is the camera, as the capture Intent checked below
        // shows.
        click(dialog().findViewById(R.id.tvFirstAction));
        ShadowActivity.IntentForResult shot = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.intent.getAction());
        // The picture is written to the EXTRA_OUTPUT Uri the form placed in its request. 300x200
        // is wider than tall.
        writePicture(form.getContentResolver().openOutputStream(shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)), 300, 200);
        // The result Intent is empty because the picture already sits at the output Uri.
        shadowOf(form).receiveResult(shot.intent, Activity.RESULT_OK, new Intent());
        settle(200);

        Dialog crop = dialog();
        // One right rotation turns the 300x200 landscape picture into portrait. The cropped logo
        // must therefore be taller than wide, for example 200x300 when nothing is trimmed.
        click(crop.findViewById(R.id.ButtonRotateRight));
        click(crop.findViewById(R.id.Crop));
        ImageView logo = form.findViewById(R.id.imgLogo);
        waitUntil("the cropped logo", logo::isShown);
        assertFalse(crop.isShowing());
        Bitmap cropped = ((BitmapDrawable) logo.getDrawable()).getBitmap();
        assertTrue(cropped.getWidth() + "x" + cropped.getHeight(), cropped.getHeight() > cropped.getWidth());

        click(form.findViewById(R.id.btnRegister));
        waitUntil("the form to close", form::isFinishing);

        // the new grocery logs in, and the logo served for it is the cropped picture
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        openHome();
        assertEquals("Fresh & Green", pref("GROCERY_NAME"));
        assertEquals(String.valueOf(LAT), pref("LATITUDE"));
        // The served logo is fetched by the stored grocery id, and its size must match the cropped
        // bitmap.
        try (InputStream in = new URL("https://shop-api.example/logo/" + pref("GROCERY_ID") + ".jpg").openStream()) {
            Bitmap served = BitmapFactory.decodeStream(in);
            assertEquals(cropped.getWidth(), served.getWidth());
            assertEquals(cropped.getHeight(), served.getHeight());
        }
    }

    @Test
    public void theFormChecksItsFieldsInOrderEachWithItsLabel() {
        GRegisterActivity form = start(GRegisterActivity.class);
        // Each row holds the label key expected on this press, the field filled afterwards and its
        // value. The blank "   " name is refused again, "owner@example" draws the correct-email
        // label, and secret2 against secret1 draws the mismatch label.
        String[][] steps = {
                {"txt_validation_enter_name", "edtName", "   "},
                {"txt_validation_enter_name", "edtName", "Owner"},
                {"txt_validation_enter_username", "edtUserName", "owner"},
                {"txt_validation_enter_groceryname", "edtGroceryName", "Corner"},
                {"txt_validation_enter_email", "edtEmail", "owner@example"},
                {"txt_validation_enter_correct_email", "edtEmail", "owner@example.com"},
                {"txt_validation_enter_mobile", "edtMobile", "512345678"},
                {"txt_validation_select_location", null, null},
                {"txt_validation_enter_password", "edtPassword", "secret1"},
                {"txt_validation_enter_confirm_password", "edtConfirmPassword", "secret2"},
                {"txt_validation_enter_correct_confirm_password", "edtConfirmPassword", "secret1"},
                {"txt_validate_logo", null, null}};
        for (String[] step : steps) {
            click(form.findViewById(R.id.btnRegister));
            assertEquals(AppConstants.baseWords.get(step[0]), dialogMessage());
            pressOk();
            // Rows with no field are the two that have no text box: the location is supplied
            // through the picker, and the logo step ends the list with nothing supplied.
            if (step[1] != null)
                type(form.findViewById(form.getResources().getIdentifier(step[1], "id", form.getPackageName())), step[2]);
            else if (step[0].equals("txt_validation_select_location"))
                pickPlace(form);
        }
        // The logo is never given, so the last press is refused and the form stays open.
        assertFalse(form.isFinishing());
    }

    @Test
    public void theGalleryLogoComesAfterThePermissionsAreGrantedAndACancelledCropKeepsNone() throws Exception {
        GRegisterActivity form = start(GRegisterActivity.class);
        click(form.findViewById(R.id.relLogo));
        // No permission is held yet, so the logo tap first shows a rationale naming all three.
        AlertDialog why = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(why).getMessage().toString().contains("Camera, Read External Storage, Write External Storage"));
        click(why.getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals(Arrays.asList(ALL), Arrays.asList(shadowOf(form).getLastRequestedPermission().requestedPermissions));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ALL);
        // The grants are set before the result is delivered, so any check inside the callback sees
        // them too.
        form.onRequestPermissionsResult(124, ALL, new int[]{PackageManager.PERMISSION_GRANTED,
                PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // The queue is cleared so the permission request's Intent is not taken later as the
        // gallery pick.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        // the gallery app hands back a picture it holds
        File held = new File(RuntimeEnvironment.getApplication().getCacheDir(), "gallery.jpg");
        writePicture(new FileOutputStream(held), 160, 160);
        // The first pass cancels the cropper and the second crops, using the same 160x160 picture.
        for (boolean crop : new boolean[]{false, true}) {
            click(dialog().findViewById(R.id.tvSecondAction));
            ShadowActivity.IntentForResult pick = shadowOf(form).getNextStartedActivityForResult();
            assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
            assertEquals("image/*", pick.intent.getType());
            shadowOf(form).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(held)));
            settle(200);
            Dialog cropper = dialog();
            click(cropper.findViewById(crop ? R.id.Crop : R.id.Cancel));
            if (crop) {
                waitUntil("the logo", () -> form.findViewById(R.id.imgLogo).isShown());
            } else {
                assertFalse(cropper.isShowing());
                // A cancelled crop leaves image_path empty and no logo shown.
                assertEquals("", AppConstants.image_path);
                assertFalse(form.findViewById(R.id.imgLogo).isShown());
                // The logo dialog is reopened for the cropping pass.
                click(form.findViewById(R.id.relLogo));
            }
        }
        // After the crop, image_path names a file that is not empty.
        assertTrue(new File(AppConstants.image_path).length() > 0);
        // each picture put in the device's gallery for the cropper is taken out again
        ShadowContentResolver gallery = shadowOf(form.getContentResolver());
        // Two passes, cancelled and cropped, give two inserts and two deletes.
        assertEquals(2, gallery.getInsertStatements().size());
        assertEquals(2, gallery.getDeleteStatements().size());
    }
}
