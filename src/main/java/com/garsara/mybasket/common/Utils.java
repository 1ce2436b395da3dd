package com.garsara.mybasket.common;

/**
 * The grocery home's two tab fragments, registered here so GMainActivity can reload or redraw
 * them.
 */
public class Utils {
    public static UINotifierCurrentOrder uiNotifierCurrentOrder;
    public static UINotifierOrderHistory uiNotifierOrderHistory;
}
