/*
 * Drives the grocery side of an order through the app's own screens under Robolectric. An order is
 * placed through the api classes, a row of the grocery's home list is tapped, and each test
 * follows the screens the app then opens (details, confirm, finalize, map, history), checking
 * their texts, dialogs and outgoing Intents. The helper accepted does the accept and pricing steps
 * on the server before any screen opens, so a test can begin at the pricing or delivery stage.
 * handOff and follow read from the same queue of started activities on the Robolectric
 * application, so every Intent is read once, in start order.
 */
package com.garsara.mybasket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.text.InputType;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.garsara.mybasket.common.AppConstants;
import com.garsara.mybasket.common.WebServices;
import com.garsara.mybasket.modules.Order;
import com.google.android.gms.maps.model.LatLng;

import java.time.Duration;
import java.util.List;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A new order's details, accept and reject, pricing, delivery with the route map, and the history. */
public class GroceryOrderTest extends GroceryJobBase {

    /** Taps row i of the home's current orders once the list shows this many rows. */
    static void tapCurrent(GMainActivity home, int count, int i) {
        // Index 0 is the current-orders list and index 1 the history, as the tests below use them.
        RecyclerView list = GroceryHomeTest.list(home, 0);
        // Both the drawn rows and AppConstants.currentOrderArrayList must reach count. If only the
        // rows were checked, a row could be tapped while a reload still in flight replaces its
        // data.
        waitUntil(count + " current orders", () -> rows(list) == count && AppConstants.currentOrderArrayList.size() == count); // a reload has ended
        // getChildAt counts laid-out children, so i must fall inside the rows already drawn.
        click(list.getChildAt(i).findViewById(R.id.relContain));
    }

    /** The next Intent the app starts (the permission prompt, the dialer, the map app). */
    static Intent handOff() {
        // Each call takes the Intent off the queue, so the next call gives the following one. A
        // null means nothing has started since the last read.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The grocery comes back to its home screen. */
    static void backTo(GMainActivity home) {
        // A pause followed by a resume makes the home's onResume run as it does when a screen
        // above it closes. settle(700) then lets the replies of any requests arrive.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(home);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(home);
        settle(700);
    }

    /**
     * A linear search by order id over the app's shared list. An empty list gives false.
     */
    boolean listed(String orderId) {
        for (Order order : AppConstants.currentOrderArrayList)
            if (order.getOrder_id().equals(orderId)) return true;
        return false;
    }

    /** An order of these items, accepted (and priced when prices are given) in the grocery's earlier session. */
    Order accepted(Customer customer, double lat, double lng, int... prices) throws Exception {
        registerGrocery();
        Order order = placeOrder(customer, lat, lng, "Milk", "Bread");
        // action sends the token that is stored when it runs. The grocery's token is therefore
        // generated after placeOrder and before acceptOrder.
        WebServices.generateJwt(host, groceryId);
        action("acceptOrder", order.getOrder_id());
        // Prices pair with the items in order. For example, 10, 4 gives Milk 10 and Bread 4.
        if (prices.length > 0) confirmPrices(order, prices);
        return order;
    }

    @Test
    public void aNewOrderShowsDetailsWithACountdownCallsTheCustomerAndIsAccepted() throws Exception {
        registerGrocery();
        Customer customer = customer();
        Order placed = placeOrder(customer, LAT + 0.01, LNG, "Milk", "Bread");
        assertTrue(placed.getProfile_pic(), placed.getProfile_pic().startsWith("https://")); // the order was sent over https
        tapCurrent(openHome(), 1, 0);

        OrderDetailsActivity details = follow(OrderDetailsActivity.class);
        String shown = texts(details.getWindow().getDecorView());
        for (String part : new String[]{"Customer " + customer.mobile, "King Fahd Road", placed.getOrder_number(), "Milk", "Bread", "box"})
            assertTrue(part + " in " + shown, shown.contains(part));
        String timer = text(details, R.id.tvTimer);
        // An optional 0, then 9, a colon and two-digit seconds. For example, "…09:58" passes, so
        // the countdown must start inside its tenth minute.
        assertTrue(timer, timer.matches(AppConstants.baseWords.get("lbl_time_remain_text") + "0?9:[0-5]\\d"));
        settle(2000);
        // After two seconds of app time the text must differ, which shows the countdown ticks and
        // is not fixed.
        assertFalse(timer.equals(text(details, R.id.tvTimer)));

        click(details.findViewById(R.id.relCall)); // the system asks for the call permission; the grocery allows it
        // CALL_PHONE is not granted yet, so the first Intent started is the permission request and
        // not the call.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", handOff().getAction());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // Robolectric delivers no permission result by itself. The grant is set first so that a
        // permission check inside the callback also passes.
        details.onRequestPermissionsResult(123, new String[]{Manifest.permission.CALL_PHONE}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(dialogMessage().contains(customer.mobile));
        click(dialog().findViewById(R.id.tvPositive));
        Intent call = handOff();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:" + customer.mobile, call.getDataString());

        click(details.findViewById(R.id.tvAccept));
        ConfirmOrderActivity confirm = follow(ConfirmOrderActivity.class);
        // Accepting finishes the details as it opens the confirm screen.
        assertTrue(details.isFinishing());
        assertEquals(placed.getOrder_number(), text(confirm, R.id.tvOrderNumber));
        // the system destroys the closed details; their countdown ends with them and drops no order later
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(details);
        InstrumentationRegistry.getInstrumentation().callActivityOnStop(details);
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(details);
        // Ten minutes outlasts the countdown shown above. Any timer still posted for the destroyed
        // details would fire here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10));
        assertTrue(listed(placed.getOrder_id()));
    }

    @Test
    public void rejectAsksFirstAndAnOrderWithoutTimeLeftLeavesTheList() throws Exception {
        registerGrocery();
        Customer customer = customer();
        // Rows run newest first. With all three listed, row 2 is waiting, row 1 is gone and row 0
        // is rejected.
        Order waiting = placeOrder(customer, LAT, LNG, "Milk");
        Order gone = placeOrder(customer, LAT, LNG, "Milk");
        Order rejected = placeOrder(customer, LAT, LNG, "Bread");
        GMainActivity home = openHome();

        // the details' countdown runs out: the screen closes and the order leaves the list
        tapCurrent(home, 3, 2);
        OrderDetailsActivity details = follow(OrderDetailsActivity.class);
        // Ten minutes of app time is longer than the details' countdown, so the countdown runs
        // out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10));
        assertTrue(details.isFinishing());
        assertFalse(listed(waiting.getOrder_id()));
        backTo(home);

        // the server gives an order no time any more: a tap drops it
        action("cancleOrder", gone.getOrder_id());
        tapCurrent(home, 2, 1);
        waitUntil("the dropped order", () -> rows(GroceryHomeTest.list(home, 0)) == 1);
        assertFalse(listed(gone.getOrder_id()));

        tapCurrent(home, 1, 0);
        details = follow(OrderDetailsActivity.class);
        click(details.findViewById(R.id.tvReject));
        assertEquals("Do you want to reject this order?", dialogMessage());
        // Answering no keeps the screen and the order, so the reject is asked for again and
        // confirmed with the positive button.
        click(dialog().findViewById(R.id.tvNegative));
        click(details.findViewById(R.id.tvReject));
        click(dialog().findViewById(R.id.tvPositive));
        waitUntil("the rejected order's screen to close", details::isFinishing);
        assertEquals("Order rejected.", ShadowToast.getTextOfLatestToast());
        backTo(home);
        waitUntil("the list without it", () -> !listed(rejected.getOrder_id()));
        GroceryHomeTest.showTab(home, 1);
        // Tab 1 is the history, and two of the orders must appear in it.
        waitUntil("both in the history", () -> rows(GroceryHomeTest.list(home, 1)) == 2);
    }

    @Test
    public void anAcceptedOrderIsPricedRefusingAnEmptyOrZeroPriceAndConfirmed() throws Exception {
        // No prices are given, so the order is only accepted and the tap opens the confirm screen.
        accepted(customer(), LAT, LNG);
        tapCurrent(openHome(), 1, 0);
        ConfirmOrderActivity confirm = follow(ConfirmOrderActivity.class);
        assertEquals("(Delivery charges 5 SAR)", text(confirm, R.id.tvCharge));
        RecyclerView items = confirm.findViewById(R.id.recyclerView);
        // whole prices only: the screen reads them as integers
        assertEquals(InputType.TYPE_CLASS_NUMBER, ((TextView) items.getChildAt(0).findViewById(R.id.edtPrice)).getInputType());
        // With Bread at 8 and Milk empty or 0, the total is 8 plus the 5 SAR delivery charge,
        // which gives 13.0 SAR.
        type(items.getChildAt(1).findViewById(R.id.edtPrice), "8");
        for (String price : new String[]{"", "0"}) { // left out of the total, and refused by the screen before any request
            type(items.getChildAt(0).findViewById(R.id.edtPrice), price);
            assertEquals("13.0 SAR", text(confirm, R.id.tvTotal));
            // This is a bare performClick, without click's settle. The refusal must already show
            // when it returns, with no looper or network time in between.
            confirm.findViewById(R.id.tvConfirm).performClick();
            Dialog refused = ShadowDialog.getLatestDialog();
            assertTrue(refused.isShowing() && refused.findViewById(R.id.tvDialogMsg) != null);
            assertEquals("Please enter a price for every item.", ((TextView) refused.findViewById(R.id.tvDialogMsg)).getText().toString());
            pressOk();
        }
        type(items.getChildAt(0).findViewById(R.id.edtPrice), "12");
        // 12 + 8 + 5 delivery = 25.0 SAR.
        assertEquals("25.0 SAR", text(confirm, R.id.tvTotal));
        click(confirm.findViewById(R.id.tvConfirm));
        assertEquals("The prices have been sent to the customer.", dialogMessage());
        pressOk();

        FinalizeOrderActivity finalize = follow(FinalizeOrderActivity.class);
        assertTrue(confirm.isFinishing());
        assertEquals("25.0 SAR", text(finalize, R.id.tvTotal));
    }

    @Test
    public void aPricedOrderIsCalledRoutedOnTheMapHandedToNavigationAndSentOut() throws Exception {
        // The permission is granted up front, so the call button leads straight to the confirm
        // dialog without a permission Intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        Customer customer = customer();
        // The customer sits 0.02° north and 0.01° east of the grocery's point, and the two prices
        // add to 14.
        Order placed = accepted(customer, LAT + 0.02, LNG + 0.01, 10, 4);
        GMainActivity home = openHome();
        tapCurrent(home, 1, 0);

        FinalizeOrderActivity finalize = follow(FinalizeOrderActivity.class);
        String total = text(finalize, R.id.tvTotal);
        // The 14 item total plus the order's delivery charge, in Double text form. A charge of 5
        // reads "19.0 SAR".
        assertEquals((14 + Double.parseDouble(placed.getDelivery_charge())) + " SAR", total);
        assertEquals("Customer " + customer.mobile, text(finalize, R.id.tvUser));
        click(finalize.findViewById(R.id.relCall));
        click(dialog().findViewById(R.id.tvPositive));
        assertEquals("tel:" + customer.mobile, handOff().getDataString());

        click(finalize.findViewById(R.id.relNavigate));
        FinalizeMapActivity map = follow(FinalizeMapActivity.class);
        // The map arrives asynchronously, so this waits until it exists and holds exactly one
        // route line.
        waitUntil("the route", () -> map.map != null && map.map.getPolylines().size() == 1);
        // Marker 0 is at the start point LAT and marker 1 at the order's destination.
        assertEquals(LAT, map.map.getMarkers().get(0).getPosition().latitude, 1e-9);
        assertEquals(LAT + 0.02, map.map.getMarkers().get(1).getPosition().latitude, 1e-9);
        List<LatLng> route = map.map.getPolylines().get(0).getPoints();
        // The route's ends are checked only to 1e-4 degrees, so route points that merely come
        // close to the markers still pass.
        assertEquals(LAT, route.get(0).latitude, 1e-4);
        assertEquals(LNG + 0.01, route.get(route.size() - 1).longitude, 1e-4);
        assertEquals(total, text(map, R.id.tvTotal));
        click(map.findViewById(R.id.imgNavigate));
        Intent navigation = handOff();
        assertEquals(Intent.ACTION_VIEW, navigation.getAction());
        assertEquals("http://maps.google.com/maps?saddr=" + LAT + "," + LNG + "&daddr=" + (LAT + 0.02) + "," + (LNG + 0.01),
                navigation.getDataString());
        // Closing the map returns the test to the finalize screen for the delivered button.
        map.finish();

        click(finalize.findViewById(R.id.tvOrderDelivered));
        waitUntil("the order to go out", finalize::isFinishing);
        backTo(home);
        tapCurrent(home, 1, 0);
        // Once the order is out for delivery, reopening it hides the delivered button.
        assertEquals(View.GONE, follow(FinalizeOrderActivity.class).findViewById(R.id.relOrderDelivered).getVisibility());
    }

    @Test
    public void theHistoryListsDeliveredAndRejectedOrdersAndShowsThemReadOnly() throws Exception {
        Customer customer = customer();
        // 6 + 3 of items plus 5 delivery gives the 14.0 SAR checked below.
        Order delivered = accepted(customer, LAT, LNG, 6, 3);
        Order rejected = placeOrder(customer, LAT, LNG, "Bread");
        action("cancleOrder", rejected.getOrder_id());
        action("orderOutForDelivery", delivered.getOrder_id());
        onPhone(customer, () -> action("orderReceived", delivered.getOrder_id()));

        GMainActivity home = openHome();
        GroceryHomeTest.showTab(home, 1);
        RecyclerView history = GroceryHomeTest.list(home, 1);
        waitUntil("two past orders", () -> rows(history) == 2);
        // Newest first again: row 0 is the later rejected order and row 1 the delivered one.
        click(history.getChildAt(1).findViewById(R.id.relContain));
        MyOrderDetailsActivity details = follow(MyOrderDetailsActivity.class);
        // Past orders are read-only, so the action bar is hidden.
        assertEquals(View.GONE, details.findViewById(R.id.relOrderAction).getVisibility());
        assertEquals(delivered.getOrder_number(), text(details, R.id.tvOrderNumber));
        assertEquals("14.0 SAR", text(details, R.id.tvTotal1));
        assertEquals("(Delivery charges 5 SAR)", text(details, R.id.tvCharge));
        // "6" is the Milk price, shown in the item list.
        assertTrue(texts(details.findViewById(R.id.recyclerView)).contains("6"));
        details.finish();

        click(history.getChildAt(0).findViewById(R.id.relContain));
        details = follow(MyOrderDetailsActivity.class);
        assertEquals(rejected.getOrder_number(), text(details, R.id.tvOrderNumber));
        // A rejected order shows no total row, and ll1 is shown in its place.
        assertEquals(View.GONE, details.findViewById(R.id.relTotal).getVisibility());
        assertTrue(details.findViewById(R.id.ll1).isShown());
    }
}
