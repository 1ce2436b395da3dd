/*
 * Stand-in for Google Play services' com.google.android.gms.maps.GoogleMap (play-services-maps).
 * Play services need the Google Play services app on a device, so this project carries a plain stand-in.
 * The map keeps its markers, polylines, camera centre and the app's listeners; it draws no tiles.
 * Marker.showInfoWindow shows the view from the app's InfoWindowAdapter (getInfoWindow, else
 * getInfoContents; nothing when both give null) inside the MapFragment's view. As on a device the window
 * is one picture: it takes every touch, and a click on it calls OnInfoWindowClickListener.onInfoWindowClick.
 * One window shows at a time. getMarkers(), getPolylines() and getCameraTarget() are additions for the host and
 * tests: the markers and lines on the map, and where the camera points.
 */
package com.google.android.gms.maps;

import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GoogleMap {
    /** The MapFragment's view; set when the fragment makes it. */
    FrameLayout view;
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private LatLng cameraTarget = new LatLng(0, 0);
    private InfoWindowAdapter infoWindowAdapter;
    private OnInfoWindowClickListener onInfoWindowClickListener;
    private FrameLayout shownWindow;
    private Marker shownMarker;

    GoogleMap() {
    }

    public List<Marker> getMarkers() {
        return Collections.unmodifiableList(markers);
    }

    /** An addition for the host and tests, as getMarkers(): the lines on the map. */
    public List<Polyline> getPolylines() {
        return Collections.unmodifiableList(polylines);
    }

    /** An addition for the host and tests, as getMarkers(): where the camera points. */
    public LatLng getCameraTarget() {
        return cameraTarget;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new MapMarker(options);
        markers.add(marker);
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options);
        polylines.add(polyline);
        return polyline;
    }

    public void clear() {
        hideWindow();
        markers.clear();
        polylines.clear();
    }

    public void moveCamera(CameraUpdate update) {
        if (update.target != null) {
            cameraTarget = update.target;
        }
    }

    /** Nothing is drawn, so the camera arrives at once. */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public void animateCamera(CameraUpdate update, int durationMs, CancelableCallback callback) {
        moveCamera(update);
        if (callback != null) {
            callback.onFinish();
        }
    }

    public void setMyLocationEnabled(boolean enabled) {
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        onInfoWindowClickListener = listener;
    }

    private void showWindow(final Marker marker) {
        hideWindow();
        if (view == null || infoWindowAdapter == null) {
            return;
        }
        View content = infoWindowAdapter.getInfoWindow(marker);
        if (content == null) {
            content = infoWindowAdapter.getInfoContents(marker);
        }
        if (content == null) {
            return;
        }
        if (content.getParent() != null) {
            ((ViewGroup) content.getParent()).removeView(content);
        }
        FrameLayout window = new FrameLayout(view.getContext()) {
            @Override
            public boolean onInterceptTouchEvent(MotionEvent event) {
                return true;
            }
        };
        window.addView(content);
        window.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onInfoWindowClickListener != null) {
                    onInfoWindowClickListener.onInfoWindowClick(marker);
                }
            }
        });
        view.addView(window, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        shownWindow = window;
        shownMarker = marker;
    }

    private void hideWindow() {
        if (shownWindow != null) {
            view.removeView(shownWindow);
        }
        shownWindow = null;
        shownMarker = null;
    }

    private class MapMarker extends Marker {
        MapMarker(MarkerOptions options) {
            super(options, view != null ? view.getContext() : null);
        }

        @Override
        public void showInfoWindow() {
            showWindow(this);
        }

        @Override
        public void hideInfoWindow() {
            if (shownMarker == this) {
                hideWindow();
            }
        }

        @Override
        public boolean isInfoWindowShown() {
            return shownMarker == this;
        }
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface CancelableCallback {
        void onFinish();
    }
}
