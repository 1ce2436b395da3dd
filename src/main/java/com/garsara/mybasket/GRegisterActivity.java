/*
 * Registers a new grocery account. The screen collects name, username, grocery name, email,
 * mobile, password, a map location and a cropped logo, checks them in isValidate, then sends the
 * text as URL query parameters with the image file through UploadFileWithDataApi. The logo comes
 * through a chain of activity results: relLogo checks runtime permissions, startDialog offers
 * camera or gallery, onActivityResult puts the picture into the shared AppConstants.mFileTemp
 * file, and startCropImage hands a rescaled bitmap to DialogCropFrag. The place picker fills the
 * latitude and longitude strings. Image state lives in static AppConstants fields, which onCreate
 * resets and the upload callback clears.
 */
package com.garsara.mybasket;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.garsara.mybasket.api.UploadFileWithDataApi;
import com.garsara.mybasket.common.AppConstants;
import com.garsara.mybasket.common.DialogManager;
import com.garsara.mybasket.databinding.ActivityGregisterBinding;
import com.garsara.mybasket.frags.DialogCropFrag;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.ui.PlacePicker;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GRegisterActivity extends AppCompatActivity {

    ActivityGregisterBinding binding;
    private final String TAG = getClass().getSimpleName();

    /**
     * Request codes tell the results apart in onActivityResult; they must stay distinct from each
     * other and from the permission request code below.
     */
    public static final int REQUEST_CODE_GALLERY = 0x1;
    public static final int REQUEST_CODE_TAKE_PICTURE = 0x2;
    private static final int PLACE_PICKER_REQUEST = 3;

    Bitmap editedBitmap;

    /**
     * Coordinates are kept as text and stay empty until a place is picked; they go into the
     * request exactly as stored.
     */
    String latitude = "";
    String longitude = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_gregister);
        this.getWindow().getDecorView().setLayoutDirection(AppConstants.getAlignmentView(this));

        binding.tvLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        setLabels();
        // Reset so that a path left over from an earlier visit cannot satisfy the logo check in
        // isValidate.
        AppConstants.image_path = "";
        // Both the camera output and the gallery copy use this one fixed file name, so each new
        // pick overwrites the previous picture.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            AppConstants.mFileTemp = new File(Environment.getExternalStorageDirectory(), "my_dp.jpg");
        } else {
            AppConstants.mFileTemp = new File(getFilesDir(), "my_dp.jpg");
        }


        binding.tvLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PlacePicker.IntentBuilder builder = new PlacePicker.IntentBuilder();
                try {
                    // Runs only after an earlier pick has stored coordinates. Bounds built from
                    // that single point make the picker open on it again, e.g. after picking 12.5,
                    // 77.6 the next open centres there.
                    if (!latitude.equals("") && !latitude.equals("")) {
                        Double lat = Double.parseDouble(latitude);
                        Double lng = Double.parseDouble(longitude);
                        LatLng MY_MARKER_LOCATION = new LatLng(lat, lng);
                        LatLngBounds.Builder boundsBuilder = LatLngBounds.builder();
                        boundsBuilder.include(MY_MARKER_LOCATION);
                        LatLngBounds bounds = boundsBuilder.build();
                        builder.setLatLngBounds(bounds);
                    }
                    // If Play Services is missing or needs repair, the exception is only printed
                    // and the picker does not open.
                    startActivityForResult(builder.build(GRegisterActivity.this), PLACE_PICKER_REQUEST);
                } catch (GooglePlayServicesRepairableException e) {
                    e.printStackTrace();
                } catch (GooglePlayServicesNotAvailableException e) {
                    e.printStackTrace();
                }
            }
        });

        binding.btnRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isValidate()) {
                    if (AppConstants.isNetworkAvailable(GRegisterActivity.this)) {
                      try {
                        // Each pair starts with "&" so the string can be appended straight onto
                        // the action query. Values are URL-encoded, e.g. a name "Ann Lee" becomes
                        // "&name=Ann+Lee".
                        String param = "";
                        param += "&" + "name" + "=" + URLEncoder.encode(binding.edtName.getText().toString(), AppConstants.encodeType);
                        param += "&" + "username" + "=" + URLEncoder.encode(binding.edtUserName.getText().toString(), AppConstants.encodeType);
                        param += "&" + "grocery_name" + "=" + URLEncoder.encode(binding.edtGroceryName.getText().toString(), AppConstants.encodeType);
                        param += "&" + "email" + "=" + URLEncoder.encode(binding.edtEmail.getText().toString(), AppConstants.encodeType);
                        param += "&" + "mobile_number" + "=" + URLEncoder.encode(binding.edtMobile.getText().toString(), AppConstants.encodeType);
                        param += "&" + "password" + "=" + URLEncoder.encode(binding.edtPassword.getText().toString(), AppConstants.encodeType);
                        param += "&" + "location" + "=" + URLEncoder.encode(binding.tvLocation.getText().toString(), AppConstants.encodeType);
                        // Latitude and longitude are appended without encoding; they hold Double
                        // text such as "12.5", or are empty.
                        param += "&" + "latitude" + "=" + latitude;
                        param += "&" + "longitude" + "=" + longitude;

                        String url = "https://shop-api.example/api.php?action=groceryRegister" + param;
                        // The file at AppConstants.image_path is sent under the field name
                        // "profile_pic" together with the query built above.
                        new UploadFileWithDataApi(url, AppConstants.image_path, "profile_pic", GRegisterActivity.this, new UploadFileWithDataApi.OnResultReceived() {
                            @Override
                            public void onResult(String result) {
                                // Once the call returns, the screen closes, the cropped file and
                                // the temporary photo are deleted, and image_path is emptied for
                                // the next registration.
                                finish();
                                // delete cropped file
                                new File(AppConstants.image_path).delete();
                                // delete temporary file
                                new File(AppConstants.mFileTemp.getPath()).delete();
                                AppConstants.image_path = "";
                            }
                        }, true, true);
                      } catch (UnsupportedEncodingException e) {
                          e.printStackTrace();
                      }
                    }
                }
            }
        });




        // Below Android M, permissions are granted at install time, so the chooser opens directly.
        binding.relLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // The explicit import of android.Manifest takes precedence over the
                    // same-package Manifest class, so these names are the platform permissions.
                    // All three must be granted before the chooser is shown; otherwise
                    // getAllPermission asks for them.
                    if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                            checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                            checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                            ) {

                        startDialog();
                    } else {
                        getAllPermission();
                    }
                } else {
                    startDialog();
                }
            }
        });

    }



    /**
     * Any dialog result other than 101 or 102 does nothing.
     */
    public void startDialog() {
        // 4: choose image dialog; 101: camera selected, 102: gallery selected
        new DialogManager(GRegisterActivity.this, 4, new DialogManager.OnResultReceived() {
            @Override
            public void onResult(int whichDialog) {
                switch (whichDialog) {
                    case 101:
                        dispatchTakePictureIntent();
                        break;
                    case 102:
                        openGallery();
                        break;
                }
            }
        });
    }



    /**
     * Matched in onRequestPermissionsResult; any other request code is passed to the superclass.
     */
    private final int REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS = 124;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS:
                // The map is prefilled as granted so that permissions left out of this request,
                // because they were already granted, still pass. Example: only CAMERA was
                // requested and granted, so all three read GRANTED and the chooser opens.
                Map<String, Integer> perms = new HashMap<String, Integer>();
                // Initial
                perms.put(Manifest.permission.CAMERA, PackageManager.PERMISSION_GRANTED);
                perms.put(Manifest.permission.READ_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
                perms.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);

                for (int j = 0; j < permissions.length; j++) {
                    perms.put(permissions[j], grantResults[j]);
                }

                if (perms.get(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                        && perms.get(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                        && perms.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                        ) {
                    Toast.makeText(GRegisterActivity.this, "All Permissions are Granted", Toast.LENGTH_SHORT).show();
                    startDialog();

                } else {
                    Toast.makeText(GRegisterActivity.this, "Some Permission is Denied", Toast.LENGTH_SHORT).show();
                }

                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }


    /**
     * The picked image arrives as a content Uri in the result data under REQUEST_CODE_GALLERY.
     */
    private void openGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_CODE_GALLERY);

    }

    /**
     * Nothing happens when no camera app can handle the intent or the temp file was never set.
     */
    private void dispatchTakePictureIntent() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            if (AppConstants.mFileTemp != null) {
                // file provider on N+
                Uri photoURI;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    photoURI = FileProvider.getUriForFile(GRegisterActivity.this,
                            "com.garsara.mybasket.provider",
                            AppConstants.mFileTemp);
                } else {
                    photoURI = Uri.fromFile(AppConstants.mFileTemp);
                }
                // The camera writes the full-size picture into mFileTemp, and the result handler
                // reads that file rather than the returned intent.
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                takePictureIntent.putExtra("return-data", true);
                startActivityForResult(takePictureIntent, REQUEST_CODE_TAKE_PICTURE);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed result for any request is ignored, so the previous image and
        // location are kept.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CODE_GALLERY:
                try {
                    // try-with-resources closes both streams. The copy puts gallery images in the
                    // same file the camera writes, so both paths continue the same way.
                    try (InputStream inputStream = getContentResolver().openInputStream(data.getData());
                         FileOutputStream fileOutputStream = new FileOutputStream(AppConstants.mFileTemp)) {
                        AppConstants.copyStream(inputStream, fileOutputStream);
                    }

                    // Gallery images are passed with rotation 0; only camera photos are corrected
                    // from EXIF.
                    startCropImage(AppConstants.getRescaledBitmapFromFile(AppConstants.mFileTemp.getAbsolutePath()), 0);

                } catch (Exception e) {
                    Log.e(TAG, "Exception: " + e.getMessage());
                }
                break;
            case REQUEST_CODE_TAKE_PICTURE:
                try {
                    ExifInterface exif = new ExifInterface(AppConstants.mFileTemp.getAbsolutePath());
                    // EXIF orientation becomes degrees, e.g. ORIENTATION_ROTATE_90 gives 90, which
                    // is handed to the crop dialog.
                    int orientation = exifToDegrees(exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL));
                    startCropImage(AppConstants.getRescaledBitmapFromFile(AppConstants.mFileTemp.getAbsolutePath()), orientation);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;

            case PLACE_PICKER_REQUEST:
                Place place = PlacePicker.getPlace(data, this);
                LatLng latLng = place.getLatLng();
                Log.e(TAG, "Latitude : " + latLng.latitude);
                Log.e(TAG, "Longitude : " + latLng.longitude);
                Log.e(TAG, "Address: " + place.getAddress());

                // Stored as Double text, e.g. 12.5 becomes "12.5".
                latitude = "" + latLng.latitude;
                longitude = "" + latLng.longitude;
                // The address text is what satisfies the location check in isValidate and is sent
                // as the "location" parameter.
                binding.tvLocation.setText(place.getAddress());
                break;
        }

    }

    @SuppressLint("StaticFieldLeak")
    private void startCropImage(Bitmap bitmap, int rotation) {

        // A file that is no picture decodes to null: there is nothing to crop
        if (bitmap == null)
            return;
        // The Uri is null when the MediaStore insert fails; the dialog is still opened with the
        // bitmap.
        Uri uri = getImageUri(this, bitmap);


        new DialogCropFrag(this, bitmap, uri, rotation, new DialogCropFrag.OnResultReceived() {
            @Override
            public void onResult(String path, Bitmap editedBitmap) {
                // An empty path means no crop result, and the logo view is left unchanged.
                GRegisterActivity.this.editedBitmap = editedBitmap;
                if (!path.equals("")) {
                    binding.imgLogo.setVisibility(View.VISIBLE);
                    binding.imgLogo.setImageBitmap(editedBitmap);
                }
            }
        }, false);
        // The crop dialog has its own bitmap; the copy put in the gallery for the uri is not kept
        if (uri != null)
            getContentResolver().delete(uri, null, null);
    }

    /**
     * Round-trips the bitmap through JPEG at quality 100, then inserts the decoded copy into
     * MediaStore with the title "Title". It returns null when the insert gives no path.
     */
    public Uri getImageUri(Context inContext, Bitmap inImage) {

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        Bitmap bitmap = BitmapFactory.decodeStream(new ByteArrayInputStream(bytes.toByteArray()));

        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), bitmap, "Title", null);
        return path == null ? null : Uri.parse(path);
    }


    /**
     * Only the three pure rotations map to degrees; every other value, including normal,
     * undefined, flips and transposes, gives 0.
     */
    private static int exifToDegrees(int exifOrientation) {
        if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_90) {
            return 90;
        } else if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_180) {
            return 180;
        } else if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_270) {
            return 270;
        }
        return 0;
    }


    /**
     * Size of the pixel data in bytes: row bytes times height before API 12, getByteCount after.
     * E.g. 100x100 ARGB_8888 gives 400 × 100 = 40000.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR1)
    protected int sizeOf(Bitmap data) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB_MR1) {
            return data.getRowBytes() * data.getHeight();
        } else {
            return data.getByteCount();
        }
    }

    // start get all permission

    public void getAllPermission() {

        // Holds readable names only for permissions that addPermission reported as false; they are
        // used to build the prompt text.
        final List<String> missingPermissions = new ArrayList<String>();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            final List<String> permissionsList = new ArrayList<String>();
            if (!addPermission(permissionsList, Manifest.permission.CAMERA)) {
                missingPermissions.add("Camera");
            }

            if (!addPermission(permissionsList, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                missingPermissions.add("Read External Storage");
            }
            if (!addPermission(permissionsList, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                missingPermissions.add("Write External Storage");
            }

            // When every permission is already granted, nothing is requested.
            if (permissionsList.size() > 0) {
                // Builds e.g. "You need to grant access to Camera, Read External Storage" and
                // requests only after the user taps OK.
                if (missingPermissions.size() > 0) {
                    String message = "You need to grant access to " + missingPermissions.get(0);
                    for (int i = 1; i < missingPermissions.size(); i++) {
                        message = message + ", " + missingPermissions.get(i);
                    }

                    showMessageOKCancel(message,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                        requestPermissions(permissionsList.toArray(new String[permissionsList.size()]), REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS);
                                    }
                                }
                            });

                    return;
                }
                // Reached when every missing permission has a rationale flag of true; the system
                // request is made at once, without the custom prompt.
                requestPermissions(permissionsList.toArray(new String[permissionsList.size()]),
                        REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS);

            }

        }

    }

    /**
     * CANCEL has no listener, so it only dismisses the prompt without requesting anything.
     */
    private void showMessageOKCancel(String message, DialogInterface.OnClickListener okListener) {
        new AlertDialog.Builder(GRegisterActivity.this)
                .setMessage(message)
                .setPositiveButton("OK", okListener)
                .setNegativeButton("CANCEL", null)
                .create()
                .show();
    }


    /**
     * Adds the permission to the list when it is not granted. It returns false only when the
     * permission is not granted and no rationale is due, i.e. never asked before or the user chose
     * not to be asked again. Otherwise it returns true, as it always does below M.
     */
    private boolean addPermission(List<String> permissionsList, String permission) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                permissionsList.add(permission);
                if (!shouldShowRequestPermissionRationale(permission)) {
                    return false;
                }
            }
        }
        return true;
    }


    // end get all permission


    @Override
    protected void onResume() {
        super.onResume();
        AppConstants.loadLebels(this);
    }

    /**
     * Hints and labels are looked up by key in AppConstants.baseWords; this runs once, from
     * onCreate.
     */
    private void setLabels() {
        binding.inputName.setHint(AppConstants.baseWords.get("text_hint_name"));
        binding.inputUserName.setHint(AppConstants.baseWords.get("text_hint_username"));
        binding.inputGroceryName.setHint(AppConstants.baseWords.get("text_hint_grocery_name"));
        binding.inputEmail.setHint(AppConstants.baseWords.get("text_hint_email"));
        binding.inputMobile.setHint(AppConstants.baseWords.get("text_hint_mobile"));
        binding.inputPassword.setHint(AppConstants.baseWords.get("text_hint_password"));
        binding.inputConfirmPassword.setHint(AppConstants.baseWords.get("text_hint_confirm_password"));
        binding.lblLogo.setText(AppConstants.baseWords.get("text_select_logo"));
        binding.lblLocation.setText(AppConstants.baseWords.get("lbl_location_text"));
        binding.tvLocation.setHint(AppConstants.baseWords.get("lbl_select_location_text"));
        binding.btnRegister.setText(AppConstants.baseWords.get("btn_register_as_text"));

        // The text is wrapped in <u> so that fromHtml renders it underlined.
        binding.tvLogin.setText(AppConstants.fromHtml("<u>" + AppConstants.baseWords.get("btn_login_text") + "</u>"));

    }

    /**
     * Checks run top to bottom, and the first failure picks the message. The passwords are
     * compared after trimming, so "abc " matches "abc". A non-empty logo path is checked last.
     */
    private boolean isValidate() {
        String message = "";
        int flag = 0;
        if (binding.edtName.getText().toString().trim().equals("")) {
            flag = 0;
            message = AppConstants.baseWords.get("txt_validation_enter_name");
        } else if (binding.edtUserName.getText().toString().equals("")) {
            flag = 0;
            message = AppConstants.baseWords.get("txt_validation_enter_username");
        }else if (binding.edtGroceryName.getText().toString().equals("")) {
            flag = 0;
            message = AppConstants.baseWords.get("txt_validation_enter_groceryname");
        }
        else if (binding.edtEmail.getText().toString().trim().equals("")) {
            flag = 0;
            message = AppConstants.baseWords.get("txt_validation_enter_email");
        } else if (!AppConstants.validateEmail(binding.edtEmail.getText().toString().trim())) {
            flag = 0;
            message = AppConstants.baseWords.get("txt_validation_enter_correct_email");
        }else if (binding.edtMobile.getText().toString().trim().equals("")) {
            flag = 0;
            message = AppConstants.baseWords.get("txt_validation_enter_mobile");
        } else if (binding.tvLocation.getText().toString().trim().equals("")) {
            flag = 0;
            message = AppConstants.baseWords.get("txt_validation_select_location");
        } else if (binding.edtPassword.getText().toString().trim().equals("")) {
            flag = 0;
            message = AppConstants.baseWords.get("txt_validation_enter_password");
        }else if (binding.edtConfirmPassword.getText().toString().trim().equals("")) {
            flag = 0;
            message = AppConstants.baseWords.get("txt_validation_enter_confirm_password");
        }else if (!binding.edtConfirmPassword.getText().toString().trim().equals(binding.edtPassword.getText().toString().trim())) {
            flag = 0;
            message = AppConstants.baseWords.get("txt_validation_enter_correct_confirm_password");
        } else if (AppConstants.image_path.equals("")) {
            flag = 0;
            message = AppConstants.baseWords.get("txt_validate_logo");
        }  else {
            flag = 1;
        }
        // On failure, a message dialog (type 1) shows the chosen text; its callback does nothing.
        if (flag == 0) {
            // 1: message dialog
            new DialogManager(this, 1, message, new DialogManager.OnResultReceived() {
                @Override
                public void onResult(int whichDialog) {

                }
            });
        }
        return flag == 1;


    }
}
