/*
 * Runs the place-order screen end to end. A customer is registered next to a new open store, opens
 * the store's info window on the map and lands on the form. Rows are typed, an address is picked
 * or taken from the device, and send confirms the placed dialog and returns AppConstants.order for
 * comparison with what was typed. Other tests start the form directly after openLogin to check the
 * location-settings prompt, a permission reply with empty arrays, and the order in which the
 * validation messages appear.
 */
package com.garsara.mybasket;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garsara.mybasket.common.AppConstants;
import com.garsara.mybasket.modules.Order;
import com.garsara.mybasket.modules.OrderItem;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** An order placed from the store's window for the current location or a picked place, and the form's checks. */
public class PlaceOrderTest extends JobBase {

    /** A signed-in customer beside an open store taps its window; the order screen that opens. */
    private static PlaceOrderActivity orderScreen(double[] here) throws Exception {
        // The store sits 0.01 degrees of latitude from the device so it is the one nearby marker,
        // and the nanoTime suffix keeps its name apart from earlier tests.
        String store = CustomerMapTest.store("Basket" + System.nanoTime() % 1000000, here[0] + 0.01, here[1], true);
        CustomerMapTest.deviceAt(here[0], here[1]);
        CMainActivity main = registerFromLogin("Sara", mobile());
        CustomerMapTest.markers(main, 1).get(0).showInfoWindow();
        // The open info window is tapped through the map view's first child.
        click(((ViewGroup) main.mapFragment.getView()).getChildAt(0));
        PlaceOrderActivity screen = follow(PlaceOrderActivity.class);
        // Checks that the form belongs to the store just created, through the position
        // AppConstants recorded for it.
        assertEquals(store, AppConstants.groceryStoreArrayList.get(AppConstants.groceryPos).getGrocery_id());
        return screen;
    }

    /**
     * Fills the three fields of one laid-out row. The row must already be laid out, because
     * getChildAt returns null past the last child.
     */
    private static void row(PlaceOrderActivity screen, int row, String name, String qty, String size) {
        RecyclerView rows = screen.findViewById(R.id.recyclerView);
        type(rows.getChildAt(row).findViewById(R.id.edtItemName), name);
        type(rows.getChildAt(row).findViewById(R.id.edtQtl), qty);
        type(rows.getChildAt(row).findViewById(R.id.edtSize), size);
    }

    /** The place picker (the host) answers with a point and its address. */
    private static void pick(PlaceOrderActivity screen, double latitude, double longitude, String address) {
        click(screen.findViewById(R.id.tvOtherLocation));
        // The picker is started for a result, and its intent is kept so the answer can be sent
        // back to it below.
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(); // the picker, so that follow() sees the next screen
        assertEquals("com.google.android.gms.location.places.ui.PICK_PLACE", picker.getAction());
        // The reply carries latitude, longitude and address extras, the keys the screen is
        // expected to read.
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putExtra("latitude", latitude).putExtra("longitude", longitude).putExtra("address", address));
        // A short settle lets the screen apply the result before the caller reads the address.
        settle(100);
    }

    /** Sends the form and confirms the server's message; the status screen the app opens. */
    private static Order send(PlaceOrderActivity screen) {
        click(screen.findViewById(R.id.tvSend));
        assertEquals(AppConstants.baseWords.get("msg_order_placed"), dialogMessage());
        pressOk();
        follow(OrderStatusActivity.class);
        // The form must finish once the status screen opens.
        assertTrue(screen.isFinishing());
        return AppConstants.order;
    }

    /**
     * Flattens each item to name/qty/size so a whole order compares in one assertArrayEquals. An
     * empty size leaves a trailing slash, as in Bread/1/.
     */
    private static String[] names(Order order) {
        String[] names = new String[order.getOrderItemArrayList().size()];
        for (int i = 0; i < names.length; i++) {
            OrderItem item = order.getOrderItemArrayList().get(i);
            names[i] = item.getProduct_name() + "/" + item.getProduct_qty() + "/" + item.getProduct_size();
        }
        return names;
    }

    @Test
    public void anOrderForTheCurrentLocationSendsTheNamedRowsAndShowsItsStatus() throws Exception {
        double[] here = CustomerMapTest.somewhere();
        PlaceOrderActivity screen = orderScreen(here);
        TextView address = screen.findViewById(R.id.tvCurrentLocation);
        waitUntil("the current address", () -> address.getText().length() > 0);
        RecyclerView rows = screen.findViewById(R.id.recyclerView);
        // The form starts with two rows, and Add more appends a third.
        assertEquals(2, rows.getChildCount());
        click(screen.findViewById(R.id.btnAddMore));
        assertEquals(3, rows.getChildCount());
        row(screen, 0, "Milk", "2", "1L");
        // Row 1 is left blank and must not be sent, so only the two named rows come back.
        row(screen, 2, "Bread", "1", "");

        Order order = send(screen);
        assertEquals("1", order.getOrder_status());
        // A current-location order is sent with location flag 1, against 2 in the picked-place
        // test.
        assertEquals("1", order.getLocation_flag());
        assertEquals(address.getText().toString(), order.getOther_location());
        // The 1e-9 tolerance covers the coordinate's trip through a string.
        assertEquals(here[0], Double.parseDouble(order.getOther_latitude()), 1e-9);
        // With no mobile typed, the signed-in customer's stored number is sent.
        assertEquals(pref("MOBILE_NUMBER"), order.getOther_mobile_number());
        assertArrayEquals(new String[]{"Milk/2/1L", "Bread/1/"}, names(order));
    }

    @Test
    public void anOrderForAPickedPlaceSendsThatPlaceAndTheTypedMobile() throws Exception {
        double[] here = CustomerMapTest.somewhere();
        PlaceOrderActivity screen = orderScreen(here);
        click(screen.findViewById(R.id.radioOtherLocation));
        // The picked point is 0.005 degrees off in both coordinates, so it cannot match the
        // current location.
        pick(screen, here[0] - 0.005, here[1] + 0.005, "King Fahd Rd & Olaya St");
        assertEquals("King Fahd Rd & Olaya St", ((TextView) screen.findViewById(R.id.tvOtherLocation)).getText().toString());
        type(screen.findViewById(R.id.edtMobileNumber), "598765432");
        row(screen, 1, "Eggs", "12", "large");

        Order order = send(screen);
        assertEquals("2", order.getLocation_flag());
        assertEquals("King Fahd Rd & Olaya St", order.getOther_location());
        assertEquals(here[0] - 0.005, Double.parseDouble(order.getOther_latitude()), 1e-9);
        assertEquals(here[1] + 0.005, Double.parseDouble(order.getOther_longitude()), 1e-9);
        assertEquals("598765432", order.getOther_mobile_number());
        assertArrayEquals(new String[]{"Eggs/12/large"}, names(order));
    }

    @Test
    public void withLocationOffTheScreenAsksOnceToTurnItOn() {
        openLogin();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // With both providers off there is no location source, and the screen should send the user
        // to the location settings.
        shadowOf(app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        start(PlaceOrderActivity.class);
        int asked = 0;
        // Drains every started intent and counts only the settings requests, so a second prompt
        // would make asked 2.
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; )
            if (Settings.ACTION_LOCATION_SOURCE_SETTINGS.equals(next.getAction())) asked++;
        assertEquals(1, asked);
    }

    @Test
    public void aPermissionRequestAnsweredWithNoResultsCountsAsDenied() {
        openLogin();
        PlaceOrderActivity screen = start(PlaceOrderActivity.class);
        // the system answers an interrupted request with empty arrays
        screen.onRequestPermissionsResult(shadowOf(screen).getLastRequestedPermission().requestCode, new String[0], new int[0]);
        // With no grant entries, the screen is expected to toast Location Denied.
        assertEquals("Location Denied", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void eachCheckShowsItsLabelInTurn() {
        openLogin();
        PlaceOrderActivity screen = start(PlaceOrderActivity.class);
        // The checks fire one at a time in a fixed order: location, picked place, mobile, valid
        // mobile, item rows. Each step fixes only the check that failed before it.
        click(screen.findViewById(R.id.tvSend));
        assertEquals(AppConstants.baseWords.get("text_validate_location_enabled_setting"), dialogMessage());
        pressOk();

        click(screen.findViewById(R.id.radioOtherLocation));
        click(screen.findViewById(R.id.tvSend));
        assertEquals(AppConstants.baseWords.get("text_validate_other_location"), dialogMessage());
        pressOk();

        pick(screen, 24.7, 46.7, "Olaya Street");
        click(screen.findViewById(R.id.tvSend));
        assertEquals(AppConstants.baseWords.get("txt_validation_enter_mobile"), dialogMessage());
        pressOk();

        // Seven digits fail the validity check, while the nine digits typed next pass it.
        type(screen.findViewById(R.id.edtMobileNumber), "5987654");
        click(screen.findViewById(R.id.tvSend));
        assertEquals(AppConstants.baseWords.get("txt_validation_enter_valid_mobile"), dialogMessage());
        pressOk();

        type(screen.findViewById(R.id.edtMobileNumber), "598765432");
        // A row with a quantity and size but no name fails the all-items check.
        row(screen, 0, "", "3", "big");
        click(screen.findViewById(R.id.tvSend));
        assertEquals(AppConstants.baseWords.get("txt_validate_all_product_item"), dialogMessage());
    }
}
