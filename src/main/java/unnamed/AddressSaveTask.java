/*
 * Saves the form's receiver on a worker thread, branching on the view's modify flag. A new
 * receiver goes to the add endpoint as a GET URL; an existing one goes through
 * AlertHelper.updateReceiver. On success the activity returns the ReceiverInfo and finishes, with
 * result 10003 for an add (after storing the new id) or 10001 for a modify. A failure is shown by
 * posting a poster to the view's UI handler, and an exception becomes a generic failure message.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2951328.BaseActivity;
import cn.zhui.client2951328.R;
import cn.zhui.client2951328.view.WeShopReceiverAddressAddView;

import java.net.URLEncoder;

import org.json.JSONObject;

/**
 * 后台保存数据
 * 
 *
 */
final class AddressSaveTask implements Runnable {

	final AddressAddClickListener parent;

	AddressSaveTask(AddressAddClickListener parent) {
		super();
		this.parent = parent;
	}

	public void run() {
		try {
			if (!WeShopReceiverAddressAddView.isModify(parent.view)) {
				//新增
				BaseActivity ctx = WeShopReceiverAddressAddView.getActivity(parent.view);
				ReceiverInfo detail = WeShopReceiverAddressAddView.getReceiverInfo(parent.view);
				// The four text fields typed in the form are URL-encoded; the ids, the phone parts
				// and the default flag are appended as they are, followed by the common
				// parameters.
				String url = AppConfig.getBaseUrl(ctx, "") + "/weshop/user/WsReceiverAdd." + AppConfig.pageExtension
						+ "?Province=" + detail.provinceId + "&City=" + detail.cityId + "&District=" + detail.districtId + "&postCode="
						+ URLEncoder.encode(detail.postCode) + "&address=" + URLEncoder.encode(detail.address) + "&receiverName="
						+ URLEncoder.encode(detail.receiverName) + "&mobileNumber=" + URLEncoder.encode(detail.mobileNumber) + "&areaCode="
						+ detail.areaCode + "&phoneNumber=" + detail.phoneNumber + "&phoneExt=" + detail.phoneExt + "&IsDefault="
						+ detail.isDefault + AppConfig.getCommonParams(ctx);
				AddReceiverResponse resp = new AddReceiverResponse(HttpClient.request(ctx, url, 0, true, false));
				if (resp.status.success) {
					//返回地址收藏夹界面-再返回出货人选择界面（显示新增的地址）
					Intent intent = new Intent();
					// The id assigned by the server is stored before the info is sent back, so the
					// caller gets the saved record.
					WeShopReceiverAddressAddView.getReceiverInfo(parent.view).id = resp.receiverId;
					intent.putExtra("ReceiverInfo", WeShopReceiverAddressAddView.getReceiverInfo(parent.view));
					// For request 60234, 10003 is the code on which ReceiverMgtResultHandler
					// reloads the receiver list.
					WeShopReceiverAddressAddView.getActivity(parent.view).setResult(10003, intent);
					WeShopReceiverAddressAddView.getActivity(parent.view).finish();
				}
				else {
					//提示失败信息
					WeShopReceiverAddressAddView.getUiHandler(parent.view).post(new AddressSaveErrorPoster(this, resp));
				}
			}
			else {
				//修改出货人信息
				ApiStatus resp = AlertHelper.updateReceiver(WeShopReceiverAddressAddView.getActivity(parent.view),
						WeShopReceiverAddressAddView.getReceiverInfo(parent.view));
				if (resp.success) {
					//返回并带回修改后的收货人信息
					Intent intent = new Intent();
					intent.putExtra("ReceiverInfo", WeShopReceiverAddressAddView.getReceiverInfo(parent.view));
					// 10001 is the code ReceiverDetailResultHandler reacts to, refilling the
					// detail screen from this ReceiverInfo.
					WeShopReceiverAddressAddView.getActivity(parent.view).setResult(10001, intent);
					WeShopReceiverAddressAddView.getActivity(parent.view).finish();
				}
				else {
					//提示修改失败信息
					WeShopReceiverAddressAddView.getUiHandler(parent.view).post(new AddressSaveResultPoster(this, resp));
				}
			}

			// The dialog is dismissed on every path; an exception also gets a message.
			parent.view.progressDialog.dismiss();
		}
		catch (Exception e) {
			parent.view.progressDialog.dismiss();
			e.printStackTrace();
			// An ApiStatus made from an empty JSON object carries only the localized message set
			// on the next line.
			ApiStatus failed = new ApiStatus(new JSONObject());
			failed.message = WeShopReceiverAddressAddView.getActivity(parent.view).getString(R.string.wsh_unexpected_failure);
			WeShopReceiverAddressAddView.getUiHandler(parent.view).post(new AddressSaveResultPoster(this, failed));
		}
	}
}
