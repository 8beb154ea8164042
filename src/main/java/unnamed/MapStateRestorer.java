/*
 * Restores a map view's saved state from a Bundle, reaching the map view through CListMapView's
 * static getMapView.
 */
package unnamed;

import android.os.Bundle;

import cn.zhui.client2951328.view.CListMapView;

public class MapStateRestorer {
  public MapStateRestorer(CListMapView paramCListMapView)
  {
  }

  public void restoreMapState(Bundle paramBundle)
  {
    CListMapView.getMapView().onRestoreInstanceState(paramBundle);
  }
}
