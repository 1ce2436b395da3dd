package com.garsara.mybasket.common;

/**
 * Implemented by the current orders tab: loadFragData(true) reloads from the server with a
 * progress dialog, notifyData() redraws the list.
 */
public interface UINotifierCurrentOrder {
    void loadFragData(boolean isRefresh);

    void notifyData();
}
