/*
 * Drives the customer's current-orders and order-history lists with orders that the tests place
 * and then move on as the grocery, and checks what the lists and their detail screens show. Each
 * test sets up its orders first, opens a list with start and waits for the adapter to hold the
 * expected count. It then taps a row and takes the opened screen from follow. Fields the rows do
 * not show are read from the shared AppConstants lists after the fetch. The last test swaps the
 * JVM-wide default ProxySelector and restores it in finally.
 */
package com.garsara.mybasket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.garsara.mybasket.common.AppConstants;
import com.garsara.mybasket.modules.Order;

import java.net.InetSocketAddress;
import java.net.ProxySelector;

import org.junit.Test;

/** My orders, my order history, and their details. */
public class MyOrdersTest extends CustomerOrderBase {

    /**
     * Waits until the list has laid out a child at position i, because getChildAt returns null
     * past the last child, then returns that child's combined text.
     */
    static String row(RecyclerView list, int i) {
        waitUntil("row " + i, () -> list.getChildCount() > i);
        return texts(list.getChildAt(i));
    }

    @Test
    public void myOrdersListsTheCurrentOrdersAndARowLeadsToItsStatus() throws Exception {
        // Of three orders, the cancelled one should drop out of the current list, which leaves
        // two. Row 1 then opens this first-placed order, so the list is expected newest first.
        Order placed = place("Tea", "1", "box");
        grocery("cancleOrder", place("Salt", "1", "1kg"));
        grocery("acceptOrder", place("Oil", "1", "2L"));
        MyOrderActivity orders = start(MyOrderActivity.class);
        RecyclerView list = orders.findViewById(R.id.recyclerView);
        waitUntil("the orders", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        assertTrue(AppConstants.myOrderArrayList.get(0).getProfile_pic().startsWith("https://")); // fetched over https
        assertTrue(row(list, 1), row(list, 1).startsWith(groceryName + "\nKing Fahd Road\n"));

        clickRow(list, 1);
        MyOrderDetailsActivity details = follow(MyOrderDetailsActivity.class);
        assertEquals(placed.getOrder_number(), text(details, R.id.tvOrderNumber));
        // For an order the grocery has not priced yet, the total block is expected to be hidden.
        assertEquals(View.GONE, details.findViewById(R.id.relTotal).getVisibility());
        assertEquals("Order status", text(details, R.id.tvOrderStatus));
        click(details.findViewById(R.id.tvOrderStatus));
        OrderStatusActivity status = follow(OrderStatusActivity.class);
        // The stored estimate must be zero-padded mm:ss with minutes 00 to 39 and seconds 00 to
        // 59, so 37:12 passes and 40:00 fails.
        assertTrue(pref("estimated_time"), pref("estimated_time").matches("[0-3]\\d:[0-5]\\d"));
        assertEquals(placed.getOrder_number(), text(status, R.id.tvOrderNumber));
        // Only step 1 is expected to be reached for the new order.
        assertEquals("1", reached(status));
    }

    @Test
    public void historyListsPastOrdersAndTheirDetailsShowPricesAndLeadToFeedbackWithoutSkip() throws Exception {
        // The delivered order is priced 15 and 6 and then received, and the Salt order is
        // cancelled, so both become past orders. Tea stays current, which is why the history
        // expects two rows.
        Order delivered = place("Milk", "2", "1L", "Eggs", "12", "pcs");
        outForDelivery(delivered, 15, 6);
        action("orderReceived", delivered.getOrder_id());
        grocery("cancleOrder", place("Salt", "1", "1kg"));
        place("Tea", "1", "box");
        MyOrderHistory history = start(MyOrderHistory.class);
        RecyclerView list = history.findViewById(R.id.recyclerView);
        waitUntil("the past orders", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        // Index 1 is the delivered order, since the cancelled order was placed after it and the
        // list is newest first.
        Order past = AppConstants.myOrderHistoryArrayList.get(1);
        assertTrue(past.getProfile_pic().startsWith("https://")); // fetched over https
        // The coordinates are compared as strings, so a differently formatted value such as 24.750
        // would fail.
        assertEquals("24.75", past.getOther_latitude());
        assertEquals("46.7", past.getOther_longitude());

        clickRow(list, 1);
        MyOrderDetailsActivity details = follow(MyOrderDetailsActivity.class);
        assertEquals(delivered.getOrder_number(), text(details, R.id.tvOrderNumber));
        RecyclerView items = details.findViewById(R.id.recyclerView);
        assertTrue(row(items, 0), row(items, 0).contains("Milk\n") && row(items, 0).contains("15"));
        assertTrue(row(items, 1), row(items, 1).contains("Eggs\n") && row(items, 1).contains("6"));
        String charge = AppConstants.order.getDelivery_charge();
        // The total is the item prices 15 + 6 = 21 plus the delivery charge, printed with one
        // decimal. With a charge of 10 it reads 31.0 SAR.
        assertEquals((21 + Integer.parseInt(charge)) + ".0 SAR", text(details, R.id.tvTotal1));
        assertEquals("(Delivery charges " + charge + " SAR)", text(details, R.id.tvCharge));

        // A received order offers feedback in place of the status link, and feedback reached this
        // way hides Skip.
        assertEquals("Give feedback", text(details, R.id.tvOrderStatus));
        click(details.findViewById(R.id.tvOrderStatus));
        FeedbackActivity feedback = follow(FeedbackActivity.class);
        assertEquals(delivered.getOrder_number(), text(feedback, R.id.tvOrderNumber));
        assertEquals(View.GONE, feedback.findViewById(R.id.tvSkip).getVisibility());
    }

    @Test
    public void bothListsSayWhenTheServerCannotBeReached() {
        // The default selector is saved because setDefault changes it for the whole JVM, and later
        // tests would fail if it were left pointing nowhere.
        ProxySelector system = ProxySelector.getDefault();
        ProxySelector.setDefault(ProxySelector.of(new InetSocketAddress("127.0.0.1", 1))); // the network's only route leads nowhere
        try {
            start(MyOrderActivity.class);
            assertEquals(host.getString(R.string.something_was_wrong_with_api), dialogMessage());
            // The first dialog is dismissed before the history screen starts, so the second check
            // reads a new dialog.
            pressOk();
            start(MyOrderHistory.class);
            assertEquals(host.getString(R.string.something_was_wrong_with_api), dialogMessage());
        } finally {
            ProxySelector.setDefault(system);
        }
    }
}
