/*
 * Shows the logged-in worker's company work objects on a satellite map and lets the user ask for
 * directions to one of them. onCreate loads the work object named by the intent's UUID extra.
 * onMapReady later draws each active object either as a polygon parsed from its geostring or as a
 * marker, and records each drawn shape in polyRefMap or pointRefMap. Marker and polygon clicks
 * look the object up again in those maps and pass it to showData, whose dialog can hand its
 * coordinates to showOnGoogleMaps. When the opened object is found, it is drawn in highlight
 * colours and the camera is moved to it.
 */
package com.weldevel.workfields.sections.map;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.format.DateFormat;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import com.weldevel.core.helper.LogHelper;
import com.weldevel.core.helper.Utils;
import com.weldevel.core.model.Crop;
import com.weldevel.core.model.SystemProperties;
import com.weldevel.core.model.Worker;
import com.weldevel.core.model.Workobject;
import com.weldevel.workfields.DrawerAwareActivity;
import com.weldevel.workfields.R;
import com.weldevel.workfields.WeldevelApp;
import com.weldevel.workfields.manager.SessionManager;
import com.weldevel.workfields.repository.WorkobjectRepository;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import io.realm.RealmResults;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 *
 * Opens Google Maps activity
 */
public class MapActivity extends DrawerAwareActivity implements OnMapReadyCallback {

    public static String TAG = "MapActivity";

    //map ref to click objects
    public Map<Polygon,Workobject> polyRefMap;
    /**
     * Holds markers from both onMapReady and the addPolygon fallback, so the click handler can
     * turn a clicked Marker back into its Workobject; a marker missing here yields null and no
     * dialog.
     */
    public Map<Marker,Workobject> pointRefMap;

    /**
     * Set in onCreate from the UUID extra and left null when no extra is given or no object
     * matches; onMapReady and addPolygon compare uuids against it to highlight that object.
     */
    protected Workobject openedWorkobject;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);

        // Obtain the SupportMapFragment and get notified when the map is ready to be used.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);

        polyRefMap = new HashMap<>();
        pointRefMap = new HashMap<>();

        String uuid = getIntent().getStringExtra("UUID");

        if(uuid!=null){

            uuid = getIntent().getStringExtra("UUID");

            Worker loggedWorker = SessionManager.getInstance().getLoggedWorker();
            WorkobjectRepository workobjectRepository = new WorkobjectRepository(loggedWorker);

            // The repository is built for the logged worker; a null result is only logged, and the
            // map then shows no highlighted object.
            openedWorkobject = workobjectRepository.getByUuid(uuid);
            if(openedWorkobject!=null){
                LogHelper.d(TAG,"openedWorkobject name " + openedWorkobject.getDisplayName());
            }else{
                LogHelper.d(TAG,"openedWorkobject is null");
            }
            // Removing the extra after loading means later reads of getIntent() no longer find the
            // UUID.
            getIntent().removeExtra("UUID");

        }
        String gm_maps_key = getString(R.string.google_maps_key);

    }


    /**
     * Manipulates the map once available.
     * This callback is triggered when the map is ready to be used.
     * This is where we can add markers or lines, add listeners or move the camera.
     * If Google Play services is not installed on the device, the user will be prompted to install
     * it inside the SupportMapFragment. This method will only be triggered once the user has
     * installed Google Play services and returned to the app.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {

        googleMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);

        LatLng lastLatLng = null;

        // The last known position comes from the first SystemProperties record; when it has one, a
        // blue marker is placed there and the camera zooms to level 13, otherwise the camera goes
        // to a fixed point at zoom 12.
        SystemProperties props = WeldevelApp.getRealm().where(SystemProperties.class).findFirst();
        if(props.realmGet$lastLocation()!=null){
            lastLatLng = new LatLng(props.realmGet$lastLocation().realmGet$latitude(),
                    props.realmGet$lastLocation().realmGet$longitude());
        }

        if(lastLatLng!=null){
            Calendar cal = Calendar.getInstance(Locale.ENGLISH);
            // The stored timestamp is in seconds, so it is scaled to milliseconds: 1,700 seconds
            // becomes 1,700,000 ms; the L suffix makes the product long arithmetic.
            cal.setTimeInMillis(props.realmGet$last_gps_timestamp()*1000L);
            String gmtDate = DateFormat.format("dd.MM.yyyy HH:mm:ss", cal).toString();
            googleMap.addMarker(new MarkerOptions()
                    .position(lastLatLng)
                    .title(getString(R.string.my_location))
                    .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_AZURE)));
            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(lastLatLng, 13.0f));

        }else{
            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(59.0,26), 12.0f));
        }

        //open objects location
        LatLng openedLoc = null;
        // A zero latitude or longitude counts as no position. When the opened object has one, this
        // later camera animation replaces the earlier one, so the map ends on the opened object at
        // zoom 12.
        if(openedWorkobject!=null && openedWorkobject.realmGet$pos_lat()!=0.0 && openedWorkobject.realmGet$pos_lng()!=0.0){
            openedLoc = new LatLng(openedWorkobject.realmGet$pos_lat(),
                    openedWorkobject.realmGet$pos_lng());
            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(openedLoc, 12.0f));
        }


        Worker worker = getLoggedUser().realmGet$worker();

        // Only objects of the worker's company that are neither deleted nor archived are drawn,
        // sorted by name.
        RealmResults<Workobject> allObjects = getRealm().where(Workobject.class)
                .equalTo("company.uuid", worker.realmGet$company().realmGet$uuid())
                .equalTo("is_deleted",false)
                .equalTo("is_archived",false)
                .findAll().sort("name");

        for(Workobject ro:allObjects){
            // A non-null geostring goes to addPolygon, which itself falls back to a marker if the
            // string cannot be parsed.
            if(ro.realmGet$geostring()!=null){
                addPolygon(ro.realmGet$geostring(),googleMap,ro);
            }
            else{
                //just add marker
                if(ro.realmGet$pos_lat()==0.0 || ro.realmGet$pos_lng()==0.0 || !(ro.realmGet$pos_lat()<1000) ){
                    //ignore
                }else{
                    // Reached only when both coordinates are non-zero and latitude is below 1000;
                    // for example latitude 1000.0 or longitude 0.0 is skipped, and a NaN latitude
                    // fails the comparison and is skipped too.
                    LatLng latLng = new LatLng(ro.realmGet$pos_lat(),ro.realmGet$pos_lng());
                    MarkerOptions marker = new MarkerOptions()
                            .position(latLng)
                            .title(ro.realmGet$name());
                    // The opened object's marker is green; the others keep the default icon.
                    if(openedWorkobject!=null && openedWorkobject.realmGet$uuid().equals(ro.realmGet$uuid())){
                        marker.icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_GREEN));
                    }
                    Marker addedMarker = googleMap.addMarker(marker);
                    // The returned Marker instance is the key the click listener later receives.
                    pointRefMap.put(addedMarker,ro);
                }
            }
        }

        googleMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                showData(marker);
                // Returning true consumes the click, so the map neither opens the default info
                // window nor moves the camera; showData's dialog takes their place.
                return true;
            }
        });

        // Polygons receive clicks only because addPolygon marks them clickable.
        googleMap.setOnPolygonClickListener(new GoogleMap.OnPolygonClickListener() {
          public void onPolygonClick(Polygon polygon) {
              showData(polygon);
          }
        });

    }


    /**
     * Open Google Maps with directions
     * @param latCoord destination point latitude
     * @param lngCoord destination point longitude
     */
    public void showOnGoogleMaps(final double latCoord, final double lngCoord){
        String saddr = null, daddr = null;
        SystemProperties props = WeldevelApp.getRealm()
                .where(SystemProperties.class)
                .findFirst();
        // Does nothing unless a last location is stored and both destination coordinates are below
        // 1000. With last location 1.5,2.5 and destination 3.0,4.0, the query becomes
        // saddr=1.5,2.5&daddr=3.0,4.0.
        if(props.realmGet$lastLocation()!=null
                && latCoord < 1000
                && lngCoord < 1000){
            saddr = props.realmGet$lastLocation().realmGet$latitude() + "," + props.realmGet$lastLocation().realmGet$longitude();
            daddr = latCoord + "," + lngCoord;
            String path ="http://maps.google.com/maps?saddr=" + saddr + "&daddr=" + daddr ;
            Intent browIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(path));
            // Setting the package sends the view intent to the Maps app itself instead of letting
            // any browser handle it.
            browIntent.setPackage("com.google.android.apps.maps");
            startActivity(browIntent);

        }
    }



    public void showData(Marker marker) {
        // An unknown marker gives null, which the Workobject overload ignores.
        Workobject foundRo = pointRefMap.get(marker);
        showData(foundRo);
    }

    public void showData(Polygon polygon) {
        // Same lookup as for markers, against polyRefMap, which only addPolygon fills.
        Workobject foundRo = polyRefMap.get(polygon);
        showData(foundRo);
    }



    /**
     * Builds the dialog text from the address and the crop name, each optional; with only a crop
     * name the text begins with a newline. A null object shows nothing.
     */
    public void showData(Workobject selectedWorkobject){

        if(selectedWorkobject!=null) {
            LogHelper.d(TAG, "FOUND .. ");
            String message = "";
            if (selectedWorkobject.realmGet$location_address() != null) {
                message += selectedWorkobject.realmGet$location_address();
            }
            if (selectedWorkobject.realmGet$crop_name() != null) {
                message += "\n";
                message += selectedWorkobject.realmGet$crop_name();
            }

            // Copied into final locals so the button listener can still use them after this method
            // returns.
            final double lat = selectedWorkobject.realmGet$pos_lat();
            final double lng = selectedWorkobject.realmGet$pos_lng();

            new AlertDialog.Builder(this)
                    .setTitle(selectedWorkobject.getDisplayName())
                    .setMessage(message)
                    .setPositiveButton(R.string.show_on_google_maps, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            showOnGoogleMaps(lat,lng);
                        }
                    })
                    .setNegativeButton(R.string.close, new DialogInterface.OnClickListener() {
                        // An empty handler is enough, since AlertDialog buttons dismiss the dialog
                        // by default.
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    })
                    .show();
        }
    }


    /***
     * add polygon to map
     * @param geostring - geopolygon to add
     * @param gMap
     * @param ro - workobject referenced to this polygon
     */
    public void addPolygon(String geostring, GoogleMap gMap, Workobject ro){

        try {
            PolygonOptions rectOptions;
            // The default fill is a semi-transparent red in #AARRGGBB form with a 2-pixel red
            // outline.
            String colorCodeStr = "#99ff0000";
            float strokeWidth = 2.0f;
            int strokeColor = Color.RED; //red outline

            // Fill is chosen in this order: the crop's hex_color when it is exactly 7 characters,
            // as in #RRGGBB; else "#" plus the first six characters of Utils.MD5 of crop_name;
            // else the default.
            Crop crop = ro.realmGet$crop();
            if (crop!=null && ro.realmGet$crop()
                    .realmGet$hex_color() != null &&
                    ro.realmGet$crop().realmGet$hex_color().length() == 7) {
                colorCodeStr = ro.realmGet$crop().realmGet$hex_color();
            } else if (ro.realmGet$crop_name() != null) {
                //get hash from crop name
                colorCodeStr = "#" + Utils.MD5(ro.realmGet$crop_name()).substring(0, 6);
            }

            // The opened object overrides any crop colour with a blue fill and a thicker 4-pixel
            // blue outline.
            if(openedWorkobject!=null && openedWorkobject.realmGet$uuid().equals(ro.realmGet$uuid())){
                    colorCodeStr = "#990000ff";
                    strokeColor = Color.BLUE; //blue outline
                    strokeWidth = 4.0f;
            }
            // Instantiates a new Polygon object and adds points to define its outline
            rectOptions = new PolygonOptions()
                    .strokeColor(strokeColor)
                    .strokeWidth(strokeWidth)
                    .fillColor(Color.parseColor(colorCodeStr));

            // geostring must be a JSON array of objects with numeric latitude and longitude keys,
            // such as [{"latitude":1.0,"longitude":2.0}]. Points collect in the options, and the
            // polygon is added only after all of them parse, so one bad entry leaves nothing drawn
            // and moves to the catch.
            JSONArray ringJsonArr = new JSONArray(geostring);
            for (int j = 0; j < ringJsonArr.length(); j++) {

                JSONObject latlng = ringJsonArr.getJSONObject(j);
                rectOptions.add(new LatLng(latlng.getDouble("latitude"), latlng.getDouble("longitude")));
            }

            rectOptions.clickable(true);
            Polygon polygon = gMap.addPolygon(rectOptions);
            polyRefMap.put(polygon,ro);

        } catch (JSONException e) {
            //no geoJSON, show a marker instead
            LogHelper.d(TAG, "invalid geostring for " + ro.getDisplayName() + ": " + e.getMessage());
            // The fallback marker uses the same coordinate filter as onMapReady but no green
            // highlight. It is registered in pointRefMap so it stays clickable.
            if(ro.realmGet$pos_lat()!=0.0 && ro.realmGet$pos_lng()!=0.0 && ro.realmGet$pos_lat()<1000){
                Marker addedMarker = gMap.addMarker(new MarkerOptions()
                        .position(new LatLng(ro.realmGet$pos_lat(),ro.realmGet$pos_lng()))
                        .title(ro.realmGet$name()));
                pointRefMap.put(addedMarker,ro);
            }
        }
    }




}
