/*
 * Shows a map with the user's position and nearby grocery stores, plus a side menu for orders,
 * language and logout. onCreate starts the map load and the Play services client. Once the client
 * connects and fine-location permission is held, a location settings check runs, and fused
 * location updates begin either directly or after the user fixes the settings. The first fix that
 * comes after the map is ready centres the camera and fetches the stores, and the API callback
 * draws one marker per store from the shared AppConstants list. Each marker carries its store's
 * fields in an "@"-joined snippet that the info window adapter and the click listener split apart
 * again.
 */
package com.garsara.mybasket;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.garsara.mybasket.api.GetGroceryStoreApi;
import com.garsara.mybasket.api.GetLabelsApi;
import com.garsara.mybasket.api.GetLanguagesApi;
import com.garsara.mybasket.common.AppConstants;
import com.garsara.mybasket.common.DialogManager;
import com.garsara.mybasket.common.Preferences;
import com.garsara.mybasket.databinding.ActivityCmainBinding;
import com.garsara.mybasket.modules.GroceryStore;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.places.Places;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

/*
* This activity use to show map, Show current location and Grocery Store markers
*/
public class CMainActivity extends AppCompatActivity implements OnMapReadyCallback, LocationListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
    private final String TAG = getClass().getSimpleName();
    /**
     * Request code that onRequestPermissionsResult matches to recognise the answer to the
     * fine-location request made in getLocationPermission.
     */
    private final int REQUEST_CODE_ASK_LOCATION_PERMISSIONS = 124;
    /**
     * Request code passed to startResolutionForResult in enableGPSDialog, so that onActivityResult
     * can pick out the answer from the location settings dialog.
     */
    static final int REQUEST_LOCATION = 199;
    ActivityCmainBinding binding;
    MapFragment mapFragment;
    GoogleMap map;
    LocationRequest mLocationRequest;
    private GoogleApiClient mGoogleApiClient;
    /**
     * Pending answer of the latest location settings check; it is replaced each time
     * enableGPSDialog gets past its guard.
     */
    com.google.android.gms.common.api.PendingResult<LocationSettingsResult> result;
    private Handler mUiHandler = new Handler();
    /**
     * Wait in milliseconds before a postponed settings check or update request. It grows by 2000
     * after each use and is shared by both result handlers: a permission grant waits 2000 ms and
     * leaves 4000, so a following settings OK waits 4000 ms and leaves 6000.
     */
    int delay = 2000;
    /**
     * Last known position, 0.0 and 0.0 until the first fix arrives. The current-location button
     * and the refresh button both read it, so before any fix they use those zeros.
     */
    double latitude, longitude;
    /**
     * flagLocationCalled makes the first usable fix the only one that moves the camera and loads
     * stores. flagRegister tracks whether myReceiver is registered, so it is registered and
     * unregistered at most once.
     */
    boolean flagLocationCalled = false, flagRegister = false;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering a receiver that is not registered throws, so the flag guards the call and
        // is then cleared.
        if (flagRegister) {
            unregisterReceiver(myReceiver);
            flagRegister = false;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_cmain);
        // Layout direction comes from AppConstants.getAlignmentView, so the drawer side follows
        // the chosen language's direction.
        getWindow().getDecorView().setLayoutDirection(AppConstants.getAlignmentView(this));
        iniView();
        setLabels();
        if (!flagRegister) {
            // Listens for broadcasts whose action is "INTENT_FILTER"; myReceiver only logs them.
            registerReceiver(myReceiver, new IntentFilter("INTENT_FILTER"));
            flagRegister = true;
        }
        // The client must exist before getLocationPermission runs; its onConnected makes the
        // location request that enableGPSDialog needs.
        buildGoogleApiClient();
        getLocationPermission();
        Log.e(TAG, "Role : " + Preferences.getValue_String(CMainActivity.this, "ROLE"));

        binding.drawer.drawer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.navDrawer.closeDrawer(Gravity.START);
            }
        });
        binding.toolbar.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.navDrawer.openDrawer(Gravity.START);
            }
        });
        binding.drawer.relLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logout empties the stored session, opens the login screen and finishes this
                // activity, so going back does not return to the map.
                Preferences.setValue(CMainActivity.this, "SESSION", "");
                startActivity(new Intent(CMainActivity.this, CLoginActivity.class));
                finish();
            }
        });

        binding.drawer.relHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.navDrawer.closeDrawer(Gravity.START);
            }
        });
        binding.drawer.relMyOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.navDrawer.closeDrawer(Gravity.START);
                startActivity(new Intent(CMainActivity.this, MyOrderActivity.class));
            }
        });
        binding.drawer.relMyOrderHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.navDrawer.closeDrawer(Gravity.START);
                startActivity(new Intent(CMainActivity.this, MyOrderHistory.class));
            }
        });
        binding.drawer.relChangeLanguage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.navDrawer.closeDrawer(Gravity.START);
                // The request carries the current language_id plus the identity suffix from
                // AppConstants.getIdentity. The dialog opens from the API callback, and the result
                // string is ignored.
                String parameter = "&language_id=" + Preferences.getValue_String(CMainActivity.this, "language_id");
                parameter = parameter + AppConstants.getIdentity(CMainActivity.this);
                new GetLanguagesApi(parameter, CMainActivity.this, new GetLanguagesApi.OnResultReceived() {
                    @Override
                    public void onResult(String result) {
                        showLanguageDialog();
                    }
                }, true);
            }
        });
        binding.imgCurrentLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Jumps to the stored position at zoom 15, then animates the zoom to 15 over 2000
                // ms.
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(
                        new LatLng(latitude, longitude), 15));
                map.animateCamera(CameraUpdateFactory.zoomTo(15), 2000, null);
            }
        });
        binding.toolbar.imgOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The refresh icon asks for stores again at the last stored position, which
                // redraws all markers through addMarker.
                getGroceryStore(latitude, longitude);
            }
        });
    }

    /*
    * Initialize basic UI
    */
    private void iniView() {
        // getMapAsync answers later through onMapReady, so map stays null until then. The methods
        // that read it, such as locationButtonEnable and onLocationChanged, check for null.
        mapFragment = (MapFragment) getFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);
        // The toolbar's back slot shows a menu icon and opens the drawer (see onCreate). The
        // option slot becomes a refresh button.
        binding.toolbar.imgBack.setImageResource(R.drawable.ic_menu_32_4dp);
        binding.toolbar.imgLogo.setVisibility(View.VISIBLE);
        binding.toolbar.tvHeaderTitle.setVisibility(View.GONE);
        binding.toolbar.imgOption.setVisibility(View.VISIBLE);
        binding.toolbar.imgOption.setImageResource(R.drawable.ic_refresh_black_24dp);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, so labels and the drawer's name and email pick up
        // changes saved elsewhere in Preferences.
        AppConstants.loadLebels(CMainActivity.this);
        binding.drawer.tvUserName.setText(Preferences.getValue_String(this, "NAME"));
        binding.drawer.tvEmail.setText(Preferences.getValue_String(this, "EMAIL"));
    }

    //    method use to show label values
    private void setLabels() {
        // Every text is looked up by key in AppConstants.baseWords. This runs only in onCreate, so
        // a new language shows once the activity is recreated, which showLanguageDialog does by
        // restarting through SplashActivity.
        binding.drawer.tvHome.setText(AppConstants.baseWords.get("text_menu_home"));
        binding.drawer.tvMyOrder.setText(AppConstants.baseWords.get("text_menu_my_order"));
        binding.drawer.tvMyOrderHistory.setText(AppConstants.baseWords.get("text_menu_order_history"));
        binding.drawer.tvChangeLanguage.setText(AppConstants.baseWords.get("text_change_language"));
        binding.drawer.tvLogout.setText(AppConstants.baseWords.get("text_menu_logout"));
    }

    /*
    Map ready method keeps the map and enables the my-location button
    */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Once the map exists, the my-location layer can be turned on if permission is already
        // held. If permission comes later, the settings check success path calls
        // locationButtonEnable again.
        map = googleMap;
        locationButtonEnable();
    }

    /*
    * method use to add custom markers
    */
    private void addMarker() {
        // Called from the store API callback, which may come back before the map is ready; in that
        // case nothing is drawn.
        if (map != null) {
            // A new adapter, with its own inflated view, is set on every call.
            map.setInfoWindowAdapter(new CustomInfoWindowAdapter());

            // Old markers are cleared on every answer, so an empty result leaves no store on the map.
            map.clear();
            if (AppConstants.groceryStoreArrayList.size() > 0) {
                String strMarkerSnippet = "", strLocationName = "", strRatings = "", strActiveStatus = "", strLogo = "", strGroceryId = "";
                GroceryStore groceryStore = null;
                LatLngBounds.Builder builder = new LatLngBounds.Builder();
                for (int mCount = 0; mCount < AppConstants.groceryStoreArrayList.size(); mCount++) {
                    groceryStore = AppConstants.groceryStoreArrayList.get(mCount);
                    strGroceryId = groceryStore.getGrocery_id();
                    strLocationName = groceryStore.getGrocery_name();
                    strRatings = groceryStore.getRating();
                    strActiveStatus = groceryStore.getActive_flag();
                    strLogo = groceryStore.getProfile_pic();

                    // snippet: position@grocery id@location@rating@active flag@logo url
                    strMarkerSnippet = mCount + "@" + strGroceryId + "@" + groceryStore.getLocation() + "@" + strRatings + "@" + strActiveStatus + "@" + strLogo;
                    LatLng latLng = new LatLng(Double.parseDouble(groceryStore.getLatitude()), Double.parseDouble(groceryStore.getLongitude()));
                    builder.include(latLng);
                    // Active stores, whose flag is "1", get the green marker. Every other flag
                    // value gets the red one.
                    map.addMarker(new MarkerOptions().position(latLng).title(strLocationName).snippet(strMarkerSnippet).icon(BitmapDescriptorFactory.fromResource(strActiveStatus.equals("1") ? R.drawable.ic_marker_green_32_4 : R.drawable.ic_marker_red_32_4)));
                }

                // The camera goes to the user's stored position at zoom 13, not to the stores.
                LatLng latLng = new LatLng(latitude, longitude);
                map.moveCamera(CameraUpdateFactory.newLatLng(latLng));
                map.animateCamera(CameraUpdateFactory.zoomTo(13));
                map.setOnInfoWindowClickListener(new GoogleMap.OnInfoWindowClickListener() {
                    @Override
                    public void onInfoWindowClick(Marker marker) {
                        String strSnippet = marker.getSnippet();
                        String strSnippetArr[] = strSnippet.split("@");
                        // Only active stores open PlaceOrderActivity. Index 4 of the split snippet
                        // is the active flag, and index 0 becomes AppConstants.groceryPos, which
                        // points into the list as it was when the markers were drawn.
                        if (strSnippetArr[4].equals("1")) {
                            AppConstants.groceryPos = Integer.parseInt(strSnippetArr[0]);
                            startActivity(new Intent(CMainActivity.this, PlaceOrderActivity.class));
                        }

                    }
                });
            }
        }
    }

    /*
    * Method use to assign me location icon on google map
    */
    public void locationButtonEnable() {
        // Before onMapReady there is no map; onMapReady enables the button then.
        if (map == null) return;
        // From Android M, fine location must be granted at runtime before the layer is enabled.
        // Below M, permissions are granted at install, so it is enabled directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                map.setMyLocationEnabled(true);
            }
        } else {
            map.setMyLocationEnabled(true);
        }
    }

    /**
     * Builds the whole info window for a marker from the fields packed in its snippet. One view is
     * inflated in the constructor and filled again for each marker.
     */
    private class CustomInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {
        private View view;
        Marker mLastInfoWindowMarker;

        public CustomInfoWindowAdapter() {
            view = getLayoutInflater().inflate(R.layout.item_custome_info_window_layout, null);
        }

        @Override
        public View getInfoContents(Marker marker) {
            // Re-shows the window of the last marker passed to getInfoWindow. Returning null
            // leaves the window's look to getInfoWindow.
            if (mLastInfoWindowMarker != null && mLastInfoWindowMarker.isInfoWindowShown()) {
                // This causes it to re-render, and thus call getInfoWindow() again
                mLastInfoWindowMarker.hideInfoWindow();
                mLastInfoWindowMarker.showInfoWindow();
            }
            return null;
        }

        @Override
        public View getInfoWindow(Marker marker) {
            // Remembered so that getInfoContents can redraw this marker's window later.
            mLastInfoWindowMarker = marker;
            TextView tvTitle = view.findViewById(R.id.title);
            RatingBar ratingBar = view.findViewById(R.id.ratingBar);
            TextView tvDesc = view.findViewById(R.id.tvDesc);
            Button btnOrder = view.findViewById(R.id.btnOrder);
            ImageView imgLogo = view.findViewById(R.id.imgGroceryLogo);
            btnOrder.setText(AppConstants.baseWords.get("lbl_order_title_text"));
            String strTitle = marker.getTitle();
            String strSnippet = "", strSnippetArr[];
            if (strTitle != null) {
                tvTitle.setText(strTitle);
            } else {
                tvTitle.setText("");
            }
            String activeStatus="";
            strSnippet = marker.getSnippet();
            // -1 keeps trailing empty fields, so an empty logo field is still index 5.
            strSnippetArr = strSnippet.split("@", -1);
            // Index 5 is the logo URL. Picasso loads it in the background, and the map shows an
            // info window as a fixed image, so on success the window is hidden and shown again to
            // draw the loaded logo.
            if (!strSnippetArr[5].equals("")) {
                Picasso.with(CMainActivity.this).load(strSnippetArr[5]).transform(AppConstants.getTransformation(imgLogo)).into(imgLogo, new Callback() {
                    @Override
                    public void onSuccess() {
                        Log.e(TAG, "onSuccess(){..}");
                        if (marker.isInfoWindowShown()) {
                            // This causes it to re-render, and thus call getInfoWindow() again
                            marker.hideInfoWindow();
                            marker.showInfoWindow();
                        }
                    }

                    @Override
                    public void onError() {
                        Log.e(TAG, "onError(){..}");
                    }
                });
            }
            // Index 2 is the store's location text, and index 3 is the rating: "4.5" shows four
            // and a half stars, and an empty field shows zero.
            tvDesc.setText(strSnippetArr[2]);
            if (!strSnippetArr[3].equals("")) {
                ratingBar.setRating(Float.parseFloat(strSnippetArr[3]));
            } else {
                ratingBar.setRating(0);
            }
            activeStatus = strSnippetArr[4];
            // The Order button is coloured by index 4: flag "1" gets the first colour and any
            // other value the grey. The click handling in addMarker follows the same rule.
            if (activeStatus.equals("1")) {
                btnOrder.setBackgroundColor(Color.parseColor("#D3FF3E"));
            } else {
                btnOrder.setBackgroundColor(Color.parseColor("#666666"));
            }
            return view;
        }
    }

    /*
    * Method use to get location at Dynamic  runtime
    */
    public void getLocationPermission() {
        // Without permission on M or later, a request is made, and the answer goes to
        // onRequestPermissionsResult. With permission, or below M, the settings check starts at
        // once. It returns early if the client has not connected yet, because onConnected starts
        // the check itself.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                if (shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_CODE_ASK_LOCATION_PERMISSIONS);
                    }
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_CODE_ASK_LOCATION_PERMISSIONS);
                    }
                }
            } else {
                enableGPSDialog();
            }
        } else {
            enableGPSDialog();
        }
    }


    protected synchronized void buildGoogleApiClient() {
        Log.e(TAG, "buildGoogleApiClient(){..}");
        // Connects to the location and Places services. The connection is asynchronous:
        // onConnected or onConnectionFailed reports the outcome, and nothing location-related runs
        // before onConnected.
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .addApi(Places.GEO_DATA_API)
                .addApi(Places.PLACE_DETECTION_API)
                .build();
        mGoogleApiClient.connect();
    }

    /*
    * method use to enable GPS Dialog
    */
    public void enableGPSDialog() {
        Log.e(TAG, "enableGPSDialog(){..}");
        // Until onConnected makes the request there is nothing to check; onConnected starts the check.
        if (mLocationRequest == null) return;
        // Builds a settings check from the request made in onConnected: high accuracy, every 1000
        // ms.
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(mLocationRequest);

        // setAlwaysShow marks location as required for the settings dialog. setNeedBle also asks
        // for Bluetooth low energy to be usable.
        builder.setAlwaysShow(true);
        builder.setNeedBle(true);

        result =
                LocationServices.SettingsApi.checkLocationSettings(mGoogleApiClient, builder.build());

        result.setResultCallback(new ResultCallback<LocationSettingsResult>() {

            @Override
            public void onResult(LocationSettingsResult result) {
                final Status status = result.getStatus();
                switch (status.getStatusCode()) {
                    // The settings already allow the request, so the my-location layer is enabled
                    // and updates start.
                    case LocationSettingsStatusCodes.SUCCESS:
                        // All location settings are satisfied. The client can initialize location
                        // requests here.
                        Log.e(TAG, "Ready to work with GPS");
                        locationButtonEnable();
                        requestLocationUpdate();
                        break;
                    // The user can fix the settings in a system dialog. Its answer comes back to
                    // onActivityResult under REQUEST_LOCATION.
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        // Location settings are not satisfied. But could be fixed by showing the user
                        // a dialog.
                        try {
                            // Show the dialog by calling startResolutionForResult(),
                            // and check the result in onActivityResult().
                            status.startResolutionForResult(CMainActivity.this, REQUEST_LOCATION);
                        } catch (IntentSender.SendIntentException e) {
                            // Ignore the error.
                        }
                        break;
                    // The settings cannot be fixed from here, so no updates are started.
                    case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                        // Location settings are not satisfied. However, we have no way to fix the
                        // settings so we won't show the dialog.

                        break;
                }
            }
        });
    }


    /*
    * method use to request location Update at Dynamic Runtime
    */
    public void requestLocationUpdate() {
        Log.e(TAG, "requestLocationUpdate(){..}");
        // Updates are delivered to onLocationChanged. mLocationRequest is set whenever this runs,
        // because every caller goes through a settings check that needs it. Without permission it
        // only logs.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocationRequest, this);
        } else {
            Log.e(TAG, "Permission not granted: ");
        }
    }

    /*
    * method call when action done by user
    */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_LOCATION:
                switch (resultCode) {
                    // The user turned location on in the settings dialog. The same two steps as
                    // the SUCCESS branch run after the current delay, and then the delay grows by
                    // 2000 ms.
                    case Activity.RESULT_OK: {
                        Toast.makeText(this, AppConstants.baseWords.get("msg_location_enabled"), Toast.LENGTH_LONG).show();
                        mUiHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Log.e(TAG, "Ready to work with GPS");
                                locationButtonEnable();
                                requestLocationUpdate();
                            }
                        }, delay);
                        delay += 2000;
                    }
                    break;
                    // A declined dialog only shows a message. Updates are not started, and nothing
                    // asks again until the checks run again.
                    case Activity.RESULT_CANCELED: {
                        Toast.makeText(this, AppConstants.baseWords.get("msg_location_cancel"), Toast.LENGTH_LONG).show();
                    }
                    break;
                }
                break;
        }
    }

    /*
    * Method call with if user press give location permission or dismiss
    */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CODE_ASK_LOCATION_PERMISSIONS:
                // An empty grantResults array counts as a denial. On a grant, the settings check
                // runs after the current delay, and the delay then grows by 2000 ms.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, "Permission granted", Toast.LENGTH_LONG).show();

                    mUiHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            enableGPSDialog();
                        }
                    }, delay);
                    delay += 2000;
                } else {
                    Toast.makeText(this, "Location Denied", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Connects again on each start. This pairs with the disconnect in onStop, so onConnected
        // runs again when the activity comes back.
        mGoogleApiClient.connect();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Only a connected client is disconnected. One that is still connecting is left alone.
        if (mGoogleApiClient.isConnected()) {
            mGoogleApiClient.disconnect();
        }
    }

    /*
    * Method call at every one second i.e interval time specified
    */
    @Override
    public void onLocationChanged(Location location) {
        // Every fix updates the stored position. The camera and the store list are only set on the
        // first one that comes once the map is ready.
        latitude = location.getLatitude();
        longitude = location.getLongitude();
        // Fixes that arrive before onMapReady only update the stored position. The first fix after
        // the map exists does the centring and the store load.
        if (!flagLocationCalled && map != null) {
            flagLocationCalled = true;
            LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
            map.moveCamera(CameraUpdateFactory.newLatLng(latLng));
            map.animateCamera(CameraUpdateFactory.zoomTo(13));
            getGroceryStore(latitude, longitude);
        }
    }


    /*
    * Method call get Grocery stores at provided latitude and longitude
    */
    private void getGroceryStore(final double latitude, final double longitude) {

        // Without a network nothing is requested, and the markers on the map stay as they were.
        if (AppConstants.isNetworkAvailable(CMainActivity.this)) {
            String parameter = "";
            // Example: latitude 12.5, longitude 77.25 and language_id "2" give
            // "&latitude=12.5&longitude=77.25&language_id=2", followed by the identity suffix.
            parameter = "&latitude=" + latitude;
            parameter = parameter + "&longitude=" + longitude;
            parameter = parameter + "&language_id=" + Preferences.getValue_String(CMainActivity.this, "language_id");
            parameter = parameter + AppConstants.getIdentity(CMainActivity.this);

            new GetGroceryStoreApi(parameter, CMainActivity.this, new GetGroceryStoreApi.OnResultReceived() {
                @Override
                public void onResult(String result) {
                    // The result string is ignored. addMarker reads the stores from
                    // AppConstants.groceryStoreArrayList instead.
                    addMarker();
                }
            }, true);
        }
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        // The request is rebuilt on each connection, asking for high accuracy at a 1000 ms
        // interval and accepting fixes as often as every 200 ms.
        mLocationRequest = LocationRequest.create();
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        mLocationRequest.setInterval(1000); // Update location every second
        mLocationRequest.setFastestInterval(200);

        // Without permission, nothing starts here. A later grant starts the check through
        // onRequestPermissionsResult instead, and it then finds mLocationRequest already set.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            enableGPSDialog();
        }
    }

    @Override
    public void onConnectionSuspended(int i) {
        // After a suspension the client simply connects again, and onConnected repeats the setup.
        mGoogleApiClient.connect();
    }

    /**
     * Registered in onCreate and unregistered in onDestroy. Its only action is logging.
     */
    private BroadcastReceiver myReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.e("TAG", "Notification onReceive()..................");

        }
    };

    private void showLanguageDialog() {
        // dialog type 2 shows the language list; result 101 means a language was selected
        new DialogManager(CMainActivity.this, 2, "", new DialogManager.OnResultReceived() {
            @Override
            public void onResult(int result) {
                if (result == 101) {

                    // The first language marked as selected has its code and id saved to
                    // Preferences. If none is marked, the stored values stay as they were.
                    for (int mCount = 0; mCount < AppConstants.languageArrayList.size(); mCount++) {
                        if (AppConstants.languageArrayList.get(mCount).isSelect()) {
                            Log.e(TAG, "Selected language :" + AppConstants.languageArrayList.get(mCount).getLanguage_name());
                            Preferences.setValue(CMainActivity.this, "LANGUAGE_CODE", AppConstants.languageArrayList.get(mCount).getCode());
                            Preferences.setValue(CMainActivity.this, "language_id", AppConstants.languageArrayList.get(mCount).getLanguage_id());
                            break;
                        }
                    }
                    String parameter = "&language=" + Preferences.getValue_String(CMainActivity.this, "LANGUAGE_CODE");
                    parameter = parameter + "&language_id=" + Preferences.getValue_String(CMainActivity.this, "language_id");
                    parameter = parameter + AppConstants.getIdentity(CMainActivity.this);

                    // Labels are fetched for the stored language. On the answer the app restarts
                    // at SplashActivity and this activity finishes, so every screen is rebuilt
                    // with the new words.
                    new GetLabelsApi(parameter, CMainActivity.this, new GetLabelsApi.OnResultReceived() {
                        @Override
                        public void onResult(String result) {

                            startActivity(new Intent(CMainActivity.this, SplashActivity.class));
                            finish();
                        }
                    }, false);
                }
            }
        });
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }
}
