/*
 * Builds a full-screen map activity with a locate button at top right and a back button at top
 * left. It then fetches the list named by the intent's "ActionItem" extra on a worker thread and
 * hands the result to showItems through the handler. showItems turns each item with both
 * coordinates into a titled marker. The location client connects in onStart and disconnects in
 * onStop, so it is live only while the activity is started. Static accessors that take the
 * activity expose the map, the locate button, the location client and the locating flag to other
 * classes.
 */
package cn.zhui.client2951328.view;

import android.location.LocationManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.google.android.gms.location.LocationClient;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import cn.zhui.client2951328.BaseActivity;
import cn.zhui.client2951328.R;
import unnamed.ActionItem;
import unnamed.ActionItemLauncher;
import unnamed.AlertHelper;
import unnamed.FinishClickListener;
import unnamed.GMapHost;
import unnamed.ImageItem;
import unnamed.ListPageData;
import unnamed.MapButtonListener;
import unnamed.MapTouchListener;
import unnamed.MarkerInfoWindowAdapter;

/**
 * A list's items as markers on a Google map (Play services), with my-location and back buttons.
 */
public class CListGMapView extends BaseActivity {
    public GMapHost controller;
    private MapView mapView;
    private View locateButton;
    private LocationClient locationClient;
    /**
     * Starts false and changes only through setLocating.
     */
    private boolean locating;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        controller = new GMapHost(this);
        FrameLayout layout = new FrameLayout(this);
        mapView = new MapView(this);
        mapView.setOnTouchListener(new MapTouchListener(this));
        // The adapter is set before any marker exists, so every marker added in showItems uses it.
        mapView.getMap().setInfoWindowAdapter(new MarkerInfoWindowAdapter(this));
        // The map is added first, so the two buttons added after it draw over the map in this
        // FrameLayout.
        layout.addView(mapView);
        locateButton = new Button(this);
        locateButton.setBackgroundResource(R.drawable.bt_map_signal_default);
        locateButton.setOnClickListener(new MapButtonListener(this));
        layout.addView(locateButton, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT));
        Button back = new Button(this);
        back.setText(R.string.back);
        back.setOnClickListener(new FinishClickListener(this));
        layout.addView(back, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.LEFT));
        setContentView(layout);
        // The client is only created here; it connects in onStart, which runs after onCreate.
        locationClient = new LocationClient(this);
        final ActionItem item = (ActionItem) getIntent().getSerializableExtra("ActionItem");
        new Thread(new Runnable() {
            public void run() {
                try {
                    // Only page 1 is fetched, and no later page is ever asked for.
                    final ListPageData result = AlertHelper.fetchList(CListGMapView.this, item, "", 1, 100, "");
                    // showItems changes the map, so it is posted through the handler instead of
                    // running on this worker thread.
                    handler.post(new Runnable() {
                        public void run() {
                            showItems(result);
                        }
                    });
                } catch (Exception e) {
                    // A failed fetch is only logged: the map stays empty and no error is shown.
                    AlertHelper.log("map list: " + e);
                }
            }
        }).start();
    }

    /** A marker for each item that has coordinates. */
    private void showItems(ListPageData result) {
        // A failed status shows its error and adds no markers at all.
        if (!result.status.success) {
            ActionItemLauncher.showError(this, null, result.status);
            return;
        }
        for (Object o : result.imageItems) {
            ImageItem item = (ImageItem) o;
            // Items with either coordinate equal to "" are skipped. Otherwise both strings are
            // parsed as doubles; for example "39.9" and "116.4" become LatLng(39.9, 116.4).
            if (!item.info.mapItem.latitude.equals("") && !item.info.mapItem.longitude.equals("")) {
                mapView.getMap().addMarker(new MarkerOptions().title(item.info.mapItem.title).position(new LatLng(
                        Double.parseDouble(item.info.mapItem.latitude), Double.parseDouble(item.info.mapItem.longitude))));
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        locationClient.connect();
    }

    @Override
    protected void onStop() {
        // Disconnects before the superclass stop, mirroring onStart, which connects after the
        // superclass start.
        locationClient.disconnect();
        super.onStop();
    }

    public static boolean isLocating(CListGMapView v) {
        return v.locating;
    }

    public static void setLocating(CListGMapView v, boolean locating) {
        v.locating = locating;
    }

    public static GoogleMap getMap(CListGMapView v) {
        return v.mapView.getMap();
    }

    public static View getLocateButton(CListGMapView v) {
        return v.locateButton;
    }

    public static boolean isLocationEnabled(CListGMapView v) {
        return ((LocationManager) v.getSystemService(LOCATION_SERVICE)).isLocationEnabled();
    }

    public static LocationClient getLocationClient(CListGMapView v) {
        return v.locationClient;
    }
}
