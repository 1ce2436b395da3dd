/*
 * Stand-in for Google Play services' com.google.android.gms.maps.MapFragment (play-services-maps).
 * Play services need the Google Play services app on a device, so this project carries a plain stand-in.
 * The fragment's view is a plain light grey area standing for the map; it holds one GoogleMap, which shows
 * its info windows in that area. getMapAsync hands the map over on the main looper, after the caller's
 * current step, as on a device.
 */
package com.google.android.gms.maps;

import android.app.Fragment;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class MapFragment extends Fragment {
    private final GoogleMap map = new GoogleMap();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout view = new FrameLayout(inflater.getContext());
        view.setBackgroundColor(0xFFE0E0E0);
        map.view = view;
        return view;
    }

    public void getMapAsync(final OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onMapReady(map);
            }
        });
    }
}
