package com.garsara.mybasket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.garsara.mybasket.common.AppConstants;
import com.garsara.mybasket.common.WebServices;
import com.garsara.mybasket.fragment.CurrentOrderFrag;
import com.garsara.mybasket.fragment.OrderHistoryFrag;
import com.garsara.mybasket.modules.Order;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** J14: the grocery's home: order tabs filled from the server, the open/closed switch, reloads on a push, the drawer. */
public class GroceryHomeTest extends GroceryJobBase {
    /** The list of the tab at this position (0 current orders, 1 order history). */
    static RecyclerView list(GMainActivity home, int tab) {
        for (Fragment page : home.getSupportFragmentManager().getFragments())
            if ((tab == 0 ? CurrentOrderFrag.class : OrderHistoryFrag.class).isInstance(page))
                return page.getView().findViewById(R.id.recyclerView);
        throw new AssertionError("no tab " + tab);
    }

    /** A tap on the tab's title in the tab strip. */
    static void showTab(GMainActivity home, int tab) {
        ViewGroup strip = (ViewGroup) ((ViewGroup) home.findViewById(R.id.tabs)).getChildAt(0);
        click(strip.getChildAt(tab));
        settle(600);
    }

    @Test
    public void tabsShowTheServersOrdersAndTheSwitchClosesTheStore() throws Exception {
        registerGrocery();
        Customer customer = customer();
        placeOrder(customer, LAT + 0.01, LNG, "Milk");
        Order rejected = placeOrder(customer, LAT + 0.01, LNG, "Bread");
        WebServices.generateJwt(host, groceryId); // the grocery's earlier session rejected one
        action("cancleOrder", rejected.getOrder_id());

        GMainActivity home = openHome();
        String strip = texts(home.findViewById(R.id.tabs));
        assertTrue(strip, strip.contains("Current orders") && strip.contains("Order history"));
        waitUntil("the current order", () -> rows(list(home, 0)) == 1);
        String row = texts(list(home, 0));
        assertTrue(row, row.contains("Customer " + customer.mobile) && row.contains("King Fahd Road"));
        showTab(home, 1);
        waitUntil("the rejected order", () -> rows(list(home, 1)) == 1);
        showTab(home, 0);

        assertEquals("1", pref("ACTIVE_FLAG"));
        click(home.findViewById(R.id.switchCompat));
        waitUntil("the closed store", () -> pref("ACTIVE_FLAG").equals("0"));
        assertEquals("Your grocery is closed now.", ShadowToast.getTextOfLatestToast());
        String[] flag = {null};
        onPhone(customer, () -> flag[0] = nearbyStore(groceryId, LAT, LNG).getActive_flag());
        assertEquals("0", flag[0]); // the customer's map shows it as closed
    }

    @Test
    public void theDrawerChangesTheLanguageAndLogsOut() throws Exception {
        registerGrocery();
        GMainActivity home = openHome();
        click(home.findViewById(R.id.imgBack));
        CustomerMapTest.slide(home);
        String drawer = texts(home.findViewById(R.id.drawer));
        assertTrue(drawer, drawer.contains("Shop " + username) && drawer.contains("Owner"));
        click(home.findViewById(R.id.relChangeLanguage));
        SplashActivityTest.pickLanguage(1);
        follow(SplashActivity.class);
        assertTrue(home.isFinishing());
        assertEquals("txt_arb", pref("LANGUAGE_CODE"));
        assertTrue(AppConstants.isNeedReloadCurrentOrder && AppConstants.isNeedReloadOrderHistory);

        settle(4100);
        GMainActivity arabic = follow(GMainActivity.class);
        assertEquals(View.LAYOUT_DIRECTION_RTL, arabic.getWindow().getDecorView().getLayoutDirection());
        click(arabic.findViewById(R.id.imgBack));
        CustomerMapTest.slide(arabic);
        click(arabic.findViewById(R.id.relLogout));
        follow(CLoginActivity.class);
        assertTrue(arabic.isFinishing());
        assertEquals("", pref("SESSION"));
    }

    @Test
    public void aPushReloadsOnlyTheShownTabAndOnlyWhenItsFlagIsSet() throws Exception {
        registerGrocery();
        Customer customer = customer();
        placeOrder(customer, LAT, LNG, "Milk");
        GMainActivity home = openHome();
        waitUntil("the first order", () -> rows(list(home, 0)) == 1);
        assertFalse(AppConstants.isNeedReloadCurrentOrder);
        AppConstants.isNeedReloadMyOrder = false;

        placeOrder(customer, LAT, LNG, "Milk");
        push("text", "hello"); // no order status: the shown tab is only redrawn
        assertEquals(1, rows(list(home, 0)));

        showTab(home, 1);
        assertFalse(AppConstants.isNeedReloadOrderHistory);
        push("order_status", "1"); // marks the current tab, which is not shown
        assertTrue(AppConstants.isNeedReloadCurrentOrder);
        assertEquals(1, AppConstants.currentOrderArrayList.size());
        showTab(home, 0);
        waitUntil("the reloaded tab", () -> rows(list(home, 0)) == 2);
        assertFalse(AppConstants.isNeedReloadCurrentOrder);

        push("order_status", "5"); // a delivered order marks both; the hidden history waits
        assertFalse(AppConstants.isNeedReloadCurrentOrder);
        assertTrue(AppConstants.isNeedReloadOrderHistory);
        assertFalse("a customer's list only", AppConstants.isNeedReloadMyOrder);
    }
}
