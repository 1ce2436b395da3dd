package com.garsara.mybasket;

import android.content.SharedPreferences;
import android.support.v7.widget.RecyclerView;

import com.garsara.mybasket.common.AppConstants;
import com.garsara.mybasket.modules.Order;

import java.util.HashMap;
import java.util.Map;

import org.junit.Before;

/**
 * The grocery's jobs. English labels are fetched as the app fetches them; groceries register, and
 * customers sign up and order through the app's own api classes on their own phones.
 */
public abstract class GroceryJobBase extends JobBase {
    static final String PASSWORD = "pass1234";

    String username, groceryId;

    @Before
    public void englishLabelsForANewProcess() {
        // a new app process starts with both tabs due for a full load
        AppConstants.isNeedReloadCurrentOrder = AppConstants.isNeedReloadOrderHistory = true;
        englishLabels();
    }

    /** A grocery at (LAT, LNG) with a logo, registered as its registration form sends it. */
    void registerGrocery() throws Exception {
        username = "shop" + mobile();
        groceryId = groceryRegistered(username, PASSWORD, "Shop " + username, LAT, LNG);
    }

    /** The grocery logs in on its login screen and reaches its home. */
    GMainActivity openHome() {
        GLoginActivity login = start(GLoginActivity.class);
        type(login.findViewById(R.id.edtUsername), username);
        type(login.findViewById(R.id.edtPassword), PASSWORD);
        click(login.findViewById(R.id.imgLogin));
        return follow(GMainActivity.class);
    }

    /** The rows a list shows now. */
    static int rows(RecyclerView list) {
        return list.isShown() ? list.getChildCount() : 0;
    }

    /** A customer's phone: its mobile number and the app's stored values on it. */
    static class Customer {
        String mobile = mobile();
        Map<String, ?> values = new HashMap<>();
    }

    /** Runs the steps on the customer's phone (its stored values), then gives the grocery's values back. */
    void onPhone(Customer customer, Runnable steps) {
        SharedPreferences store = host.getSharedPreferences("MyBasketPreferences", 0);
        Map<String, ?> grocery = new HashMap<>(store.getAll());
        put(store, customer.values.isEmpty() ? grocery : customer.values);
        steps.run();
        customer.values = new HashMap<>(store.getAll());
        put(store, grocery);
    }

    private static void put(SharedPreferences store, Map<String, ?> values) {
        SharedPreferences.Editor editor = store.edit().clear();
        for (Map.Entry<String, ?> value : values.entrySet())
            if (value.getValue() instanceof Boolean) editor.putBoolean(value.getKey(), (Boolean) value.getValue());
            else editor.putString(value.getKey(), (String) value.getValue());
        editor.commit();
    }

    /** A new customer signs up on its phone. */
    Customer customer() {
        Customer customer = new Customer();
        onPhone(customer, () -> signUp(customer.mobile));
        return customer;
    }

    /** The customer orders these items (two of each, size "box") from the grocery, to be delivered at (lat, lng). */
    Order placeOrder(Customer customer, double lat, double lng, String... items) {
        String[] rows = new String[items.length * 3];
        for (int i = 0; i < items.length; i++) {
            rows[3 * i] = items[i];
            rows[3 * i + 1] = "2";
            rows[3 * i + 2] = "box";
        }
        onPhone(customer, () -> placeOrder(groceryId, lat, lng, customer.mobile, rows));
        return AppConstants.order;
    }
}
