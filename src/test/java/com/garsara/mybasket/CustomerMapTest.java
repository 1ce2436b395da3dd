/*
 * Drives the customer home screen end to end under Robolectric against a live server. Helpers
 * create stores on the server, optionally closing them with their own token, give the simulated
 * device a GPS fix, and wait for the map to show a given number of markers. The tests check marker
 * titles, snippets and colours, the info window and its order button, a refresh after the device
 * moves, the single prompt to enable location, and the drawer's orders, history, language switch
 * and logout. AppConstants' static state (store list, groceryPos, baseWords) is read to confirm
 * what the screen loaded.
 */
package com.garsara.mybasket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garsara.mybasket.common.AppConstants;
import com.garsara.mybasket.common.WebServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import java.io.IOException;
import java.time.Duration;
import java.util.List;
import java.util.Random;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;


/** The home map with nearby stores, the customer drawer, and the active-flag rules of the markers. */
public class CustomerMapTest extends JobBase {
    /**
     * One shared generator for points and for the numeric suffix, from 0 to 999999, that keeps
     * store names apart between runs.
     */
    private static final Random RANDOM = new Random();

    /** A point of its own for each test, far from other tests' stores (the server lives as long as the JVM). */
    static double[] somewhere() {
        // Latitude is -40 plus 0 to 79.99, giving -40 to 39.99, and longitude runs from -170 to
        // 169.99. For example, nextInt(8000) returning 4000 gives latitude 0.0. Tests then place
        // stores 0.01 to 0.02 degrees from the point.
        return new double[]{-40 + RANDOM.nextInt(8000) / 100.0, -170 + RANDOM.nextInt(34000) / 100.0};
    }

    /** Server fixture: a store registered as GRegisterActivity sends it (multipart with its logo), then closed by its own token if asked. */
    static String store(String name, double latitude, double longitude, boolean open) throws Exception {
        OkHttpClient client = new OkHttpClient();
        // Registers the store at the given point and keeps the id it returns.
        String id = groceryRegistered(name, "secret1", name, latitude, longitude);
        if (!open) {
            // The status change carries a JWT made for the store's own id in the Auth header and
            // sets active_status to 0.
            Request close = new Request.Builder().url("https://shop-api.example/api.php?action=changeGroceryStatus&language_id=1&active_status=0")
                    .addHeader("Auth", WebServices.generateJwt(RuntimeEnvironment.getApplication(), id)).build();
            // Fails the fixture unless the reply's success field is "1", so no test runs against a
            // store it believes is closed but is not.
            assertEquals("1", new JSONObject(body(client, close)).getString("success"));
        }
        return id;
    }

    private static String body(OkHttpClient client, Request request) throws IOException {
        // try-with-resources closes the response once its body has been read as a string.
        try (Response response = client.newCall(request).execute()) {
            return response.body().string();
        }
    }

    /** The device: location permission granted, GPS on, and its position (a new fix if it already has one). */
    static void deviceAt(double latitude, double longitude) {
        Application app = RuntimeEnvironment.getApplication();
        // Permission and an enabled GPS provider are both set, so the app may and can use the fix
        // below.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = app.getSystemService(LocationManager.class);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        // Stamps the fix with the current time so it counts as recent.
        fix.setTime(System.currentTimeMillis());
        shadowOf(manager).simulateLocation(fix);
    }

    static List<Marker> markers(CMainActivity main, int count) {
        // Waits for an exact count, so markers(main, 0) confirms every marker is gone. The map
        // must exist first.
        waitUntil(count + " markers", () -> main.map != null && main.map.getMarkers().size() == count);
        return main.map.getMarkers();
    }

    /** Whether the marker shows green (else red) to a person: its pixel a third down the middle. */
    private static boolean green(Marker marker) {
        // Samples half the width and a third of the height; a 48 by 72 icon is read at (24, 24).
        int pixel = marker.getIcon().getPixel(marker.getIcon().getWidth() / 2, marker.getIcon().getHeight() / 3);
        // Fails on an ambiguous colour whose green and red channels differ by 50 or less. Green
        // 170 against red 34 differs by 136 and counts as green.
        assertTrue(Integer.toHexString(pixel), Math.abs(Color.green(pixel) - Color.red(pixel)) > 50);
        return Color.green(pixel) > Color.red(pixel);
    }

    /** Frames drawn as the screen would draw them, so the drawer slides open. */
    static void slide(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // createBitmap throws on a zero width or height, so the activity must already be laid out.
        Canvas canvas = new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888));
        // Forty frames of 20 ms advance the main looper by 800 ms, with each frame drawn so the
        // drawer's animation progresses.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            decor.draw(canvas);
        }
        settle(100);
    }

    @Test
    public void nearbyStoresShowAsMarkersAndAnOpenStoresWindowOpensTheOrderScreen() throws Exception {
        double[] here = somewhere();
        // An open store 0.01 degrees north and a closed one 0.02 north; both are expected on the
        // map.
        store("Fresh" + RANDOM.nextInt(1000000), here[0] + 0.01, here[1], true);
        String closed = store("Night" + RANDOM.nextInt(1000000), here[0] + 0.02, here[1], false);
        deviceAt(here[0], here[1]);
        CMainActivity main = registerFromLogin("Sara", mobile());
        List<Marker> markers = markers(main, 2);
        // The first marker is the Fresh store, and groceryPos 0 after the click points back to it.
        assertTrue(markers.get(0).getTitle().startsWith("Fresh"));
        assertTrue(markers.get(0).getSnippet(), markers.get(0).getSnippet().contains("@https://")); // the stores came over https

        markers.get(0).showInfoWindow();
        // The shown info window is the first child of the map fragment's view.
        String window = texts(((ViewGroup) main.mapFragment.getView()).getChildAt(0));
        assertTrue(window, window.contains(markers.get(0).getTitle()) && window.contains("street")
                && window.contains(AppConstants.baseWords.get("lbl_order_title_text")));
        // Waits for the logo so the window has its final content before it is clicked.
        waitUntil("the store's logo", () -> ((ImageView) main.findViewById(R.id.imgGroceryLogo)).getDrawable() != null);
        click(((ViewGroup) main.mapFragment.getView()).getChildAt(0));
        PlaceOrderActivity order = follow(PlaceOrderActivity.class);
        assertEquals(0, AppConstants.groceryPos);
        order.finish();

        // The device moves to another store's neighbourhood: refresh fetches there.
        double[] there = somewhere();
        store("Corner" + RANDOM.nextInt(1000000), there[0], there[1] + 0.01, true);
        deviceAt(there[0], there[1]);
        // Lets the new fix arrive before the refresh, so the search runs at the new point.
        settle(1500);
        // imgOption refreshes the store search; afterwards only the Corner store is on the map.
        click(main.findViewById(R.id.imgOption));
        waitUntil("the new neighbourhood's store", () -> main.map.getMarkers().size() == 1
                && main.map.getMarkers().get(0).getTitle().startsWith("Corner"));

        // The person pans the map away; my-location brings it back to the device.
        main.map.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(0, 0)));
        // After the camera is moved to (0, 0), my-location must bring its target back to the
        // device within 1e-6 degrees.
        click(main.binding.imgCurrentLocation);
        assertEquals(there[0], main.map.getCameraTarget().latitude, 1e-6);
        assertEquals(there[1], main.map.getCameraTarget().longitude, 1e-6);
    }

    @Test
    public void theActiveFlagGivesTheMarkerColourAndWhetherItsWindowOpensAnOrder() throws Exception {
        double[] here = somewhere();
        store("Open" + RANDOM.nextInt(1000000), here[0] + 0.01, here[1], true);
        // Shut lies 0.02 degrees south and is closed before the device is placed.
        store("Shut" + RANDOM.nextInt(1000000), here[0] - 0.02, here[1], false);
        deviceAt(here[0], here[1]);
        CMainActivity main = registerFromLogin("Sara", mobile());
        List<Marker> markers = markers(main, 2);
        // Marker 0 is the open store and shows green; marker 1 is the closed one and shows red.
        assertTrue(green(markers.get(0)));
        assertTrue(!green(markers.get(1)));

        markers.get(1).showInfoWindow();
        View window = ((ViewGroup) main.mapFragment.getView()).getChildAt(0);
        // The closed store's window shows a grey order button, and clicking the window starts no
        // activity.
        assertEquals(Color.parseColor("#666666"), ((ColorDrawable) window.findViewById(R.id.btnOrder).getBackground()).getColor());
        click(window);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        markers.get(0).showInfoWindow();
        window = ((ViewGroup) main.mapFragment.getView()).getChildAt(0);
        // The open store's window shows a differently coloured order button.
        assertEquals(Color.parseColor("#D3FF3E"), ((ColorDrawable) window.findViewById(R.id.btnOrder).getBackground()).getColor());

        // Where no store is near, the refresh leaves none of these stores listed or on the map.
        double[] empty = somewhere();
        deviceAt(empty[0], empty[1]);
        settle(1500);
        click(main.findViewById(R.id.imgOption));
        // Both the static store list and the map must end up empty after the refresh at a point
        // with no nearby store.
        waitUntil("no store listed", () -> AppConstants.groceryStoreArrayList.isEmpty());
        markers(main, 0);
    }

    @Test
    public void withLocationOffTheHomeAsksOnceToTurnItOn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        // With GPS and network providers both off, the device has no location source.
        shadowOf(app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        registerFromLogin("Sara", mobile());
        int asked = 0;
        // Drains every started intent but counts only location-settings requests; exactly one
        // means the home screen does not ask twice.
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; )
            if (Settings.ACTION_LOCATION_SOURCE_SETTINGS.equals(next.getAction())) asked++;
        assertEquals(1, asked);
    }

    @Test
    public void theDrawerOpensOrdersAndHistoryChangesTheLanguageAndLogsOut() throws Exception {
        double[] here = somewhere();
        deviceAt(here[0], here[1]);
        CMainActivity main = registerFromLogin("Sara", mobile());
        // imgBack opens the drawer on the home screen; slide then lets it finish opening.
        click(main.findViewById(R.id.imgBack));
        slide(main);
        // The drawer shows the name given at registration.
        assertTrue(texts(main.findViewById(R.id.drawer)).contains("Sara"));
        click(main.findViewById(R.id.relMyOrder));
        follow(MyOrderActivity.class).finish();
        click(main.findViewById(R.id.relMyOrderHistory));
        follow(MyOrderHistory.class).finish();

        click(main.findViewById(R.id.relChangeLanguage));
        // Picks language 1 on the splash list; the asserts below show it is the txt_arb language.
        SplashActivityTest.pickLanguage(1);
        follow(SplashActivity.class);
        // Changing the language finishes the old home screen and restarts from the splash.
        assertTrue(main.isFinishing());
        assertEquals("txt_arb", pref("LANGUAGE_CODE"));
        // The logout label must contain a character from the Arabic block U+0600 to U+06FF.
        assertTrue(AppConstants.baseWords.get("text_menu_logout").matches(".*[\\u0600-\\u06FF].*"));

        // 4100 ms of waiting lets the splash move on to a new home screen.
        settle(4100);
        main = follow(CMainActivity.class);
        // The new home screen lays out right to left.
        assertEquals(View.LAYOUT_DIRECTION_RTL, main.getWindow().getDecorView().getLayoutDirection());
        assertEquals(AppConstants.baseWords.get("text_menu_logout"), ((TextView) main.findViewById(R.id.tvLogout)).getText().toString());
        click(main.findViewById(R.id.imgBack));
        slide(main);
        click(main.findViewById(R.id.relLogout));
        follow(CLoginActivity.class);
        assertTrue(main.isFinishing());
        // Logout returns to the login screen and leaves SESSION empty.
        assertEquals("", pref("SESSION"));
    }
}
