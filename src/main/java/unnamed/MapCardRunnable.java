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

  public final void run()
  {
    MapCardActivity paramBaseActivity = this.activity;
    this.activity.imageLoader.loadImage(paramBaseActivity, DynamicApi.getImageUrl(paramBaseActivity, MapCardActivity.getCard(paramBaseActivity).location, MapCardActivity.getImageWidth(paramBaseActivity), MapCardActivity.getImageHeight(paramBaseActivity)), MapCardActivity.getMapImageView(paramBaseActivity), this.activity.defaultImage, MapCardActivity.getImageWidth(paramBaseActivity), MapCardActivity.getImageHeight(paramBaseActivity), null, 0);
    MapCardActivity.getNameView(paramBaseActivity).setText(MapCardActivity.getCard(paramBaseActivity).name);
    MapCardActivity.getAddressView(paramBaseActivity).setText(MapCardActivity.getCard(paramBaseActivity).address);
    MapCardActivity.getDescriptionView(paramBaseActivity).setText(MapCardActivity.getCard(paramBaseActivity).description);
    MapCardActivity.getPhoneView(paramBaseActivity).setText(MapCardActivity.getCard(paramBaseActivity).phone);
    MapCardActivity.getPhoneLayout(paramBaseActivity).setOnClickListener(new DialClickListener(this));
    paramBaseActivity.setHeaderTitle(MapCardActivity.getCard(paramBaseActivity).name, null);
  }
}
