/*
 * Runs on the UI thread and shows the status message the server returned when the city list
 * request did not succeed.
 */
package unnamed;

import cn.zhui.client2951328.view.WeShopReceiverAddressAddView;

/**
 * 处理城市列表结果
 * 
 *
 */
final class CityListResultPoster implements Runnable {

	private CityListTask parent;
	private CityListInfo info;

	CityListResultPoster(CityListTask parent, CityListInfo info) {
		super();
		this.parent = parent;
		this.info = info;
	}

	public void run() {
		WeShopReceiverAddressAddView.showMessage(parent.listener.view, WeShopReceiverAddressAddView.getActivity(parent.listener.view), info.status.message);
	}
};
