package unnamed;

import android.view.View;

import cn.zhui.client2951328.view.WeShopReceiverAddressAddView;

/**
 * The address form's region row: fetches the provinces and opens the picker.
 */
public final class AddressRegionClickListener implements View.OnClickListener {
    final WeShopReceiverAddressAddView view;

    public AddressRegionClickListener(WeShopReceiverAddressAddView view) {
        this.view = view;
    }

    public void onClick(View v) {
        // The progress dialog shows first, then CityListTask fetches on its own thread.
        view.progressDialog.show();
        new Thread(new CityListTask(this)).start();
    }
}
