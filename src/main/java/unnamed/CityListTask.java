/*
 * Fetches the province list on a worker thread and opens the picker for it. A failed status shows
 * the server's message; success without data, or any exception, shows the generic failure. On
 * success with data the picker is started with the list, level 0 and action type 200005 under
 * request 60234, and CityPickerResultHandler reads its 10000 result.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import cn.zhui.client2951328.BaseActivity;
import cn.zhui.client2951328.view.WeShopReceiverAddressAddView;

/**
 * 从服务器获取城市列表
 *
 */
final class CityListTask implements Runnable {
	final AddressRegionClickListener listener;

	CityListTask(AddressRegionClickListener listener) {
		this.listener = listener;
	}

	public void run() {
		try {
			CityListInfo info = AlertHelper.getCityList(WeShopReceiverAddressAddView.getActivity(listener.view), 1);
			if (!info.status.success) {
				WeShopReceiverAddressAddView.getUiHandler(listener.view).post(new CityListResultPoster(this, info));
			}
			else if (info.hasData) {
				//跳转到省列表
				Intent intent = new Intent(WeShopReceiverAddressAddView.getActivity(listener.view), BaseActivity.class);
				Bundle bundle = new Bundle();
				bundle.putSerializable("cityListInfo", info);
				bundle.putInt("level", 0);
				intent.putExtras(bundle);
				ActionItem actionItem = new ActionItem();
				actionItem.actionType = 200005;
				intent.putExtra("ActionItem", actionItem);
				WeShopReceiverAddressAddView.getActivity(listener.view).startActivityForResult(intent, 60234);
			}
			else {
				WeShopReceiverAddressAddView.getUiHandler(listener.view).post(new CityListFailurePoster(this));
			}

			// The dialog is dismissed on every path; an exception gets the generic failure message.
			listener.view.progressDialog.dismiss();
		}
		catch (Exception e) {
			listener.view.progressDialog.dismiss();
			e.printStackTrace();
			WeShopReceiverAddressAddView.getUiHandler(listener.view).post(new CityListFailurePoster(this));
		}
	}
}
