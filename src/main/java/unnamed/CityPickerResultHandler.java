/*
 * Applies the region the picker returns for request 60234 with result 10000. The "preCity" list
 * holds province, city and district in that order; each item's name goes to its text field and its
 * id to the form's ReceiverInfo. These ids are what AddressAddClickListener checks for zero before
 * saving.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2951328.view.WeShopReceiverAddressAddView;

/**
 * 从城市选择界面得到结果时
 * 
 *
 */
public final class CityPickerResultHandler implements ActivityResultListener {
	private WeShopReceiverAddressAddView view;

	public CityPickerResultHandler(WeShopReceiverAddressAddView view) {
		super();
		this.view = view;
	}

	@Override
	@SuppressWarnings("unchecked")
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any other request or result code, such as a cancelled picker, leaves the form unchanged.
		if (requestCode == 60234 && resultCode == 10000) {
			WeShopReceiverAddressAddView.setSelectedCities(view, data.getParcelableArrayListExtra("preCity"));
			// A shorter list fills only the leading levels; with 2 items the district text and
			// districtId are cleared, so no earlier district stays with the new city.
			if (WeShopReceiverAddressAddView.getSelectedCities(view) != null && WeShopReceiverAddressAddView.getSelectedCities(view).size() > 0) {
				WeShopReceiverAddressAddView.getProvinceText(view).setText(((CityItem) WeShopReceiverAddressAddView.getSelectedCities(view).get(0)).name);
				WeShopReceiverAddressAddView.getReceiverInfo(view).provinceId = ((CityItem) WeShopReceiverAddressAddView.getSelectedCities(view).get(0)).id;
				if (WeShopReceiverAddressAddView.getSelectedCities(view).size() > 1) {
					WeShopReceiverAddressAddView.getCityText(view).setText(((CityItem) WeShopReceiverAddressAddView.getSelectedCities(view).get(1)).name);
					WeShopReceiverAddressAddView.getReceiverInfo(view).cityId = ((CityItem) WeShopReceiverAddressAddView.getSelectedCities(view).get(1)).id;
					// With three items, for example ids 11, 1101 and 110101, all three text fields
					// and all three ids are replaced.
					if (WeShopReceiverAddressAddView.getSelectedCities(view).size() > 2) {
						WeShopReceiverAddressAddView.getDistrictText(view).setText(((CityItem) WeShopReceiverAddressAddView.getSelectedCities(view).get(2)).name);
						WeShopReceiverAddressAddView.getReceiverInfo(view).districtId = ((CityItem) WeShopReceiverAddressAddView.getSelectedCities(view).get(2)).id;
					}
					else {
						WeShopReceiverAddressAddView.getDistrictText(view).setText("");
						WeShopReceiverAddressAddView.getReceiverInfo(view).districtId = 0;
					}
				}
			}
		}
	}
}
