/*
 * Refreshes the detail view when an edit returns request 60234 with result 10001: it stores the
 * returned ReceiverInfo and refills each text field from it.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2951328.view.WeShopReceiverAddressDetailView;

/**
 * 修改出货人信息后更新显示
 * 
 *
 */
public final class ReceiverDetailResultHandler implements ActivityResultListener {
	private WeShopReceiverAddressDetailView view;

	public ReceiverDetailResultHandler(WeShopReceiverAddressDetailView view) {
		super();
		this.view = view;
	}

	@Override
	public void onActivityResult(int arg0, int arg1, Intent arg2) {
		if (arg0 == 60234 && arg1 == 10001) {
			ReceiverInfo info = (ReceiverInfo) arg2.getSerializableExtra("ReceiverInfo");
			WeShopReceiverAddressDetailView.setReceiverInfo(view, info);
			// 省、市、区之后的部分是完整的街道地址，可能含有空格
			String[] cityMessage = info.fullAddress.split(" ", 4);
			WeShopReceiverAddressDetailView.getProvinceText(view).setText(cityMessage[0]);
			WeShopReceiverAddressDetailView.getCityText(view).setText(cityMessage[1]);
			WeShopReceiverAddressDetailView.getDistrictText(view).setText(cityMessage[2]);
			WeShopReceiverAddressDetailView.getStreetText(view).setText(cityMessage[3]);
			WeShopReceiverAddressDetailView.getNameText(view).setText(info.receiverName);
			WeShopReceiverAddressDetailView.getMobileText(view).setText(info.mobileNumber);
			WeShopReceiverAddressDetailView.getPostCodeText(view).setText(info.postCode);
		}
	}
}
