package com.garsara.mybasket.common;

/**
 * Implemented by the order history tab: loadFragData(true) reloads from the server with a
 * progress dialog, notifyData() redraws the list.
 */
public interface UINotifierOrderHistory {
    void loadFragData(boolean isRefresh);

    void notifyData();
}
