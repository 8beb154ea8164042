/*
 * Relays the outcome of a screen opened with request code 60234 back through the city view's host
 * activity, which then closes.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2951328.view.WeShopSelectCityView;

public final class CitySelectResultHandler implements ActivityResultListener {

	public CitySelectResultHandler(WeShopSelectCityView selectcityview) {
		cityView = selectcityview;
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Result 10000 passes the returned data on as the host's own result, 10001 closes without
		// a result, and any other pair is ignored.
		if (requestCode == 60234 && resultCode == 10000) {
			WeShopSelectCityView.getHostActivity(cityView).setResult(10000, data);
			WeShopSelectCityView.getHostActivity(cityView).finish();
		}	else {
			if (requestCode == 60234 && resultCode == 10001) {
				WeShopSelectCityView.getHostActivity(cityView).finish();
			}
		}
	}

	private WeShopSelectCityView cityView;
}
