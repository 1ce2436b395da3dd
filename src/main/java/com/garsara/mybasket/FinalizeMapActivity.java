/*
 * Shows a delivery order's grocery and customer positions on a map, draws the driving route
 * between them and shows the order total, all from the shared AppConstants.order. onCreate binds
 * the layout, fills the labels and order fields, and asks the MapFragment for its map. Once the
 * map exists, onMapReady places both markers and starts DownloadTask, which fetches the Directions
 * JSON off the UI thread and hands it to ParserTask. ParserTask parses it off the UI thread, then
 * on the UI thread draws the route and fits the camera to the origin and dest fields set in
 * onMapReady.
 */
package com.garsara.mybasket;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.garsara.mybasket.api.DirectionsJSONParser;
import com.garsara.mybasket.common.AppConstants;
import com.garsara.mybasket.common.Preferences;
import com.garsara.mybasket.databinding.ActivityFinalizeMapBinding;
import com.garsara.mybasket.modules.Order;
import com.garsara.mybasket.modules.OrderItem;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.squareup.picasso.Picasso;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * The activity is its own OnMapReadyCallback, so onMapReady runs only after onCreate has requested
 * the map and the fragment has one ready.
 */
public class FinalizeMapActivity extends AppCompatActivity implements OnMapReadyCallback {

    private String TAG = getClass().getSimpleName();
    ActivityFinalizeMapBinding binding;
    GoogleMap map;
    /**
     * Route end points parsed from the order in onMapReady; ParserTask reads them again to fit the
     * camera, so they stay null until the map is ready.
     */
    LatLng origin, dest;
    ArrayList<LatLng> markerPoints;
    MapFragment mapFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // DeliveryProcessMapActivity reuses only the map and the route, and sets up its own screen
        if (this instanceof DeliveryProcessMapActivity) return;
        binding = DataBindingUtil.setContentView(FinalizeMapActivity.this
                , R.layout.activity_finalize_map);
        getWindow().getDecorView().setLayoutDirection(AppConstants.getAlignmentView(FinalizeMapActivity.this));
        initView();
        setLabels();
        setScreenData();
        binding.imgNavigate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // take user to Google MAPS
                Order order = AppConstants.order;

                Log.e(TAG, "Grocery : " + order.getGrocery_latitude() + ","
                        + order.getGrocery_longitude());
                Log.e(TAG, "Customer : " + order.getOther_latitude() + ","
                        + order.getOther_longitude());

                Log.e(TAG, "URL : http://maps.google.com/maps?saddr="

                        + order.getGrocery_latitude() + ","
                        + order.getGrocery_longitude()

                        + "&daddr="

                        + order.getOther_latitude() + ","
                        + order.getOther_longitude());


                // The link uses the order's raw latitude and longitude strings, not the parsed
                // LatLng values; for grocery 21.5,39.2 and customer 21.6,39.1 it reads
                // ...maps?saddr=21.5,39.2&daddr=21.6,39.1, and Android hands it to whichever
                // installed app handles that ACTION_VIEW URI.
                final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://maps.google.com/maps?saddr="

                        + order.getGrocery_latitude() + "," + order.getGrocery_longitude()

                        + "&daddr="

                        + order.getOther_latitude() + ","
                        + order.getOther_longitude()));

                startActivity(intent);
            }
        });
    }
    @Override
    protected void onResume() {
        super.onResume();
        AppConstants.loadLebels(FinalizeMapActivity.this);
    }

    private void setLabels() {
        binding.tvLblTotal.setText(AppConstants.baseWords.get("lbl_total_price_text"));
    }

    private void setScreenData() {

        Order order = AppConstants.order;

        binding.tvLocation.setText(order.getOther_location());
        binding.tvOrderNumber.setText(order.getOrder_number());

        // The picture is requested only for a non-empty path; both callbacks only log, so a failed
        // load leaves imgLogo as the layout set it.
        if (!order.getProfile_pic().equals("")) {//set image

            Picasso.with(FinalizeMapActivity.this)
                    .load(order.getProfile_pic())
                    .transform(AppConstants.getTransformation(binding.imgLogo))
                    .into(binding.imgLogo, new com.squareup.picasso.Callback() {
                        @Override
                        public void onSuccess() {
                            Log.e(TAG, "onSuccess(){..}");
                        }

                        @Override
                        public void onError() {
                            Log.e(TAG, "onError(){..}");
                        }
                    });
        }

        // The total is computed after the text fields, from the same shared order.
        calculateTotal();
    }

    private void initView() {

        mapFragment = (MapFragment) getFragmentManager()
                .findFragmentById(R.id.map);
        // getMapAsync returns at once and onMapReady is called later on the main thread, so
        // nothing in onCreate may use the map field yet.
        mapFragment.getMapAsync(FinalizeMapActivity.this);

        // Initializing
        markerPoints = new ArrayList<LatLng>();

        binding.toolbar.imgLogo.setVisibility(View.GONE);
        binding.toolbar.tvHeaderTitle.setText(
                AppConstants.baseWords.get("btn_navigate_map_txt"));
        binding.toolbar.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Adds every item price that is non-empty and greater than zero, then the delivery charge if
     * it is non-empty and positive. Item prices go through Integer.parseInt, so they must be
     * whole-number text, while the charge may have decimals. Example: prices "30", "0" and "" with
     * charge "7.5" give 30 + 7.5 = 37.5, shown as "37.5 " followed by the currency symbol.
     */
    public void calculateTotal() {

        // calculate price
        double total = 0.0;
        for (int i = 0; i < AppConstants.order.getOrderItemArrayList().size(); i++) {

            OrderItem item = AppConstants.order.getOrderItemArrayList().get(i);

            if (!item.getProduct_price().equals("")) {

                if (Integer.parseInt(item.getProduct_price()) > 0) {

                    total = total + Integer.parseInt(item.getProduct_price());
                }
            }
        }

        if (!AppConstants.order.getDelivery_charge().equals("")) {

            if (Double.parseDouble(AppConstants.order.getDelivery_charge()) > 0) {

                total = total + Double.parseDouble(AppConstants.order.getDelivery_charge());
            }
        }

        String lang = Preferences.getValue_String(FinalizeMapActivity.this, "LANGUAGE_CODE");

        String text;

        if (lang.equals("txt_arb")) {
            text = total + " " + AppConstants.baseWords.get("currency_symbol");
        } else
            text = total + " " + AppConstants.baseWords.get("currency_symbol");

        binding.tvTotal.setText(text);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {

        map = googleMap;

        Order order = AppConstants.order;

        Log.e(TAG, "Grocery : " + order.getGrocery_latitude() + ","
                + order.getGrocery_longitude());
        Log.e(TAG, "Customer : " + order.getOther_latitude() + ","
                + order.getOther_longitude());

        // Double.parseDouble throws on empty or non-numeric coordinate text, which would end
        // onMapReady before any marker is added or the route is requested.
        origin = new LatLng(Double.parseDouble(order.getGrocery_latitude())
                , Double.parseDouble(order.getGrocery_longitude()));

        dest = new LatLng(Double.parseDouble(order.getOther_latitude())
                , Double.parseDouble(order.getOther_longitude()));

        // Remember both route end points
        markerPoints.add(origin);
        markerPoints.add(dest);

        // setting the position of the marker
        MarkerOptions options = new MarkerOptions();
        // One MarkerOptions object serves both markers; each addMarker call builds a marker from
        // the values at that moment, so changing the position and icon afterwards does not move
        // the first marker.
        options.position(origin);
        options.icon(BitmapDescriptorFactory.
                fromResource(R.drawable.ic_marker_green_32_0));
        map.addMarker(options);
        // setting the position of the marker
        options.position(dest);
        options.icon(BitmapDescriptorFactory.
                fromResource(R.drawable.ic_map_pin_blue_32_0dp));
        map.addMarker(options);


        // Getting URL to the Google Directions API
        String url = getDirectionsUrl(origin, dest);

        DownloadTask downloadTask = new DownloadTask();
        // The download and parse run later on other threads, and their final step draws on map,
        // which is why map is assigned at the top of this method.
        downloadTask.execute(url);
    }

    /**
     * The result looks like
     * .../directions/json?origin=24.7,46.6&destination=24.8,46.7&sensor=false&key=KEY. Coordinates come
     * from Double.toString.
     */
    private String getDirectionsUrl(LatLng origin, LatLng dest) {

        // Origin of route
        String str_origin = "origin=" + origin.latitude + "," + origin.longitude;

        // Destination of route
        String str_dest = "destination=" + dest.latitude + "," + dest.longitude;

        // API key parameter
        String key = "key=" + getString(R.string.google_maps_key);

        // Building the parameters to the web service
        String parameters = str_origin + "&" + str_dest + "&sensor=false&" + key;

        // Output format
        String output = "json";

        // Building the url to the web service
        return "https://maps.googleapis.com/maps/api/directions/" + output + "?" + parameters;
    }

    /**
     * A method to download json data from url
     */
    private String downloadUrl(String strUrl) throws IOException {

        // data is replaced only after the whole body has been read, so any failure returns an
        // empty string rather than partial text.
        String data = "";
        InputStream iStream = null;
        HttpURLConnection urlConnection = null;
        try {
            URL url = new URL(strUrl);

            // Creating an http connection to communcate with url
            urlConnection = (HttpURLConnection) url.openConnection();

            // Connecting to url
            urlConnection.connect();

            // Reading data from url
            iStream = urlConnection.getInputStream();

            BufferedReader br = new BufferedReader(new InputStreamReader(iStream));

            StringBuffer sb = new StringBuffer();

            String line = "";
            // readLine drops line terminators, so the body is joined into one line; this does not
            // matter for JSON, where newlines are only whitespace.
            while ((line = br.readLine()) != null) {
                sb.append(line);
            }

            data = sb.toString();

            br.close();

        } catch (Exception e) {

            // Errors from opening, connecting or reading are logged and not rethrown; only the
            // close in the finally block can still throw IOException out of this method.
            Log.d("Exception", e.toString());

        } finally {

            if (iStream != null) iStream.close();
            urlConnection.disconnect();
        }
        return data;
    }


    // Fetches data from url passed

    private class DownloadTask extends AsyncTask<String, Void, String> {

        // Downloading data in non-ui thread
        @Override
        protected String doInBackground(String... url) {

            // For storing data from web service
            String data = "";

            // If downloadUrl throws, data stays empty and is still returned, so ParserTask always
            // runs.
            try {
                // Fetching the data from web service
                data = downloadUrl(url[0]);
            } catch (Exception e) {

                Log.d("Background Task", e.toString());
            }
            return data;
        }

        // Executes in UI thread, after the execution of
        // doInBackground()

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            // A new task object is needed because an AsyncTask instance can be executed only once;
            // the JSON parsing again runs off the UI thread.
            ParserTask parserTask = new ParserTask();

            // Invokes the thread for parsing the JSON data
            parserTask.execute(result);
        }
    }


    private class ParserTask extends AsyncTask<String, Integer, List<List<HashMap<String, String>>>> {

        // Parsing the data in non-ui thread
        @Override
        protected List<List<HashMap<String, String>>> doInBackground(String... jsonData) {

            JSONObject jObject;
            // routes stays null when building or parsing the JSON throws, for example on the empty
            // string from a failed download, and onPostExecute treats null as no route.
            List<List<HashMap<String, String>>> routes = null;

            try {
                jObject = new JSONObject(jsonData[0]);
                // The parser's result is a list of routes, each a list of point maps that
                // onPostExecute reads through the keys "lat" and "lng".
                DirectionsJSONParser parser = new DirectionsJSONParser();

                // Starts parsing data
                routes = parser.parse(jObject);
            } catch (Exception e) {

                e.printStackTrace();
            }
            return routes;
        }

        // Executes in UI thread, after the parsing process

        @Override
        protected void onPostExecute(List<List<HashMap<String, String>>> result) {
            ArrayList<LatLng> points = null;
            PolylineOptions lineOptions = null;

            // Traversing through all the routes (none when parsing failed)
            for (int i = 0; result != null && i < result.size(); i++) {
                // Each route gets fresh objects, so when the loop ends lineOptions holds only the
                // points of the final route in the list.
                points = new ArrayList<>();
                lineOptions = new PolylineOptions();

                // Fetching i-th route
                List<HashMap<String, String>> path = result.get(i);

                // Fetching all the points in i-th route
                for (int j = 0; j < path.size(); j++) {
                    HashMap<String, String> point = path.get(j);

                    double lat = Double.parseDouble(point.get("lat")); //latitude
                    double lng = Double.parseDouble(point.get("lng")); // longitude
                    LatLng position = new LatLng(lat, lng);

                    Log.e(TAG, j + ". Root LatLng  : " + lat + "," + lng);

                    points.add(position);
                }

                lineOptions.addAll(points);
                // Polyline width is given in screen pixels.
                lineOptions.width(15);
                lineOptions.color(Color.parseColor("#0F7FC1"));
            }

            // Drawing polyline in the Google Map for the last route
            if (lineOptions != null) {

                map.addPolyline(lineOptions);
            } else {
                // A null or empty route list leaves lineOptions null, so the localized
                // msg_root_not_found toast appears instead of a line.
                Toast.makeText(FinalizeMapActivity.this, AppConstants.baseWords.get(
                        "msg_root_not_found"), Toast.LENGTH_SHORT).show();
            }

            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            builder.include(origin);
            builder.include(dest);

            // The bounds cover only the two end points, padded by 100 pixels, and the camera is
            // fitted to them whether or not a route was drawn.
            CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(builder.build(), 100);
            map.moveCamera(cu);
            map.animateCamera(cu);
        }
    }
}
