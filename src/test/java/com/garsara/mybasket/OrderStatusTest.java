/*
 * Follows one customer order through the grocery's actions and the pushes that announce them. It
 * checks the status screen's reached steps, its countdown, the cancelled view and the delivery
 * map. Each test places orders and opens the status screen. It then pairs a grocery-side call with
 * a push, so the open screen has to update without being reopened. The finishing checks across
 * several screens show which screens each action closes.
 */
package com.garsara.mybasket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.garsara.mybasket.modules.Order;
import com.google.android.gms.maps.model.LatLng;

import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The order status screen, the delivery map, and the status steps and countdown they rest on. */
public class OrderStatusTest extends CustomerOrderBase {

    /**
     * Formats a point as lat,lng with Java's default double text, so it equals LAT + "," + LNG
     * built the same way.
     */
    static String at(LatLng point) {
        return point.latitude + "," + point.longitude;
    }

    @Test
    public void theStatusFollowsTheGroceryByPushAndReceiptOpensFeedback() throws Exception {
        Order other = place("Bread", "1", "large");
        Order order = place("Milk", "2", "1L");
        // Row 0 holds the order placed last, so the status shown is for order and not for other.
        OrderStatusActivity status = statusScreen(0);
        assertEquals(order.getOrder_number(), text(status, R.id.tvOrderNumber));
        assertEquals("1", reached(status));
        click(status.findViewById(R.id.tvViewMap)); // no map before the order is out for delivery
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        String left = text(status, R.id.tvLocation);
        // Zero-padded mm:ss makes string order match time order: 39:59 sorts below 40:00 both as
        // text and as time, so a value below "40:00" means under forty minutes.
        assertTrue(left, left.matches("[0-3]\\d:[0-5]\\d minutes") && left.compareTo("40:00") < 0);
        settle(2000);
        // After two seconds of simulated time the text must sort lower, which shows the countdown
        // moves down.
        assertTrue(text(status, R.id.tvLocation).compareTo(left) < 0);

        grocery("acceptOrder", order);
        push(order, "2");
        assertEquals("12", reached(status));
        // A push about a different order must leave this screen's steps unchanged.
        grocery("cancleOrder", other);
        push(other, "0");
        assertEquals("12", reached(status));
        // Pricing is done on the grocery side, like the other state changes, before its status-3
        // push.
        asGrocery(() -> confirmPrices(order, 7));
        push(order, "3");
        assertEquals("123", reached(status));
        grocery("orderOutForDelivery", order);
        push(order, "4");
        // The status-4 push is expected to mark steps 4 and 5 reached together.
        assertEquals("12345", reached(status));

        click(status.findViewById(R.id.tvOrderAction));
        FeedbackActivity feedback = follow(FeedbackActivity.class);
        assertEquals(order.getOrder_number(), text(feedback, R.id.tvOrderNumber));
        // Skipping feedback closes both the feedback screen and the status screen beneath it.
        click(feedback.findViewById(R.id.tvSkip));
        assertTrue(feedback.isFinishing() && status.isFinishing());
    }

    @Test
    public void aRejectedOrderShowsItsNumberAndChoosingAnotherGroceryClosesBack() throws Exception {
        Order order = place("Rice", "1", "5kg");
        OrderStatusActivity status = statusScreen(0);
        grocery("cancleOrder", order);
        push(order, "0");
        // A rejected order shows steps 1, 2 and 5 and never reaches 3 or 4.
        assertEquals("125", reached(status));
        String shown = texts(status.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Order cancelled\nThe grocery could not take your order."));
        assertEquals("Order number", text(status, R.id.tvLblOrderNumber1));
        assertEquals(order.getOrder_number(), text(status, R.id.tvOrderNumber1));
        // The delivery-location block is hidden once the order is cancelled.
        assertEquals(View.GONE, status.findViewById(R.id.relOrderLocation).getVisibility());

        click(status.findViewById(R.id.tvOrderAction));
        // Choosing another grocery closes the status, details and orders screens, each found
        // through its static getInstance.
        assertTrue(status.isFinishing() && MyOrderDetailsActivity.getInstance().isFinishing() && MyOrderActivity.getInstance().isFinishing());
    }

    @Test
    public void theDeliveryMapShowsTheRouteEstimateAndTotalAndReportsReceipt() throws Exception {
        Order order = place("Milk", "2", "1L", "Eggs", "12", "pcs");
        // Prices 12 and 8 give the 20 used in the total check below.
        outForDelivery(order, 12, 8);
        OrderStatusActivity status = statusScreen(0);
        click(status.findViewById(R.id.tvViewMap));
        DeliveryProcessMapActivity map = follow(DeliveryProcessMapActivity.class);
        // The map fills in asynchronously, so the test waits for the single route polyline before
        // it reads the markers.
        waitUntil("the route", () -> map.map != null && map.map.getPolylines().size() == 1);
        assertEquals(2, map.map.getMarkers().size());
        // The route must start at the first marker's point and end at the second's.
        assertEquals(LAT + "," + LNG, at(map.map.getMarkers().get(0).getPosition()));
        assertEquals("24.75,46.7", at(map.map.getMarkers().get(1).getPosition()));
        List<LatLng> route = map.map.getPolylines().get(0).getPoints();
        assertEquals(LAT + "," + LNG, at(route.get(0)));
        assertEquals("24.75,46.7", at(route.get(route.size() - 1)));
        assertNull(ShadowToast.getLatestToast());

        assertEquals(order.getOrder_number(), text(map, R.id.tvOrderNumber));
        // The total is 20 plus the delivery charge with one decimal, so a charge of 5 shows 25.0
        // SAR.
        assertEquals((20 + Integer.parseInt(order.getDelivery_charge())) + ".0 SAR", text(map, R.id.tvTotal));
        assertTrue(text(map, R.id.tvLocation).matches("[0-3]\\d:[0-5]\\d minutes"));

        click(map.findViewById(R.id.tvOrderReceived));
        FeedbackActivity feedback = follow(FeedbackActivity.class);
        // Reporting receipt from the map closes the map, and on this path feedback keeps Skip
        // visible.
        assertTrue(map.isFinishing());
        assertEquals(View.VISIBLE, feedback.findViewById(R.id.tvSkip).getVisibility());
        MyOrderActivity orders = start(MyOrderActivity.class);
        // The delivered order leaves the current list, and as it was the only one there, the
        // empty-state view shows.
        waitUntil("my orders without the delivered one", () -> orders.findViewById(R.id.relNoRecord).getVisibility() == View.VISIBLE);
    }
}
