/*
 * Fills the map card views from the activity's current card. It loads a map image for the card's
 * location at the activity's image size, sets the name, address, description and phone texts,
 * makes the phone row open the dialer, and uses the name as the header title.
 */
package unnamed;

import cn.zhui.client2951328.MapCardActivity;

public final class MapCardRunnable
  implements Runnable
{
  final MapCardActivity activity;

  public MapCardRunnable(MapCardActivity paramBaseActivity)
  {
    this.activity = paramBaseActivity;
  }

  /**
   * This sets TextViews and a click listener, so it has to run on the UI thread.
   */
  public final void run()
  {
    // The same image width and height go into the URL request and into the loader call.
    this.activity.imageLoader.loadImage(activity, DynamicApi.getImageUrl(activity, MapCardActivity.getCard(activity).location, MapCardActivity.getImageWidth(activity), MapCardActivity.getImageHeight(activity)), MapCardActivity.getMapImageView(activity), this.activity.defaultImage, MapCardActivity.getImageWidth(activity), MapCardActivity.getImageHeight(activity), null, 0);
    MapCardActivity.getNameView(activity).setText(MapCardActivity.getCard(activity).name);
    MapCardActivity.getAddressView(activity).setText(MapCardActivity.getCard(activity).address);
    MapCardActivity.getDescriptionView(activity).setText(MapCardActivity.getCard(activity).description);
    MapCardActivity.getPhoneView(activity).setText(MapCardActivity.getCard(activity).phone);
    // A new DialClickListener is attached on each run; it reads the card's phone number when
    // tapped, not when attached.
    MapCardActivity.getPhoneLayout(activity).setOnClickListener(new DialClickListener(this));
    activity.setHeaderTitle(MapCardActivity.getCard(activity).name, null);
  }
}
