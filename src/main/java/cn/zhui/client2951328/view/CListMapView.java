/*
 * Holds a map view built with the Baidu SDK: the map, a my-location overlay, a location client
 * with its listener and a locate button at top right. The constructor installs a data callback and
 * four lifecycle listeners on the activity. It then fetches page 1 of the list on a worker thread.
 * On the UI thread a successful result is stored and MapSetupTask runs, while a failure shows its
 * error. Other classes reach the map, the overlays, location data, selection and locating state
 * through static accessors. The map view and popup are static, so they are shared by every
 * instance.
 */
package cn.zhui.client2951328.view;

import android.app.Activity;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.map.LocationData;
import com.baidu.mapapi.map.MapController;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationOverlay;
import com.baidu.mapapi.map.OverlayItem;

import java.util.ArrayList;

import cn.zhui.client2951328.BaseActivity;
import cn.zhui.client2951328.R;
import unnamed.ActionItem;
import unnamed.ActionItemLauncher;
import unnamed.AlertHelper;
import unnamed.ListPageData;
import unnamed.LocateClickListener;
import unnamed.MapDestroyCallback;
import unnamed.MapGeneralListener;
import unnamed.MapItemOverlay;
import unnamed.MapLocationListener;
import unnamed.MapResumeCallback;
import unnamed.MapSaveStateCallback;
import unnamed.MapSetupTask;
import unnamed.MapStateRestorer;
import unnamed.MapViewLifecycle;

/**
 * A list's items as markers on the map (Baidu map SDK), with a my-location button.
 */
public class CListMapView extends FrameLayout {
    /**
     * Static, so each new instance overwrites it, and getMapView returns the map of the most
     * recently built view.
     */
    private static MapView mapView;
    /**
     * Set only through setPopupView; it stays null until something calls that.
     */
    private static View popupView;
    private final BaseActivity activity;
    private final Handler handler = new Handler();
    private final LocationClient locationClient;
    private final MyLocationOverlay locationOverlay;
    /**
     * A single instance that lives as long as the view; callers change it through getLocationData
     * instead of replacing it.
     */
    private final LocationData locationData = new LocationData();
    private final ArrayList<OverlayItem> overlayItems = new ArrayList<OverlayItem>();
    private final View locateButton;
    private ListPageData data;
    private MapItemOverlay overlay;
    /**
     * -1 means no item is selected.
     */
    private int selectedIndex = -1;
    private boolean locating;

    public CListMapView(BaseActivity activity, final ActionItem item) {
        super(activity);
        this.activity = activity;
        // Reads the map key from resources and uses the application context, not the activity.
        new BMapManager(activity.getApplicationContext()).init(activity.getString(R.string.map_key), new MapGeneralListener());
        mapView = new MapView(activity);
        addView(mapView);
        locationOverlay = new MyLocationOverlay(mapView);
        // The my-location overlay is added when the map is built, before any data has arrived.
        mapView.getOverlays().add(locationOverlay);
        locationClient = new LocationClient(activity.getApplicationContext());
        // The listener gets this view, so fixes can reach the overlay and button through the
        // static accessors.
        locationClient.registerLocationListener(new MapLocationListener(this));
        locateButton = new Button(activity);
        locateButton.setBackgroundResource(R.drawable.bt_map_signal_default);
        locateButton.setOnClickListener(new LocateClickListener(this));
        addView(locateButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT));
        activity.dataCallback = new MapResumeCallback(this);
        activity.addListener(new MapViewLifecycle(this));
        activity.addListener(new MapSaveStateCallback(this));
        activity.addListener(new MapStateRestorer(this));
        activity.addListener(new MapDestroyCallback(this));
        new Thread(new Runnable() {
            public void run() {
                try {
                    final ListPageData result = AlertHelper.fetchList(CListMapView.this.activity, item, "", 1, 100, "");
                    handler.post(new Runnable() {
                        public void run() {
                            // data is set only on success, so getData stays null after a failed
                            // status or a thrown exception.
                            if (result.status.success) {
                                data = result;
                                // Runs right away inside the posted runnable, after data is
                                // assigned, so the setup already sees the result.
                                new MapSetupTask(CListMapView.this).run();
                            } else {
                                ActionItemLauncher.showError(CListMapView.this.activity, null, result.status);
                            }
                        }
                    });
                } catch (Exception e) {
                    // An exception is only logged: no error is shown and data stays null.
                    AlertHelper.log("map list: " + e);
                }
            }
        }).start();
    }

    public static MapView getMapView() {
        return mapView;
    }

    public static View getPopupView() {
        return popupView;
    }

    public static void setPopupView(View view) {
        popupView = view;
    }

    public static Activity getActivity(CListMapView v) {
        return v.activity;
    }

    public static Handler getHandler(CListMapView v) {
        return v.handler;
    }

    public static boolean isLocating(CListMapView v) {
        return v.locating;
    }

    public static void setLocating(CListMapView v, boolean locating) {
        v.locating = locating;
    }

    public static LocationClient getLocationClient(CListMapView v) {
        return v.locationClient;
    }

    /** Asks for GPS fixes in the map's coordinates. */
    public static void configureLocation(CListMapView v) {
        // Builds a new option on each call, replacing whatever options the client had before.
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setCoorType("bd09ll");
        v.locationClient.setLocOption(option);
    }

    public static MyLocationOverlay getLocationOverlay(CListMapView v) {
        return v.locationOverlay;
    }

    public static View getLocateButton(CListMapView v) {
        return v.locateButton;
    }

    public static LocationData getLocationData(CListMapView v) {
        return v.locationData;
    }

    public static MapController getController(CListMapView v) {
        // Ignores its argument and uses the static map, so it returns the controller of the latest
        // built map.
        return mapView.getController();
    }

    public static ListPageData getData(CListMapView v) {
        return v.data;
    }

    public static MapItemOverlay getOverlay(CListMapView v) {
        return v.overlay;
    }

    public static void setOverlay(CListMapView v, MapItemOverlay overlay) {
        v.overlay = overlay;
    }

    public static ArrayList<OverlayItem> getOverlayItems(CListMapView v) {
        return v.overlayItems;
    }

    public static int getSelectedIndex(CListMapView v) {
        return v.selectedIndex;
    }

    public static void setSelectedIndex(CListMapView v, int index) {
        v.selectedIndex = index;
    }
}
