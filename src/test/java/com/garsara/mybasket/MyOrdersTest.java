package com.garsara.mybasket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.garsara.mybasket.common.AppConstants;
import com.garsara.mybasket.common.Preferences;
import com.garsara.mybasket.modules.Order;
import com.garsara.mybasket.modules.OrderItem;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** J10 my orders, J11 my order history, their details, and the totals the details and the map show. */
public class MyOrdersTest extends CustomerOrderBase {

    static String row(RecyclerView list, int i) {
        waitUntil("row " + i, () -> list.getChildCount() > i);
        return texts(list.getChildAt(i));
    }

    @Test
    public void myOrdersListsTheCurrentOrdersAndARowLeadsToItsStatus() throws Exception {
        Order placed = place("Tea", "1", "box");
        grocery("cancleOrder", place("Salt", "1", "1kg"));
        grocery("acceptOrder", place("Oil", "1", "2L"));
        MyOrderActivity orders = start(MyOrderActivity.class);
        RecyclerView list = orders.findViewById(R.id.recyclerView);
        waitUntil("the orders", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        assertTrue(row(list, 1), row(list, 1).startsWith(groceryName + "\nKing Fahd Road\n"));

        clickRow(list, 1);
        MyOrderDetailsActivity details = follow(MyOrderDetailsActivity.class);
        assertEquals(placed.getOrder_number(), text(details, R.id.tvOrderNumber));
        assertEquals(View.GONE, details.findViewById(R.id.relTotal).getVisibility());
        assertEquals("Order status", text(details, R.id.tvOrderStatus));
        click(details.findViewById(R.id.tvOrderStatus));
        OrderStatusActivity status = follow(OrderStatusActivity.class);
        assertTrue(pref("estimated_time"), pref("estimated_time").matches("[0-3]\\d:[0-5]\\d"));
        assertEquals(placed.getOrder_number(), text(status, R.id.tvOrderNumber));
        assertEquals("1", reached(status));
    }

    @Test
    public void historyListsPastOrdersAndTheirDetailsShowPricesAndLeadToFeedbackWithoutSkip() throws Exception {
        Order delivered = place("Milk", "2", "1L", "Eggs", "12", "pcs");
        outForDelivery(delivered, 15, 6);
        received(delivered);
        grocery("cancleOrder", place("Salt", "1", "1kg"));
        place("Tea", "1", "box");
        MyOrderHistory history = start(MyOrderHistory.class);
        RecyclerView list = history.findViewById(R.id.recyclerView);
        waitUntil("the past orders", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);

        clickRow(list, 1);
        MyOrderDetailsActivity details = follow(MyOrderDetailsActivity.class);
        assertEquals(delivered.getOrder_number(), text(details, R.id.tvOrderNumber));
        RecyclerView items = details.findViewById(R.id.recyclerView);
        assertTrue(row(items, 0), row(items, 0).contains("Milk\n") && row(items, 0).contains("15"));
        assertTrue(row(items, 1), row(items, 1).contains("Eggs\n") && row(items, 1).contains("6"));
        String charge = AppConstants.order.getDelivery_charge();
        assertEquals((21 + Integer.parseInt(charge)) + ".0 SAR", text(details, R.id.tvTotal1));
        assertEquals("(Delivery charges " + charge + " SAR)", text(details, R.id.tvCharge));

        assertEquals("Give feedback", text(details, R.id.tvOrderStatus));
        click(details.findViewById(R.id.tvOrderStatus));
        FeedbackActivity feedback = follow(FeedbackActivity.class);
        assertEquals(delivered.getOrder_number(), text(feedback, R.id.tvOrderNumber));
        assertEquals(View.GONE, feedback.findViewById(R.id.tvSkip).getVisibility());
    }

    /** An order as the server would send one: prices 12, 0 and 7 with a delivery charge of 2.5. */
    static Order pricedOrder(String status) {
        Order order = new Order();
        order.setOrder_id("1");
        order.setOrder_number("100999");
        order.setOrder_status(status);
        order.setOther_location("King Fahd Road");
        order.setOther_latitude("24.75");
        order.setOther_longitude("46.7");
        order.setGrocery_latitude(String.valueOf(LAT));
        order.setGrocery_longitude(String.valueOf(LNG));
        order.setProfile_pic("");
        order.setDelivery_charge("2.5");
        ArrayList<OrderItem> items = new ArrayList<>();
        for (String price : new String[]{"12", "0", "7"}) {
            OrderItem item = new OrderItem();
            item.setProduct_name("Item " + price);
            item.setProduct_qty("1");
            item.setProduct_size("1");
            item.setProduct_price(price);
            items.add(item);
        }
        order.setOrderItemArrayList(items);
        return order;
    }

    @Test
    public void totalsAddWholePricesAndADecimalDeliveryChargeOnceTheOrderIsPriced() {
        AppConstants.order = pricedOrder("4");
        AppConstants.ORDER_TYPE = "my order";
        MyOrderDetailsActivity details = start(MyOrderDetailsActivity.class);
        waitUntil("the priced items", () -> ((RecyclerView) details.findViewById(R.id.recyclerView)).getChildCount() == 3);
        assertEquals("21.5 SAR", text(details, R.id.tvTotal1));
        assertEquals("(Delivery charges 2.5 SAR)", text(details, R.id.tvCharge));

        Preferences.setValue(RuntimeEnvironment.getApplication(), "estimated_time", "05:30");
        DeliveryProcessMapActivity map = start(DeliveryProcessMapActivity.class);
        assertEquals("21.5 SAR", text(map, R.id.tvTotal));
        String left = text(map, R.id.tvLocation);
        assertTrue(left, left.matches("05:(30|29) minutes"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        assertEquals("04" + left.substring(2), text(map, R.id.tvLocation));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        assertEquals("00:00 minutes", text(map, R.id.tvLocation));

        AppConstants.order = pricedOrder("2");
        MyOrderDetailsActivity unpriced = start(MyOrderDetailsActivity.class);
        assertEquals(View.GONE, unpriced.findViewById(R.id.relTotal).getVisibility());
        assertEquals(View.GONE, unpriced.findViewById(R.id.tvCharge).getVisibility());
    }
}
