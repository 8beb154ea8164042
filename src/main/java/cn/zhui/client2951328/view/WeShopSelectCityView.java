/*
 * Shows one level of a region picker; a tap either ends the pick or opens the next level as a new
 * activity. The tapped region is added to those carried in from earlier levels. From level 2 on,
 * that list is returned at once. Otherwise the region's children are fetched on a worker thread
 * and handled back on the activity's handler. All state comes from the launching intent in the
 * constructor.
 */
package cn.zhui.client2951328.view;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;

import cn.zhui.client2951328.BaseActivity;
import unnamed.ActionItem;
import unnamed.AlertHelper;
import unnamed.CityItem;
import unnamed.CityListInfo;
import unnamed.CitySelectResultHandler;

/**
 * One level of the region picker (extras "cityListInfo", "level" 0 to 2 and the regions picked so
 * far, "preCity"). A tap opens the next level; the last level returns 10000 with "preCity".
 */
public class WeShopSelectCityView extends ListView implements AdapterView.OnItemClickListener {
    private final BaseActivity activity;
    private final CityListInfo info;
    private final int level;
    private final ArrayList<CityItem> picked = new ArrayList<CityItem>();

    public WeShopSelectCityView(BaseActivity activity) {
        super(activity);
        this.activity = activity;
        Intent intent = activity.getIntent();
        info = (CityListInfo) intent.getSerializableExtra("cityListInfo");
        level = intent.getIntExtra("level", 0);
        if (intent.hasExtra("preCity")) {
            picked.addAll(intent.<CityItem>getParcelableArrayListExtra("preCity"));
        }
        ArrayList<String> names = new ArrayList<String>();
        // Row positions follow info.cities, and onItemClick indexes that list by position.
        for (CityItem item : info.cities) {
            names.add(item.name);
        }
        setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, names));
        setOnItemClickListener(this);
        activity.addListener(new CitySelectResultHandler(this));
    }

    public static Activity getHostActivity(WeShopSelectCityView v) {
        return v.activity;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A fresh copy per tap, so picked stays as the intent gave it and a second tap starts from
        // the same base.
        final ArrayList<CityItem> chosen = new ArrayList<CityItem>(picked);
        chosen.add(info.cities.get(position));
        // At level 2 with province and city already picked, a tap adds the district and returns
        // all three without a fetch.
        if (level >= 2) {
            finishWith(chosen);
            return;
        }
        new Thread(new Runnable() {
            public void run() {
                try {
                    final CityListInfo next = AlertHelper.getCityList(activity, chosen.get(chosen.size() - 1).id);
                    activity.handler.post(new Runnable() {
                        public void run() {
                            // On failure only the message is shown and the picker stays on this
                            // level.
                            if (!next.status.success) {
                                Toast.makeText(activity, next.status.message, Toast.LENGTH_SHORT).show();
                            } else if (!next.hasData) {
                                finishWith(chosen);
                            } else {
                                Intent intent = new Intent(activity, BaseActivity.class);
                                intent.putExtra("cityListInfo", next);
                                // The next level gets the grown list as its preCity, so each level
                                // adds one region.
                                intent.putExtra("level", level + 1);
                                intent.putParcelableArrayListExtra("preCity", chosen);
                                ActionItem item = new ActionItem();
                                item.actionType = 200005;
                                intent.putExtra("ActionItem", item);
                                activity.startActivityForResult(intent, 60234);
                            }
                        }
                    });
                } catch (Exception e) {
                    // Errors are only logged, so the tap shows no change on screen.
                    AlertHelper.log("city list: " + e);
                }
            }
        }).start();
    }

    /**
     * The chosen regions go back under "preCity" with result code 10000, and this level closes.
     */
    private void finishWith(ArrayList<CityItem> chosen) {
        activity.setResult(10000, new Intent().putParcelableArrayListExtra("preCity", chosen));
        activity.finish();
    }
}
