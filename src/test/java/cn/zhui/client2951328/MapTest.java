/*
 * Exercises the Baidu map list, its place card and the Google map screen, opening each from the
 * home list and reading state through static accessors. Location is fed through static fields on
 * the two LocationClient classes, which a test sets before pressing locate; they are cleared after
 * every test so that a fix never carries over. On the Baidu side, points are GeoPoints in
 * millionths of a degree, so 30.25 becomes 30250000.
 */
package cn.zhui.client2951328;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.OverlayItem;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.google.android.gms.maps.GoogleMap;

import org.junit.After;
import org.junit.Test;

import cn.zhui.client2951328.view.CListGMapView;
import cn.zhui.client2951328.view.CListMapView;
import unnamed.ActionItem;
import unnamed.MapItem;

public class MapTest extends AppTest {

    @After
    public void noFix() {
        com.baidu.location.LocationClient.deviceFix = null;
        com.google.android.gms.location.LocationClient.deviceLocation = null;
    }

    /**
     * The map is the touch layer's first child; its markers are added once the item list has
     * loaded, which a non-null overlay signals.
     */
    private CListMapView openMap() {
        BaseActivity activity = next(startHome(), "Map");
        CListMapView map = (CListMapView) activity.touchLayer.getChildAt(0);
        waitFor(() -> CListMapView.getOverlay(map) != null);
        return map;
    }

    /**
     * Taps a home group and starts whatever it opens; the inner call resolves to AppTest's
     * one-argument next.
     */
    private <T extends BaseActivity> T next(main home, String title) {
        tapGroup(home, title);
        return next(home);
    }

    /**
     * Taps the map view at the marker's own point, as a finger on the marker would.
     */
    private static void tapMarker(CListMapView map, int index) {
        CListMapView.getMapView().tap(CListMapView.getOverlayItems(map).get(index).getPoint());
    }

    @Test
    public void markersShowTheirTitleThenOpenTheirDefaultAction() {
        CListMapView map = openMap();
        BaseActivity activity = (BaseActivity) CListMapView.getActivity(map);
        // 30243100, 120150000 is 30.2431, 120.15, the first item's place, as the card test shows.
        assertEquals(new GeoPoint(30243100, 120150000), CListMapView.getController(map).getCenter());
        // The item without coordinates has no marker: the second marker is the third item.
        assertEquals(2, CListMapView.getOverlayItems(map).size());
        // A first tap on a marker only opens its popup; a second tap on the same marker runs its
        // default action, here the About item, and a tap on empty map closes the popup.
        tapMarker(map, 1);
        assertEquals(View.VISIBLE, CListMapView.getPopupView().getVisibility());
        assertEquals("Lingyin Temple", ((TextView) CListMapView.getPopupView().findViewById(R.id.name)).getText().toString());
        tapMarker(map, 1);
        Intent opened = nextStarted(activity);
        assertEquals("About", ((ActionItem) opened.getSerializableExtra("ActionItem")).title);
        CListMapView.getMapView().tap(new GeoPoint(0, 0));
        assertEquals(View.GONE, CListMapView.getPopupView().getVisibility());
        // Marker 0 has a different default: its second tap opens the map card carrying that item.
        tapMarker(map, 0);
        tapMarker(map, 0);
        Intent card = shadowOf(activity).getNextStartedActivity();
        assertEquals(MapCardActivity.class.getName(), card.getComponent().getClassName());
        assertEquals("West Lake", ((MapItem) card.getSerializableExtra("mapitem")).title);
    }

    @Test
    public void theMapCardShowsThePlaceAndItsPhoneDials() {
        CListMapView map = openMap();
        tapMarker(map, 0);
        tapMarker(map, 0);
        MapCardActivity card = next(CListMapView.getActivity(map));
        waitFor(() -> MapCardActivity.getCard(card) != null && "West Lake".equals(((TextView) card.findViewById(R.id.name)).getText().toString()));
        assertEquals("1 Lakeside Road", ((TextView) card.findViewById(R.id.map_card_address)).getText().toString());
        // The location prints with four decimals and is the same point as the map centre in
        // millionths.
        assertEquals("30.2431,120.1500", MapCardActivity.getCard(card).location);
        ImageView picture = card.findViewById(R.id.map_card_image);
        // The picture is scaled so that its height is half the screen width.
        waitFor(() -> picture.getDrawable() != null && picture.getDrawable().getIntrinsicHeight() == card.screenWidth / 2);
        // ACTION_DIAL with a tel: URI only fills in the dialer; it does not place the call.
        card.findViewById(R.id.map_card_phone_row).performClick();
        Intent dial = shadowOf(card).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0571-87000001", dial.getDataString());
    }

    @Test
    public void theLocateButtonFollowsTheFixesUntilPressedAgain() {
        CListMapView map = openMap();
        // The fix must exist before the press; once locating, the map centres on 30.25, 120.16,
        // that is GeoPoint(30250000, 120160000).
        com.baidu.location.LocationClient.deviceFix = new BDLocation(30.25, 120.16, 15);
        CListMapView.getLocateButton(map).performClick();
        waitFor(() -> CListMapView.isLocating(map));
        assertTrue(CListMapView.getLocationClient(map).isStarted());
        assertTrue(CListMapView.getLocationOverlay(map).isCompassEnable());
        assertEquals(30.25, CListMapView.getLocationOverlay(map).getMyLocation().latitude, 0);
        assertEquals(new GeoPoint(30250000, 120160000), CListMapView.getController(map).getCenter());
        // A second press stops the client and turns the compass off.
        CListMapView.getLocateButton(map).performClick();
        waitFor(() -> !CListMapView.isLocating(map));
        assertFalse(CListMapView.getLocationClient(map).isStarted());
        assertFalse(CListMapView.getLocationOverlay(map).isCompassEnable());
    }

    @Test
    public void theGoogleMapShowsMarkersAndCentresOnMyLocation() {
        CListGMapView activity = next(startHome(), "Google map");
        GoogleMap map = CListGMapView.getMap(activity);
        waitFor(() -> map.getMarkers().size() == 2);
        map.getMarkers().get(1).showInfoWindow();
        assertEquals("Lingyin Temple", ((TextView) map.getMarkers().get(1).getInfoWindow().findViewById(R.id.name)).getText().toString());
        // A down touch on the locate button's first sibling closes the open info window.
        long now = SystemClock.uptimeMillis();
        ((android.view.ViewGroup) CListGMapView.getLocateButton(activity).getParent()).getChildAt(0)
                .dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        assertNull(map.getMarkers().get(1).getInfoWindow());
        LocationManager locations = (LocationManager) activity.getSystemService(android.content.Context.LOCATION_SERVICE);
        // With location off, locate opens the system location settings, and a second press turns
        // my-location off again.
        shadowOf(locations).setLocationEnabled(false);
        CListGMapView.getLocateButton(activity).performClick();
        waitFor(() -> CListGMapView.isLocating(activity));
        assertEquals("android.settings.LOCATION_SOURCE_SETTINGS", shadowOf(activity).getNextStartedActivity().getAction());
        CListGMapView.getLocateButton(activity).performClick();
        waitFor(() -> !map.isMyLocationEnabled());
        shadowOf(locations).setLocationEnabled(true);
        // With no fix yet, locating starts and the camera stays.
        CListGMapView.getLocateButton(activity).performClick();
        waitFor(() -> CListGMapView.isLocating(activity));
        assertNull(map.getCameraPosition());
        CListGMapView.getLocateButton(activity).performClick();
        waitFor(() -> !CListGMapView.isLocating(activity));
        Location fix = new Location("gps");
        fix.setLatitude(30.25);
        fix.setLongitude(120.16);
        // Once a device location exists, locate moves the camera there at zoom 14 with the compass
        // on; the button's third sibling finishes the screen.
        com.google.android.gms.location.LocationClient.deviceLocation = fix;
        CListGMapView.getLocateButton(activity).performClick();
        waitFor(() -> map.getCameraPosition() != null);
        assertEquals(30.25, map.getCameraPosition().target.latitude, 0);
        assertEquals(14, map.getCameraPosition().zoom, 0);
        assertTrue(map.getUiSettings().isCompassEnabled());
        ((android.view.ViewGroup) CListGMapView.getLocateButton(activity).getParent()).getChildAt(2).performClick();
        assertTrue(activity.isFinishing());
    }
}
