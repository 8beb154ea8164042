/*
 * Shows a place card for the serialized MapItem in the "mapitem" extra. onCreate stores the item
 * and sets a header view. startLoading runs a worker thread that requests the card with the item's
 * latitude, longitude and URL-encoded title, fills a Card, stores it and posts a MapCardRunnable
 * to the inherited handler. Error paths post an error dialog to that handler instead. Static
 * getters and setters let those helpers reach the card and the views they create.
 */
package cn.zhui.client2951328;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.net.URLEncoder;

import org.json.JSONObject;

import unnamed.ActionItemLauncher;
import unnamed.ApiStatus;
import unnamed.AppConfig;
import unnamed.HttpClient;
import unnamed.MapCardHeaderView;
import unnamed.MapCardRunnable;
import unnamed.MapItem;

/**
 * The card of a place on the map (extra "mapitem"): its map picture, name, address, description
 * and phone, which dials.
 */
public class MapCardActivity extends BaseActivity {
    /**
     * Set in onCreate before the content view, so it is present by the time loading reads it. It
     * is null when the extra is missing.
     */
    private MapItem mapItem;
    /**
     * Written on the worker thread just before the runnable is posted, so the runnable reads the
     * new card.
     */
    private Card card;
    private ImageView mapImageView;
    private TextView nameView, addressView, descriptionView, phoneView;
    private RelativeLayout phoneLayout;

    /** What the backend tells of a place; location is "latitude,longitude". */
    public static final class Card {
        public String phone, name, address, description, location;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mapItem = (MapItem) getIntent().getSerializableExtra("mapitem");
        setContentView(new MapCardHeaderView(this, this));
    }

    /** Fetches the card off the UI thread and shows it. */
    public static void startLoading(final MapCardActivity a) {
        new Thread(new Runnable() {
            public void run() {
                try {
                    JSONObject json = new JSONObject(HttpClient.request(a, AppConfig.getBaseUrl(a, "/client/MapCard." + AppConfig.pageExtension
                            + "?Latitude=" + a.mapItem.latitude + "&Longitude=" + a.mapItem.longitude + "&Title="
                            + URLEncoder.encode(a.mapItem.title) + AppConfig.getCommonParams(a)), 0, false, false));
                    // A reply without "StatusInfo" throws and takes the catch path, not the status
                    // path.
                    final ApiStatus status = new ApiStatus(json.getJSONObject("StatusInfo"));
                    if (status.success) {
                        Card card = new Card();
                        card.name = json.optString("Name");
                        card.address = json.optString("Address");
                        card.description = json.optString("Description");
                        card.phone = json.optString("Phone");
                        card.location = json.optString("Location");
                        // Assigned before the post, so MapCardRunnable sees this card when it runs
                        // on the UI thread.
                        a.card = card;
                        a.handler.post(new MapCardRunnable(a));
                    } else {
                        a.handler.post(new Runnable() {
                            public void run() {
                                ActionItemLauncher.showError(a, null, status);
                            }
                        });
                    }
                } catch (Exception e) {
                    a.handler.post(new Runnable() {
                        public void run() {
                            // Every exception, including bad JSON, shows the same server message
                            // string, and the exception's own text is dropped.
                            ActionItemLauncher.showError(a, a.getString(R.string.serveronline), null);
                        }
                    });
                }
            }
        }).start();
    }

    public static Card getCard(MapCardActivity a) {
        return a.card;
    }

    public static int getImageWidth(MapCardActivity a) {
        return a.screenWidth;
    }

    /**
     * Half the width, giving a 2:1 picture. For example, a screenWidth of 720 gives 720 by 360.
     * Odd widths round down.
     */
    public static int getImageHeight(MapCardActivity a) {
        return a.screenWidth / 2;
    }

    public static void setMapImageView(MapCardActivity a, ImageView v) {
        a.mapImageView = v;
    }

    public static ImageView getMapImageView(MapCardActivity a) {
        return a.mapImageView;
    }

    public static void setNameView(MapCardActivity a, TextView v) {
        a.nameView = v;
    }

    public static TextView getNameView(MapCardActivity a) {
        return a.nameView;
    }

    public static void setAddressView(MapCardActivity a, TextView v) {
        a.addressView = v;
    }

    public static TextView getAddressView(MapCardActivity a) {
        return a.addressView;
    }

    public static void setDescriptionView(MapCardActivity a, TextView v) {
        a.descriptionView = v;
    }

    public static TextView getDescriptionView(MapCardActivity a) {
        return a.descriptionView;
    }

    public static void setPhoneView(MapCardActivity a, TextView v) {
        a.phoneView = v;
    }

    public static TextView getPhoneView(MapCardActivity a) {
        return a.phoneView;
    }

    public static void setPhoneLayout(MapCardActivity a, RelativeLayout v) {
        a.phoneLayout = v;
    }

    public static RelativeLayout getPhoneLayout(MapCardActivity a) {
        return a.phoneLayout;
    }
}
