/*
 * Validates the receiver form in a fixed order: region, street address, name, mobile, then post
 * code. It stops at the first empty field and shows a toast. Each field that passes is copied into
 * the view's ReceiverInfo as soon as it is checked, so a later failure leaves the earlier values
 * already written. When every field passes it builds the full address, shows the view's progress
 * dialog and hands the save to AddressSaveTask on a new thread; that task dismisses the dialog.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.zhui.client2951328.R;
import cn.zhui.client2951328.view.WeShopReceiverAddressAddView;

/**
 * 保存收货人数据的处理
 *
 */
public final class AddressAddClickListener implements View.OnClickListener {
	/**
	 * The form whose inputs are read and whose ReceiverInfo is filled; AddressSaveTask reaches the
	 * form through this field.
	 */
	final WeShopReceiverAddressAddView view;

	public AddressAddClickListener(WeShopReceiverAddressAddView view) {
		super();
		this.view = view;
	}

	public void onClick(View arg0) {
		// A zero province, city or district id means that level was not picked;
		// CityPickerResultHandler is what fills these ids.
		if (WeShopReceiverAddressAddView.getReceiverInfo(view).provinceId == 0 || WeShopReceiverAddressAddView.getReceiverInfo(view).cityId == 0
				|| WeShopReceiverAddressAddView.getReceiverInfo(view).districtId == 0) {
			//验证城市
			Toast.makeText(WeShopReceiverAddressAddView.getActivity(view), R.string.wsh_city_invalid_input, Toast.LENGTH_SHORT)
					.show();
		}
		else if (WeShopReceiverAddressAddView.getAddressInput(view).getText().length() == 0) {
			//验证地址
			Toast.makeText(WeShopReceiverAddressAddView.getActivity(view), R.string.wsh_street_invalid_input, Toast.LENGTH_SHORT)
					.show();
		}
		else {
			WeShopReceiverAddressAddView.getReceiverInfo(view).address = WeShopReceiverAddressAddView.getAddressInput(view).getText().toString();
			if (WeShopReceiverAddressAddView.getNameInput(view).getText().length() == 0) {
				//姓名
				Toast.makeText(WeShopReceiverAddressAddView.getActivity(view), R.string.wsh_receiver_name_invalid_input,
						Toast.LENGTH_SHORT).show();
			}
			else {
				WeShopReceiverAddressAddView.getReceiverInfo(view).receiverName = WeShopReceiverAddressAddView.getNameInput(view).getText().toString();

				if (WeShopReceiverAddressAddView.getMobileInput(view).getText().length() == 0) {
					//手机电话
					Toast.makeText(WeShopReceiverAddressAddView.getActivity(view), R.string.wsh_mobile_invalid_input,
							Toast.LENGTH_SHORT).show();
				}
				else {
					WeShopReceiverAddressAddView.getReceiverInfo(view).mobileNumber = WeShopReceiverAddressAddView.getMobileInput(view).getText().toString();

					if (WeShopReceiverAddressAddView.getPostCodeInput(view).getText().length() == 0) {
						//邮编
						Toast.makeText(WeShopReceiverAddressAddView.getActivity(view), R.string.wsh_postcode_invalid_input,
								Toast.LENGTH_SHORT).show();
					}
					else {
						WeShopReceiverAddressAddView.getReceiverInfo(view).postCode = WeShopReceiverAddressAddView.getPostCodeInput(view).getText()
								.toString();
						// Parts are joined with single spaces, so "P", "C", "D" and "12 Road" give
						// "P C D 12 Road"; ReceiverDetailResultHandler splits on these spaces to
						// refill its fields.
						WeShopReceiverAddressAddView.getReceiverInfo(view).fullAddress = WeShopReceiverAddressAddView.getProvinceText(view).getText() + " "
								+ WeShopReceiverAddressAddView.getCityText(view).getText() + " "
								+ WeShopReceiverAddressAddView.getDistrictText(view).getText() + " "
								+ WeShopReceiverAddressAddView.getReceiverInfo(view).address;
						WeShopReceiverAddressAddView.getReceiverInfo(view).isDefault = WeShopReceiverAddressAddView.isDefaultAddress(view);
						view.progressDialog.show();
						// The network call runs off the UI thread; AddressSaveTask posts any
						// message back through the view's UI handler.
						new Thread(new AddressSaveTask(this)).start();
					}
				}
			}
		}
	}
}
