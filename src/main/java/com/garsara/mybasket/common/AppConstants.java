/*
 * Holds process-wide mutable state as public static fields: registration and user details, cached
 * store and order lists, the label map, list positions and reload flags. Every screen reads and
 * writes these same instances, so replacing a list or resetting a flag on one screen affects all
 * the others. Alongside this state sit stateless helpers. They check the network (with a prompt
 * when it is down), copy streams, shrink image files so the longer side is at most 500 pixels,
 * save a bitmap to storage and check list replies. They also validate emails, parse HTML, load
 * labels, pick the layout direction and build a Picasso resizing transformation.
 */
package com.garsara.mybasket.common;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.garsara.mybasket.R;
import com.garsara.mybasket.databinding.DialogSingleActionBinding;
import com.garsara.mybasket.modules.GroceryStore;
import com.garsara.mybasket.modules.Language;
import com.garsara.mybasket.modules.Order;
import com.garsara.mybasket.modules.OrderItem;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.picasso.Transformation;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class AppConstants {
    public static final String APP_NAME = "Grocery";
    /**
     * Read by the API classes as seconds for each of their connect, write and read timeouts.
     */
    public static final long TIME_OUT_IN_SECOND = 500;
    public static String envelopeRegister = "";
    public static String registerInfo = "";
    public static String userEmail = "";
    public static String userMobile = "";
    public static String ORDER_TYPE = "";
    public static String ROLE = "";
    public static String encodeType = "UTF-8", countryCode = "966";

    public static final String STATUS_CANCEL  = "0";
    public static final String STATUS_PLACED  = "1";
    public static final String STATUS_CONFIRMED  = "2";
    public static final String STATUS_PROCESSED = "3";
    public static final String STATUS_OUT_OF_DELIVERY  = "4";
    public static final String STATUS_COMPLITED  = "5";

    public static final String TEMP_PHOTO_FILE_NAME  = "my_dp.jpg";
    public static File mFileTemp;
    public static final String CUSTOMER  = "customer";
    public static final String GROCERY  = "grocery";
    public static final String MY_ORDER  = "my order";
    public static final String MY_ORDER_HISTORY  = "my order history";
    public static final String ORDER_HISTORY  = "order history";
    public static ArrayList<Language> languageArrayList = new ArrayList<>();
    public static ArrayList<GroceryStore> groceryStoreArrayList = new ArrayList<>();
    public static ArrayList<OrderItem> orderItemArrayList = new ArrayList<>();
    public static ArrayList<Order> currentOrderArrayList = new ArrayList<>();
    public static ArrayList<Order> orderHistoryArrayList = new ArrayList<>();
    public static ArrayList<Order> myOrderArrayList = new ArrayList<>();
    public static ArrayList<Order> myOrderHistoryArrayList = new ArrayList<>();
    /**
     * Replaced as a whole by loadLebels; the API classes look up the server's "msg" keys here to
     * get display text.
     */
    public static Map<String, String> baseWords = new HashMap<String, String>();

    public static String image_path = ""; //Image path save store
    public static boolean isSkipEnabled = false, isHistoryOrderDetails = false;
    /**
     * Flags that screens use to decide whether to refetch lists; they are shared, so any screen
     * may flip them for the others.
     */
    public static boolean isNeedReloadCurrentOrder = true, isNeedReloadOrderHistory = true, isNeedReloadMyOrder = false;
    public static int regStatus = 0;
    /**
     * Positions in groceryStoreArrayList and the order lists of the item the user selected.
     */
    public static int groceryPos = 0, orderPos = 0;
    public static Order order =new Order();

    /**
     * Returns false when there is no active network or it is not connected, and also opens the
     * blocking connectivity dialog, so mContext must be an Activity.
     */
    public static boolean isNetworkAvailable(final Context mContext) {
        ConnectivityManager connectivityManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected()) {
            return true;
        }
        showNetworkDialog(mContext);
        return false;
    }

    /**
     * Copies until read returns -1 and leaves both streams open for the caller to close.
     */
    public static void copyStream(InputStream input, OutputStream output) throws IOException {

        byte[] buffer = new byte[1024];

        int bytesRead;

        while ((bytesRead = input.read(buffer)) != -1) {

            output.write(buffer, 0, bytesRead);

        }

    }

    /**
     * Overwrites the image file in place as a JPEG at quality 100, shrunk so its longer side is at
     * most 500 pixels. It returns the bitmap that was written, or null when the file cannot be
     * decoded.
     */
    public static Bitmap getRescaledBitmapFromFile(String filePath) {
        Bitmap scaledImage = null;
        try {
            File imageFile = new File(filePath);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;

            // The full-size image is decoded first only to learn its dimensions and orientation.
            Bitmap unscaledImage = BitmapFactory.decodeFile(imageFile.getAbsolutePath(), options);
            scaledImage = unscaledImage;
            if (unscaledImage == null) // no file, or not a picture
                return null;
            int width = unscaledImage.getWidth();
            int height = unscaledImage.getHeight();
            Log.e("before WxH", width + "x" + height);
            // Landscape or square: the width is capped at 500 and the height scaled to keep the
            // aspect ratio, so 1000x600 becomes 500x300.
            if (height <= width) {
                height = (int) ((double) (height * 500) / width);

                // Only wider images are downscaled; a 400x300 image keeps its size, and the height
                // computed above goes unused.
                if(width > 500){
                    scaledImage = ScalingUtilities.decodeFile(imageFile.getAbsolutePath(), 500, height);
                    unscaledImage = scaledImage;
                    scaledImage = ScalingUtilities.createScaledBitmap(unscaledImage, 500, height);

                    FileOutputStream fOut = new FileOutputStream(imageFile.getAbsoluteFile());
                    scaledImage.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
                    fOut.close();
                } else {
                    // A small image is still re-encoded, so the file on disk always ends up as a
                    // JPEG.
                    FileOutputStream fOut = new FileOutputStream(imageFile.getAbsoluteFile());
                    unscaledImage.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
                    fOut.close();
                }
                Log.e("after WxH", scaledImage.getWidth() + "x" + scaledImage.getHeight());
            } else {
                // Portrait: the height is capped at 500 and the width scaled, so 400x800 becomes
                // 250x500.
                width = (int) ((double) (width * 500) / height);

                if(height > 500){
                    scaledImage = ScalingUtilities.decodeFile(imageFile.getAbsolutePath(), width, 500);
                    unscaledImage = scaledImage;
                    scaledImage = ScalingUtilities.createScaledBitmap(unscaledImage, width, 500);

                    FileOutputStream fOut = new FileOutputStream(imageFile.getAbsoluteFile());
                    scaledImage.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
                    fOut.close();
                } else {
                    FileOutputStream fOut = new FileOutputStream(imageFile.getAbsoluteFile());
                    unscaledImage.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
                    fOut.close();
                }
                Log.e("WxH", scaledImage.getWidth() + "x" + scaledImage.getHeight());
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return scaledImage;
    }

    /**
     * Writes the bitmap to one fixed file and returns its absolute path, or an empty string if any
     * step fails.
     */
    public static String storeImageToSDCard(Bitmap bitmap, Context mContext) {
        File mainDirectory = null;
        String fullPath = "";
        try {

            // Uses the shared external storage root when it is mounted; otherwise it uses the
            // app's private files directory, each under an APP_NAME folder.
            if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                mainDirectory = new File(Environment.getExternalStorageDirectory(), APP_NAME);
            } else {
                mainDirectory = new File(mContext.getFilesDir(), APP_NAME);
            }

            File f = new File(mainDirectory.getAbsolutePath());
            // mkdirs returns quietly when the folder already exists.
            f.mkdirs();

            // The name never changes, so each call replaces the image saved by the previous one.
            File img = new File(f, "image.jpg");
            if (img.exists()) {

                img.delete();
                img.createNewFile();

            } else {
                img.createNewFile();
            }
            OutputStream outputStream = null;
            try {
                outputStream = new FileOutputStream(img);
                // The data is written as PNG; Android ignores the quality argument for that
                // lossless format.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                outputStream.flush();
                outputStream.close();
                fullPath = img.getAbsolutePath();
                // Also published globally so other screens can find the last saved image.
                image_path =  img.getAbsolutePath();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e(mContext.getClass().getSimpleName(), "Save image path : " + fullPath);
        return fullPath;
    }

    /**
     * Shows a connectivity message built from the single-action dialog layout; its OK button is
     * the only way to close it.
     */
    private static void showNetworkDialog(Context mContext) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(mContext);
        LayoutInflater inflater = ((Activity) mContext).getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_single_action, null);
        dialogBuilder.setView(view);
        final AlertDialog alertDialog = dialogBuilder.create();
        // Not cancelable, so the back key and outside taps leave it open until OK is pressed.
        alertDialog.setCancelable(false);
        // The title feature must be requested before show(), which is why this comes first.
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.show();
        final DialogSingleActionBinding dialogBinding = DialogSingleActionBinding.bind(view);
        dialogBinding.tvSingleAction.setText("OK");
        dialogBinding.tvDialogMsg.setText("Please check internet connectivity");
        dialogBinding.tvSingleAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
    }

    /**
     * Returns true only when "success" is "1" and the "result" array has exactly currentDataSize
     * entries; for example, 10 items held and 10 returned gives true, and 11 returned gives false.
     */
    public static boolean resetDataFlag(String res, int currentDataSize) {
        boolean flag = false;
        try {
            JSONObject jsonObject = new JSONObject(res);
            if (jsonObject.has("success") && jsonObject.optString("success").equals("1")){
                // getJSONArray throws if "result" is not an array; the catch below then leaves the
                // flag false.
                if (jsonObject.has("result") && jsonObject.getJSONArray("result").length() == currentDataSize){
                    flag = true;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return flag;
    }

    public static String getIdentity(Context mContext){
        return "";
    }

    public static boolean validateEmail(String uEmail) {
        String regex = "[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,3}";
        Pattern emailPattern = Pattern.compile(regex);
        // Check if the email is valid
        return emailPattern.matcher(uEmail).matches();
    }

    @SuppressWarnings("deprecation")
    public static Spanned fromHtml(String html){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(html, null, new MyTagHandler());
        } else {
            return Html.fromHtml(html, null, new MyTagHandler());
        }
    }

    public static void loadLebels(Context mContext){
        // Rebuilds baseWords from the JSON map saved under the preference key "LABELS_MAP_ARRAY",
        // discarding the previous map.
        baseWords = new Gson().fromJson(Preferences.getMap(mContext, "LABELS_MAP_ARRAY"), new TypeToken<Map<String, String>>(){}.getType());
    }

    public static int getAlignmentView(Context mContext){
        // 1 for Arabic layout, 0 otherwise
        int flag;
        // Compares against the stored language code "txt_arb"; every other code gives 0.
        if(Preferences.getValue_String(mContext, "LANGUAGE_CODE").equals("txt_arb")){
            flag = 1;
        } else {
            flag = 0;
        }
        return flag;
    }

    /**
     * Builds a Picasso transformation that resizes images to the target view's width while keeping
     * their aspect ratio.
     */
    public static Transformation getTransformation(final ImageView imageView) {

        return new Transformation() {

            @Override
            public Bitmap transform(Bitmap source) {

                int targetWidth = imageView.getWidth();
                // A view that has not been laid out yet reports width 0, so 140 pixels is used
                // instead.
                if(targetWidth == 0)
                    targetWidth = 140;

                // The height follows the source ratio, so a 200x100 source at width 140 becomes
                // 140x70.
                double aspectRatio = (double) source.getHeight() / (double) source.getWidth();
                int targetHeight = (int) (targetWidth * aspectRatio);

                Bitmap result = Bitmap.createScaledBitmap(source, targetWidth, targetHeight, false);
                // Picasso requires a transformation to recycle its input whenever it returns a
                // different bitmap.
                if (result != source) {
                    // Same bitmap is returned if sizes are the same
                    source.recycle();
                }
                return result;
            }

            @Override
            public String key() {
                // The key is the same for every view width, so Picasso's cache cannot tell apart
                // results resized for different widths.
                return "transformation" + " desiredWidth";
            }
        };
    }

}
