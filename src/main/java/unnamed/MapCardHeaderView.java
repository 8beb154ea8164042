/*
 * Inflates the map card header and hands its map image, its name, address, description and phone
 * views, and its phone row to the MapCardActivity through static setters. It then starts loading.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2951328.MapCardActivity;

public final class MapCardHeaderView extends LinearLayout
{
  public MapCardHeaderView(MapCardActivity paramBaseActivity, Context paramContext)
  {
    super(paramContext);
    inflate(paramContext, 2130903104, this);
    MapCardActivity.setMapImageView(paramBaseActivity, (ImageView)findViewById(2131362070));
    MapCardActivity.setNameView(paramBaseActivity, (TextView)findViewById(2131362000));
    MapCardActivity.setAddressView(paramBaseActivity, (TextView)findViewById(2131362075));
    MapCardActivity.setDescriptionView(paramBaseActivity, (TextView)findViewById(2131362073));
    MapCardActivity.setPhoneView(paramBaseActivity, (TextView)findViewById(2131362079));
    MapCardActivity.setPhoneLayout(paramBaseActivity, (RelativeLayout)findViewById(2131362077));
    // Runs only after all six setters, so anything it triggers can already reach the registered
    // views.
    MapCardActivity.startLoading(paramBaseActivity);
  }
}
