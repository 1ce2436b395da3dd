/*
 * Exercises the grocery home against the live stub server: the two order tabs, their paging,
 * pull-to-refresh failures, the open/closed switch, push-driven reloads and the drawer. Orders are
 * placed on customer "phones" whose stored preferences are swapped in and out, then the grocery
 * logs in and the tabs are read through their fragments' lists. The reload flags in AppConstants
 * are shared with the app, and several assertions read and reset them between pushes. Network
 * failures are produced by clearing the active network or pointing the default proxy at a closed
 * port, and both are restored afterwards.
 */
package com.garsara.mybasket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.garsara.mybasket.common.AppConstants;
import com.garsara.mybasket.common.WebServices;
import com.garsara.mybasket.fragment.CurrentOrderFrag;
import com.garsara.mybasket.fragment.OrderHistoryFrag;
import com.garsara.mybasket.modules.Order;

import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.net.ProxySelector;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The grocery's home: order tabs filled from the server, the open/closed switch, reloads on a push, the drawer. */
public class GroceryHomeTest extends GroceryJobBase {
    /** The list of the tab at this position (0 current orders, 1 order history). */
    static RecyclerView list(GMainActivity home, int tab) {
        // Tab 0 matches the current-orders fragment and any other number matches the history
        // fragment. The first matching page found supplies the list.
        for (Fragment page : home.getSupportFragmentManager().getFragments())
            if ((tab == 0 ? CurrentOrderFrag.class : OrderHistoryFrag.class).isInstance(page))
                return page.getView().findViewById(R.id.recyclerView);
        throw new AssertionError("no tab " + tab);
    }

    /** A tap on the tab's title in the tab strip. */
    static void showTab(GMainActivity home, int tab) {
        // The tab strip's first child holds one title view per tab, in tab order.
        ViewGroup strip = (ViewGroup) ((ViewGroup) home.findViewById(R.id.tabs)).getChildAt(0);
        click(strip.getChildAt(tab));
        // Gives the pager time to finish moving to the chosen page before its list is read.
        settle(600);
    }

    /** A person pulls the tab's list down and lets go; whether its refresh spinner still turns then. */
    static boolean pull(GMainActivity home, int tab) throws Exception {
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) list(home, tab).getParent();
        long t = SystemClock.uptimeMillis();
        // Sends 17 events from y=100 to y=900 in steps of 50: a DOWN, 15 MOVEs and an UP, each
        // timed y milliseconds after the start, so the drag spans 800 pixels.
        for (int y = 100; y <= 900; y += 50)
            swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + y, y == 100 ? MotionEvent.ACTION_DOWN : y == 900 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE, 100, y, 0));
        settle(500); // the spinner moves to its place
        // The spinner is whichever of the layout's first two children is not the list.
        View spinner = swipe.getChildAt(0) == list(home, tab) ? swipe.getChildAt(1) : swipe.getChildAt(0);
        Method end = View.class.getDeclaredMethod("onAnimationEnd"); // a device's next frame tells the spinner its move ended
        end.setAccessible(true);
        end.invoke(spinner);
        settle(100);
        // True means a refresh is still running; false means the load ended or never started.
        return swipe.isRefreshing();
    }

    /** The list's first page of 20 orders, then the rest once it is scrolled to its end: their ids, none twice. */
    static List<String> pages(RecyclerView list, List<Order> orders) {
        // Waits for exactly 20 items. The later settle and re-check prove that no second page
        // loads until the list is scrolled.
        waitUntil("the first page", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 20);
        settle(500);
        assertEquals(20, list.getAdapter().getItemCount());
        // Scrolls far past the end so the list asks for its next page.
        list.scrollBy(0, 100000);
        // Twenty-one orders exist, so the second page brings only the one that remains.
        waitUntil("the next page", () -> list.getAdapter().getItemCount() == 21);
        List<String> ids = new ArrayList<>();
        for (Order order : orders) ids.add(order.getOrder_id());
        // All 21 ids are distinct, so no order is repeated across the two pages.
        assertEquals(21, new HashSet<>(ids).size());
        return ids;
    }

    @Test
    public void tabsShowTheServersOrdersAndTheSwitchClosesTheStore() throws Exception {
        registerGrocery();
        Customer customer = customer();
        // Both orders are placed 0.01 degrees of latitude north of the store.
        placeOrder(customer, LAT + 0.01, LNG, "Milk");
        Order rejected = placeOrder(customer, LAT + 0.01, LNG, "Bread");
        WebServices.generateJwt(host, groceryId); // the grocery's earlier session rejected one
        // A rejected order leaves the current tab and appears only in order history.
        action("cancleOrder", rejected.getOrder_id());

        GMainActivity home = openHome();
        String strip = texts(home.findViewById(R.id.tabs));
        assertTrue(strip, strip.contains("Current orders") && strip.contains("Order history"));
        waitUntil("the current order", () -> rows(list(home, 0)) == 1);
        String row = texts(list(home, 0));
        // The current row shows the customer's name built from their mobile number, and a street
        // address.
        assertTrue(row, row.contains("Customer " + customer.mobile) && row.contains("King Fahd Road"));
        assertTrue(AppConstants.currentOrderArrayList.get(0).getProfile_pic().startsWith("https://")); // fetched over https
        showTab(home, 1);
        waitUntil("the rejected order", () -> rows(list(home, 1)) == 1);
        // The history row stores the delivery longitude as the string form of LNG.
        assertEquals(String.valueOf(LNG), AppConstants.orderHistoryArrayList.get(0).getOther_longitude());
        showTab(home, 0);

        assertEquals("1", pref("ACTIVE_FLAG"));
        click(home.findViewById(R.id.switchCompat));
        // The switch's change is saved only after the server answers, so the test waits for the
        // stored flag to turn "0".
        waitUntil("the closed store", () -> pref("ACTIVE_FLAG").equals("0"));
        assertEquals("Your grocery is closed now.", ShadowToast.getTextOfLatestToast());
        // A one-element array lets the lambda hand back the value it reads on the customer's
        // phone.
        String[] flag = {null};
        onPhone(customer, () -> flag[0] = nearbyStore(groceryId, LAT, LNG).getActive_flag());
        assertEquals("0", flag[0]); // the customer's map shows it as closed
    }

    @Test
    public void theDrawerChangesTheLanguageAndLogsOut() throws Exception {
        registerGrocery();
        GMainActivity home = openHome();
        // The back image opens the drawer, and the slide finishes its opening so its contents can
        // be read.
        click(home.findViewById(R.id.imgBack));
        CustomerMapTest.slide(home);
        String drawer = texts(home.findViewById(R.id.drawer));
        assertTrue(drawer, drawer.contains("Shop " + username) && drawer.contains("Owner"));
        click(home.findViewById(R.id.relChangeLanguage));
        // Choosing the second language leads to the Arabic code, which restarts the app through
        // the splash screen.
        SplashActivityTest.pickLanguage(1);
        follow(SplashActivity.class);
        assertTrue(home.isFinishing());
        assertEquals("txt_arb", pref("LANGUAGE_CODE"));
        // Changing the language marks both tabs for a full reload in the new language.
        assertTrue(AppConstants.isNeedReloadCurrentOrder && AppConstants.isNeedReloadOrderHistory);

        // After 4100 ms of settled time the splash screen has passed on to the grocery home.
        settle(4100);
        GMainActivity arabic = follow(GMainActivity.class);
        assertEquals(View.LAYOUT_DIRECTION_RTL, arabic.getWindow().getDecorView().getLayoutDirection());
        click(arabic.findViewById(R.id.imgBack));
        CustomerMapTest.slide(arabic);
        click(arabic.findViewById(R.id.relLogout));
        follow(CLoginActivity.class);
        assertTrue(arabic.isFinishing());
        // Logging out empties the stored session and returns to the customer login screen.
        assertEquals("", pref("SESSION"));
    }

    @Test
    public void aPushReloadsOnlyTheShownTabAndOnlyWhenItsFlagIsSet() throws Exception {
        registerGrocery();
        Customer customer = customer();
        placeOrder(customer, LAT, LNG, "Milk");
        GMainActivity home = openHome();
        waitUntil("the first order", () -> rows(list(home, 0)) == 1);
        // A completed load clears its tab's reload flag.
        assertFalse(AppConstants.isNeedReloadCurrentOrder);
        // Cleared here so the last assertion can show that grocery pushes never set the customer's
        // list flag.
        AppConstants.isNeedReloadMyOrder = false;

        placeOrder(customer, LAT, LNG, "Milk");
        push("text", "hello"); // no order status: the shown tab is only redrawn
        // The second order is on the server, yet the row count stays 1 because the push carried no
        // status.
        assertEquals(1, rows(list(home, 0)));

        showTab(home, 1);
        assertFalse(AppConstants.isNeedReloadOrderHistory);
        push("order_status", "1"); // marks the current tab, which is not shown
        assertTrue(AppConstants.isNeedReloadCurrentOrder);
        // The hidden current tab is only flagged; its list still holds the one order loaded
        // before.
        assertEquals(1, AppConstants.currentOrderArrayList.size());
        showTab(home, 0);
        // Showing a flagged tab reloads it, which picks up the second order and clears the flag.
        waitUntil("the reloaded tab", () -> rows(list(home, 0)) == 2);
        assertFalse(AppConstants.isNeedReloadCurrentOrder);

        push("order_status", "5"); // a delivered order marks both; the hidden history waits
        // The shown current tab reloads at once, so its flag is already cleared again.
        assertFalse(AppConstants.isNeedReloadCurrentOrder);
        assertTrue(AppConstants.isNeedReloadOrderHistory);
        assertFalse("a customer's list only", AppConstants.isNeedReloadMyOrder);
    }

    @Test
    public void bothTabsLoadTwentyOrdersAtATimeAndTheNextPageAtTheListsEnd() throws Exception {
        registerGrocery();
        Customer customer = customer();
        for (int i = 0; i < 21; i++) placeOrder(customer, LAT, LNG, "Milk");
        GMainActivity home = openHome();
        List<String> ids = pages(list(home, 0), AppConstants.currentOrderArrayList);
        // Rejecting every order moves all 21 of them into history.
        for (String id : ids) action("cancleOrder", id);
        showTab(home, 1);
        // History pages through the same ids in the same order as the current tab did.
        assertEquals(ids, pages(list(home, 1), AppConstants.orderHistoryArrayList));
    }

    @Test
    public void aPullToRefreshThatCannotLoadStopsItsSpinner() throws Exception {
        registerGrocery();
        Customer customer = customer();
        placeOrder(customer, LAT, LNG, "Milk");
        WebServices.generateJwt(host, groceryId);
        action("cancleOrder", placeOrder(customer, LAT, LNG, "Bread").getOrder_id());
        GMainActivity home = openHome(); // a list with a row can be pulled
        // The network info and the default proxy are saved here so each can be restored after it
        // is broken.
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();
        ProxySelector system = ProxySelector.getDefault();
        for (int tab = 0; tab < 2; tab++) {
            showTab(home, tab);
            RecyclerView list = list(home, tab);
            waitUntil("the order", () -> rows(list) == 1);
            shadowOf(cm).setActiveNetworkInfo(null); // offline: no request runs
            // With no network no request is sent, so the spinner must already have stopped.
            assertFalse(pull(home, tab));
            assertEquals("Please check internet connectivity", dialogMessage());
            pressOk();
            shadowOf(cm).setActiveNetworkInfo(network);
            ProxySelector.setDefault(ProxySelector.of(new InetSocketAddress("127.0.0.1", 1))); // the server cannot be reached
            try {
                pull(home, tab);
                // The request fails on the closed port, which brings up the app's generic API
                // error dialog.
                assertEquals(home.getString(R.string.something_was_wrong_with_api), dialogMessage());
                // The failed request still stops the spinner, so the list can be pulled again.
                assertFalse(((SwipeRefreshLayout) list.getParent()).isRefreshing());
                pressOk();
            } finally {
                // Restored even if an assertion fails, so later tests reach the stub server.
                ProxySelector.setDefault(system);
            }
        }
    }
}
