/*
 * Lets a customer list products, choose a delivery point and send an order, then opens the order
 * status screen. Two sources write the shared latitude and longitude fields: the first
 * fused-location fix, which is reverse-geocoded into the current-address text, and a place picker
 * for another address. Location setup is a chain: connect the Play services client, obtain
 * fine-location permission, check location settings, then request updates. Each step can also be
 * entered from a callback, and enableGPSDialog does nothing until onConnected has built the
 * request. Order rows live in the static AppConstants.orderItemArrayList, which the adapter shows
 * and the send handler reads; sending places the order, then fetches and stores the estimated time
 * before moving on.
 */
package com.garsara.mybasket;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.garsara.mybasket.adpter.OrderItemAdapter;
import com.garsara.mybasket.api.CheckEstimatedTimeApi;
import com.garsara.mybasket.api.GetGoogleAddressFromLatLng;
import com.garsara.mybasket.api.PlaceOrderApi;
import com.garsara.mybasket.common.AppConstants;
import com.garsara.mybasket.common.DialogManager;
import com.garsara.mybasket.common.Preferences;
import com.garsara.mybasket.databinding.ActivityPlaceOrderBinding;
import com.garsara.mybasket.modules.OrderItem;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.Places;
import com.google.android.gms.location.places.ui.PlacePicker;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own location listener and Play services connection callback, so fixes and
 * connection events arrive on this instance and update its fields and views directly.
 */
public class PlaceOrderActivity extends AppCompatActivity implements LocationListener,
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    private final String TAG=getClass().getSimpleName();
    ActivityPlaceOrderBinding binding;
    LinearLayoutManager layoutManager;
    OrderItemAdapter adapter;
    /**
     * These request codes tell apart the three answers this screen waits for: the place picker and
     * the settings resolution in onActivityResult, and the permission prompt in
     * onRequestPermissionsResult.
     */
    private static final int PLACE_PICKER_REQUEST = 1;
    private final int REQUEST_CODE_ASK_LOCATION_PERMISSIONS = 124;

    private Handler mUiHandler=new Handler();
    /**
     * The wait before a delayed step in the location chain. Each use adds 2000 ms for the life of
     * the activity, so the first delayed call waits 2000 ms, the second 4000 ms and the third 6000
     * ms.
     */
    int delay=2000;
    static final int REQUEST_LOCATION = 199;
    /**
     * Coordinates are kept as text and sent with every order in both delivery modes. Their value
     * is whatever setScreenData, onLocationChanged or the place-picker result wrote last.
     */
    String latitude="",longitude="";
    /**
     * Set on the first location fix, so later fixes are ignored and the address lookup runs only
     * once.
     */
    boolean flagLocationCalled=false;
    private GoogleApiClient mGoogleApiClient;
    LocationRequest mLocationRequest;
    /**
     * Holds the pending settings check started by enableGPSDialog.
     */
    PendingResult<LocationSettingsResult> result;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= DataBindingUtil.setContentView(this,R.layout.activity_place_order);
        getWindow().getDecorView().setLayoutDirection(AppConstants.getAlignmentView(this));
        iniView();
        setLabels();
        // The last stored address and coordinates are shown first, so a location is present before
        // any fresh fix arrives.
        setScreenData();
        // The client must exist before getLocationPermission runs; its onConnected makes the
        // location request that enableGPSDialog needs.
        buildGoogleApiClient();
        // The client connects asynchronously, so if permission is already granted, enableGPSDialog
        // returns at once here because mLocationRequest is still null; onConnected calls it again
        // once the request exists.
        getLocationPermission();
        // The shared list is emptied so that rows from an earlier order do not reappear. Two blank
        // rows are then seeded for the user to fill.
        AppConstants.orderItemArrayList.clear();
        for(int i=0;i<2;i++){
            OrderItem item=new OrderItem();
            // The id is the current time formatted as day, month, two-digit year, hour, minute and
            // second.
            item.setId(new SimpleDateFormat("ddMMyyHHmmss").format(Calendar.getInstance().getTime()));
            item.setProduct_name("");
            item.setProduct_qty("");
            item.setProduct_size("");
            AppConstants.orderItemArrayList.add(item);
        }
        // Appends a blank row to the same list the adapter holds, then redraws the list. The
        // adapter field is assigned further down, but it is only read when the button is clicked.
        binding.btnAddMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrderItem item=new OrderItem();
                item.setId(new SimpleDateFormat("ddMMyyHHmmss").format(Calendar.getInstance().getTime()));
                item.setProduct_name("");
                item.setProduct_qty("");
                item.setProduct_size("");
                AppConstants.orderItemArrayList.add(item);
                adapter.notifyDataSetChanged();
            }
        });
        binding.tvOtherLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PlacePicker.IntentBuilder builder = new PlacePicker.IntentBuilder();
                try {
                    // When both coordinates are known, the picker gets a bounds box whose two
                    // corners are the same point, which centres it on that spot. Otherwise it
                    // opens with no bounds.
                    if(!latitude.equals("") && !longitude.equals("")) {
                        Double lat=Double.parseDouble(latitude);
                        Double lng=Double.parseDouble(longitude);
                        LatLngBounds bounds = new LatLngBounds(
                                new LatLng(lat,lng),
                                new LatLng(lat,lng));
                        builder.setLatLngBounds(bounds);
                    }
                    // The chosen place comes back in onActivityResult under PLACE_PICKER_REQUEST.
                    startActivityForResult(builder.build(PlaceOrderActivity.this), PLACE_PICKER_REQUEST);
                } catch (GooglePlayServicesRepairableException e) {
                    e.printStackTrace();
                } catch (GooglePlayServicesNotAvailableException e) {
                    e.printStackTrace();
                }
            }
        });
        // The adapter is given the static list itself, which the add-more handler and the send
        // handler also use.
        adapter=new OrderItemAdapter(this,AppConstants.orderItemArrayList);
        binding.recyclerView.setAdapter(adapter);
        // Switching modes only swaps which location view is visible. isValidate and the send
        // handler read the checked button to decide the mode.
        binding.radioGroupLocation.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId){
                    case R.id.radioCurrentLocation:{
                        binding.relOther.setVisibility(View.GONE);
                        binding.tvCurrentLocation.setVisibility(View.VISIBLE);
                    }break;
                    case R.id.radioOtherLocation:{
                        binding.relOther.setVisibility(View.VISIBLE);
                        binding.tvCurrentLocation.setVisibility(View.GONE);
                    }break;
                }
            }
        });
        binding.tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isValidate()){
                    try{
                        // If the network check fails, nothing is built or sent.
                        if(AppConstants.isNetworkAvailable(PlaceOrderActivity.this)) {
                            // Parameters are joined as "&key=value" pieces; the address and mobile text
                            // are URL-encoded. The store comes from groceryPos as an index into
                            // groceryStoreArrayList.
                            String groceryUrl="&grocery_id="+AppConstants.groceryStoreArrayList.get(AppConstants.groceryPos).getGrocery_id();
                            groceryUrl=groceryUrl+"&language_id="+Preferences.getValue_String(PlaceOrderActivity.this,"language_id");
                            // Current-location mode sends flag 1, the current address text and the
                            // mobile number stored in preferences. Other-location mode sends flag
                            // 2, the picked address and the typed number. Both modes send the same
                            // shared coordinate fields.
                            if(binding.radioCurrentLocation.isChecked()){
                                groceryUrl=groceryUrl+"&location_flag=1";
                                groceryUrl=groceryUrl+"&other_latitude="+latitude;
                                groceryUrl=groceryUrl+"&other_longitude="+longitude;
                                groceryUrl=groceryUrl+"&other_location="+URLEncoder.encode(binding.tvCurrentLocation.getText().toString(), AppConstants.encodeType);
                                groceryUrl=groceryUrl+"&other_mobile_number="+URLEncoder.encode(Preferences.getValue_String(PlaceOrderActivity.this,"MOBILE_NUMBER"), AppConstants.encodeType);

                            }else{
                                groceryUrl=groceryUrl+"&location_flag=2";
                                groceryUrl=groceryUrl+"&other_latitude="+latitude;
                                groceryUrl=groceryUrl+"&other_longitude="+longitude;
                                groceryUrl=groceryUrl+"&other_mobile_number="+URLEncoder.encode(binding.edtMobileNumber.getText().toString(), AppConstants.encodeType);
                                groceryUrl=groceryUrl+"&other_location="+URLEncoder.encode(binding.tvOtherLocation.getText().toString(), AppConstants.encodeType);


                            }
                            try {
                                JSONObject order_body = new JSONObject();
                                JSONArray product_info_array=new JSONArray();
                                // Rows with an empty product name are skipped. A filled row adds
                                // an entry such as
                                // {"product_name":"Milk","product_qty":"2","product_size":"1L"},
                                // and blank rows add nothing; isValidate has already required at
                                // least one named row.
                                for(int i=0;i<AppConstants.orderItemArrayList.size();i++){
                                    if(!AppConstants.orderItemArrayList.get(i).getProduct_name().equals("")) {
                                        JSONObject product_info_object= new JSONObject();
                                        product_info_object.put("product_name",AppConstants.orderItemArrayList.get(i).getProduct_name());
                                        product_info_object.put("product_qty",AppConstants.orderItemArrayList.get(i).getProduct_qty());
                                        product_info_object.put("product_size",AppConstants.orderItemArrayList.get(i).getProduct_size());
                                        product_info_array.put(product_info_object);
                                    }
                                }
                                order_body.put("product_info",product_info_array);
                                Log.e(TAG,"Price data: "+order_body.toString());
                                // The JSON text goes as the request body and groceryUrl carries
                                // the query parameters. Once a response arrives, the order id for
                                // the time request is read from AppConstants.order.
                                new PlaceOrderApi(groceryUrl, order_body.toString(), PlaceOrderActivity.this, new PlaceOrderApi.OnResultReceived() {
                                    @Override
                                    public void onResult(String response) {
                                        // If the network check fails at this point, the order
                                        // request has already been made, but the screen stays open
                                        // and no estimated time is fetched.
                                        if(AppConstants.isNetworkAvailable(PlaceOrderActivity.this)) {
                                            String url="&order_id="+AppConstants.order.getOrder_id();
                                            new CheckEstimatedTimeApi(url, PlaceOrderActivity.this, new CheckEstimatedTimeApi.OnResultReceived() {
                                                @Override
                                                public void onResult(String estimatedTime) {
                                                    // The estimated time is stored and ORDER_TYPE is set
                                                    // before OrderStatusActivity opens. Calling finish
                                                    // removes this screen from the back stack.
                                                    Preferences.setValue(PlaceOrderActivity.this,"estimated_time",estimatedTime);
                                                    AppConstants.ORDER_TYPE="my order";
                                                    startActivity(new Intent(PlaceOrderActivity.this,OrderStatusActivity.class));
                                                    finish();
                                                }
                                            },true);
                                        }


                                    }
                                },true);
                            } catch (JSONException e) {
                                Log.e(TAG, "JSONException e" + e.getMessage());
                            }
                        }
                    }catch (Exception e){

                        // Any other exception while building the request, such as an unsupported
                        // encoding name in AppConstants.encodeType or a groceryPos outside the
                        // store list, is only logged, and nothing is sent.
                        Log.e(TAG,"Exception : "+e.getMessage());
                    }


                }
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Labels are loaded again each time the screen comes back to the front.
        AppConstants.loadLebels(this);
    }

    /**
     * Fills the current-address text and the coordinate fields from values stored earlier by
     * onLocationChanged. The place picker centres on these coordinates only when both are
     * non-empty.
     */
    private void setScreenData() {
        binding.tvCurrentLocation.setText(Preferences.getValue_String(this,"CURRENT_ADDRES"));
        latitude=Preferences.getValue_String(this,"CURRENT_LATITUDE");
        longitude=Preferences.getValue_String(this,"CURRENT_LONGITUDE");

    }

    /**
     * Every visible text is looked up by key in the baseWords label map.
     */
    private void setLabels() {
        binding.radioCurrentLocation.setText(AppConstants.baseWords.get("lbl_current_location_text"));
        binding.radioOtherLocation.setText(AppConstants.baseWords.get("lbl_other_location_text"));
        binding.tvCurrentLocation.setHint(AppConstants.baseWords.get("lbl_select_location_text"));
        binding.tvOtherLocation.setHint(AppConstants.baseWords.get("text_hint_enter_pre_location"));
        binding.edtMobileNumber.setHint(AppConstants.baseWords.get("text_hint_mobile"));
        binding.lblOrderDetails.setText(AppConstants.baseWords.get("lbl_order_detail_text"));
        binding.btnAddMore.setText(AppConstants.baseWords.get("btn_add_more_text"));
        binding.tvSend.setText(AppConstants.baseWords.get("btn_send_text"));
    }

    /**
     * Checks the fields of the checked mode in order and stops at the first failure, showing that
     * failure's label text in a type-1 DialogManager. It returns true only when every check
     * passed. Current mode needs a current address and a named product. Other mode needs a picked
     * address, a non-blank mobile number of exactly 9 characters, and a named product.
     */
    private boolean isValidate() {
        String msg="";
        boolean flag=false;
        if(binding.radioCurrentLocation.isChecked()){
            if(binding.tvCurrentLocation.getText().toString().equals("")){
                flag=false;
                msg=AppConstants.baseWords.get("text_validate_location_enabled_setting");
            }else{
                if(isProductAdded()){
                    flag=true;
                    msg="";
                }else {
                    flag = false;
                    msg = AppConstants.baseWords.get("txt_validate_all_product_item");
                }
            }
        }else{
            if(binding.tvOtherLocation.getText().toString().equals("")){
                flag=false;
                msg=AppConstants.baseWords.get("text_validate_other_location");
            }else{
                if(binding.edtMobileNumber.getText().toString().trim().equals("")){
                    flag=false;
                    msg=AppConstants.baseWords.get("txt_validation_enter_mobile");
                }else {
                    // The length is counted on the untrimmed text: 123456789 passes, while
                    // 12345678 fails with the invalid-number message.
                    if (binding.edtMobileNumber.getText().toString().length() != 9) {
                        flag = false;
                        msg = AppConstants.baseWords.get("txt_validation_enter_valid_mobile");
                    }else{
                        if(isProductAdded()){
                            flag=true;
                            msg="";
                        }else {
                            flag = false;
                            msg = AppConstants.baseWords.get("txt_validate_all_product_item");
                        }
                    }
                }
            }
        }
        if(!flag) {
            new DialogManager(this, 1, msg, new DialogManager.OnResultReceived() {
                @Override
                public void onResult(int resultCode) {

                }
            });
        }
        return flag;
    }

    /**
     * Returns true as soon as any row has a non-empty product name. An empty list, or a list of
     * blank rows, gives false.
     */
    private boolean isProductAdded() {
        boolean flag=false;
        for(int i=0;i<AppConstants.orderItemArrayList.size();i++){
            if(!AppConstants.orderItemArrayList.get(i).getProduct_name().equals("")){
                flag=true;
                break;
            }else{
                flag=false;
            }
        }
        return flag;
    }

    /**
     * Hides the toolbar logo, sets the localized title, gives the list a vertical linear layout,
     * and makes the toolbar back icon act like the system back key.
     */
    private void iniView() {
        binding.toolbar.imgLogo.setVisibility(View.GONE);
        binding.toolbar.tvHeaderTitle.setText(AppConstants.baseWords.get("lbl_order_title_text"));
        layoutManager =new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.toolbar.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * On Android 6.0 and above, a missing fine-location permission is requested and the method
     * returns; the chain continues in onRequestPermissionsResult. With permission granted, or on
     * older versions, it goes straight to the settings check.
     */
    public void getLocationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)  //Only ask for these permissions on runtime when running Android 6.0 or higher
        {
            int hasFineLocationPermission = checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION);
            if (hasFineLocationPermission != PackageManager.PERMISSION_GRANTED) {
                // Both branches make the same request; the rationale answer only decides which
                // branch runs.
                if (!shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)    //Only ask for these permissions on runtime when running Android 6.0 or higher
                        this.requestPermissions(new String[]{
                                Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_CODE_ASK_LOCATION_PERMISSIONS);
                    return;
                }else {
                    requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_CODE_ASK_LOCATION_PERMISSIONS);
                }
                return;
            }else {
                //Else: Permission has been granted. We can proceed directly with location initialization
                enableGPSDialog();
            }
        }else {
            //VersionSDK is less than 23 so we do not need permissions
            enableGPSDialog();
        }

    }

    /**
     * Adds location services and both Places APIs. connect returns before the connection is made,
     * and onConnected or onConnectionFailed reports the outcome later.
     */
    protected synchronized void buildGoogleApiClient() {
        Log.e(TAG, "buildGoogleApiClient(){..}");
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .addApi(Places.GEO_DATA_API )
                .addApi(Places.PLACE_DETECTION_API)
                .build();
        mGoogleApiClient.connect();
    }

    /**
     * Until onConnected sets mLocationRequest there is nothing to check; onConnected starts the
     * check. setAlwaysShow(true) shows the settings dialog without a "never" choice. setNeedBle
     * also asks for Bluetooth LE scanning.
     */
    public void enableGPSDialog() {
        Log.e(TAG, "enableGPSDialog(){..}");
        if (mLocationRequest == null) return;
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(mLocationRequest);
        builder.setAlwaysShow(true);
        builder.setNeedBle(true);
        result = LocationServices.SettingsApi
                .checkLocationSettings(mGoogleApiClient, builder.build());


        result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
            @Override
            public void onResult(LocationSettingsResult result) {
                final Status status = result.getStatus();
                // Only SUCCESS starts updates directly. After a resolution dialog,
                // onActivityResult starts them if the user accepts.
                switch (status.getStatusCode()) {
                    case LocationSettingsStatusCodes.SUCCESS:
                        Log.e(TAG, "Ready to work with GPS");
                        requestLocationUpdate();
                        break;
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        try {
                            // Show the dialog by calling startResolutionForResult(), and check the result in onActivityResult().
                            status.startResolutionForResult(PlaceOrderActivity.this, REQUEST_LOCATION);
                        } catch (IntentSender.SendIntentException e) {
                            // Ignore the error.
                        }
                        break;
                    case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                        // Location settings are not satisfied. However, we have no way to fix the
                        // settings so we won't show the dialog.
                        break;
                }
            }
        });
    }

    /**
     * Starts fused updates delivered to this activity's onLocationChanged, but only while
     * fine-location permission is held. Without it, only a log line is written.
     */
    public void requestLocationUpdate() {
        Log.e(TAG, "requestLocationUpdate(){..}");
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocationRequest, this);
        } else {
            Log.e(TAG, "Permission not granted: ");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case PLACE_PICKER_REQUEST:
                try {
                    // If no place comes back and a null is dereferenced, the catch leaves the
                    // previous coordinates and address text unchanged.
                    Place place = PlacePicker.getPlace(data, this);
                    LatLng latlng = place.getLatLng();
                    Log.e(TAG, "Latitude : " + latlng.latitude);
                    Log.e(TAG, "Longitude : " + latlng.longitude);
                    Log.e(TAG, "Address: " + place.getAddress());
                    // The picked point overwrites the shared coordinate fields that both delivery
                    // modes send.
                    latitude=latlng.latitude+"";
                    longitude=latlng.longitude+"";
                    binding.tvOtherLocation.setText(place.getAddress());
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
                break;
            case REQUEST_LOCATION:
                switch (resultCode) {
                    case Activity.RESULT_OK:
                    {
                        // All required changes were successfully made
                        Toast.makeText(this, AppConstants.baseWords.get("msg_location_enabled"), Toast.LENGTH_LONG).show();
                        // Updates start after the shared delay; the delay then grows by 2000 ms,
                        // so a second acceptance would wait 4000 ms.
                        mUiHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Log.e(TAG, "Ready to work with GPS");
                                requestLocationUpdate();
                            }
                        }, delay);
                        delay=delay+2000;
                        break;
                    }
                    case Activity.RESULT_CANCELED:
                        // The user was asked to change settings, but chose not to
                        Toast.makeText(this, AppConstants.baseWords.get("msg_location_cancel"), Toast.LENGTH_LONG).show();
                        break;
                    default:
                        break;
                }
                break;
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CODE_ASK_LOCATION_PERMISSIONS:
                // Only the first result is read, since one permission was requested. After the
                // delay, enableGPSDialog runs the settings check, which still needs onConnected to
                // have built the request.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //location permission is  granted
                    Toast.makeText(this, "Permission granted", Toast.LENGTH_LONG).show();
                    mUiHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            enableGPSDialog();
                        }
                    }, delay);
                    delay=delay+2000;
                }else {
                    //permission denied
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
        // Connects each time the screen becomes visible. onStop disconnects, and on reconnect
        // onConnected builds the request again.
        mGoogleApiClient.connect();
    }
    @Override
    protected void onStop() {
        super.onStop();
        if (mGoogleApiClient.isConnected()) {
            mGoogleApiClient.disconnect();
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        // Only the first fix is used. Its coordinates go to the fields and to preferences for
        // setScreenData next time, and one reverse-geocode request is made; a fix at 24.7, 46.6
        // gives the query ?latlng=24.7,46.6.
        if(!flagLocationCalled){
            flagLocationCalled=true;
            Log.e(TAG, "Lat: "+location.getLatitude()+" Lng: "+location.getLongitude());
            latitude=location.getLatitude()+"";
            longitude=location.getLongitude()+"";
            Preferences.setValue(PlaceOrderActivity.this,"CURRENT_LATITUDE",latitude);
            Preferences.setValue(PlaceOrderActivity.this,"CURRENT_LONGITUDE",longitude);
            String url="?latlng="+location.getLatitude()+","+location.getLongitude();
            new GetGoogleAddressFromLatLng(url,this, new GetGoogleAddressFromLatLng.OnResultReceived() {
                @Override
                public void onResult(String addres) {
                    // The looked-up address fills the current-location text, which isValidate
                    // checks and the send handler encodes.
                    binding.tvCurrentLocation.setText(addres);
                }
            },false);

        }
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        // Asks for high-accuracy fixes every 1000 ms and accepts them as often as every 200 ms.
        // The settings check starts here only if permission is already held; otherwise
        // onRequestPermissionsResult starts it.
        mLocationRequest = LocationRequest.create();
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        mLocationRequest.setInterval(1 * 1000);
        mLocationRequest.setFastestInterval(200);
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            enableGPSDialog();
        }
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    @Override
    public void onConnectionSuspended(int i) {
        // A suspended connection is reconnected at once, and onConnected then rebuilds the
        // request.
        mGoogleApiClient.connect();
    }
}
