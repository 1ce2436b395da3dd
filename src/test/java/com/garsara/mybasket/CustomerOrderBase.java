package com.garsara.mybasket;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.garsara.mybasket.common.Preferences;
import com.garsara.mybasket.common.WebServices;
import com.garsara.mybasket.modules.Order;

import org.junit.Before;

/**
 * The customer's order jobs: English labels fetched as the app fetches them, a grocery registered on
 * the server, then a new customer signed up through the app's register api. Orders are placed through the app's
 * place-order api and moved on by the grocery with its own token; pushes arrive as Firebase hands them to the
 * app's messaging service.
 */
public abstract class CustomerOrderBase extends JobBase {
    protected String groceryId, groceryName;

    @Before
    public void aGroceryAndASignedInCustomer() throws Exception {
        englishLabels();
        String username = "grocer" + mobile();
        groceryName = "Shop " + username;
        groceryId = groceryRegistered(username, "pw1234", groceryName, LAT, LNG);
        signUp(mobile());
    }

    /** The customer orders these items (name, qty, size) as the place-order screen sends them; the order placed. */
    Order place(String... items) {
        return placeOrder(groceryId, 24.75, 46.7, "0555", items);
    }

    /** The grocery's own steps, sent with its token as its device would; the customer's token stays stored. */
    void asGrocery(Runnable steps) {
        String customer = pref("user_jwt");
        WebServices.generateJwt(host, groceryId);
        steps.run();
        Preferences.setValue(host, "user_jwt", customer);
    }

    /** The grocery's own step on this order (acceptOrder, cancleOrder, orderOutForDelivery). */
    void grocery(String action, Order order) {
        asGrocery(() -> action(action, order.getOrder_id()));
    }

    /** The grocery accepts the order, prices it and sends it out for delivery (status 4). */
    void outForDelivery(Order order, int... prices) {
        asGrocery(() -> {
            action("acceptOrder", order.getOrder_id());
            confirmPrices(order, prices);
            action("orderOutForDelivery", order.getOrder_id());
        });
    }

    /** A push about this order, as Firebase hands it to the app's messaging service. */
    static void push(Order order, String status) {
        push("order_id", order.getOrder_id(), "order_status", status, "order_number", order.getOrder_number());
    }

    /** The steps shown as reached: n for each step whose grey cover is gone (5 is the action button's). */
    static String reached(Activity status) {
        String steps = "";
        int[] covers = {R.id.relDisabledView1, R.id.relDisabledView2, R.id.relDisabledView3, R.id.relDisabledView4, R.id.relDisabledView5};
        for (int n = 0; n < covers.length; n++)
            if (status.findViewById(covers[n]).getVisibility() == View.GONE) steps += n + 1;
        return steps;
    }

    /** My orders (as the drawer opens it), row i, its details and their button: the order's status screen. */
    static OrderStatusActivity statusScreen(int row) {
        clickRow(start(MyOrderActivity.class).findViewById(R.id.recyclerView), row);
        click(follow(MyOrderDetailsActivity.class).findViewById(R.id.tvOrderStatus));
        return follow(OrderStatusActivity.class);
    }

    /** Clicks row i of a list once it shows. */
    static void clickRow(RecyclerView list, int i) {
        waitUntil("row " + i, () -> list.getChildCount() > i);
        click(list.getChildAt(i).findViewById(R.id.relContain));
    }
}
