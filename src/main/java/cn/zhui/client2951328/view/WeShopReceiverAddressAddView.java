/*
 * Builds the receiver address form from a layout. When the launching intent asks for a
 * modification and also carries an address, the constructor fills the form from that address.
 * Saving, picking a region and closing the message dialog are left to separate listener classes,
 * each given this view. The static accessors expose the view's fields and host activity to such
 * classes. The ReceiverInfo held here is fixed at construction, while selectedCities starts null
 * and changes only through setSelectedCities.
 */
package cn.zhui.client2951328.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Handler;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client2951328.BaseActivity;
import cn.zhui.client2951328.R;
import unnamed.AddressAddClickListener;
import unnamed.AddressAddDialogCancelListener;
import unnamed.AddressRegionClickListener;
import unnamed.CityPickerResultHandler;
import unnamed.LoadingDialog;
import unnamed.ReceiverInfo;

/**
 * The receiver address form: adds an address, or edits the one in the extra "ReceiverInfo" when
 * "IsModify" is set.
 */
public class WeShopReceiverAddressAddView extends LinearLayout {
    /**
     * Public, so other classes can reach this field without an accessor; the loading dialog is
     * created once per view.
     */
    public Dialog progressDialog;
    private final BaseActivity activity;
    private final ReceiverInfo receiverInfo;
    private final boolean modify;
    private final TextView provinceText, cityText, districtText;
    private final EditText addressInput, nameInput, mobileInput, postCodeInput;
    private final CheckBox defaultCheck;
    private ArrayList selectedCities;

    public WeShopReceiverAddressAddView(BaseActivity activity) {
        super(activity);
        this.activity = activity;
        inflate(activity, R.layout.wsh_receiver_add, this);
        provinceText = (TextView) findViewById(R.id.wsh_add_province);
        cityText = (TextView) findViewById(R.id.wsh_add_city);
        districtText = (TextView) findViewById(R.id.wsh_add_district);
        addressInput = (EditText) findViewById(R.id.wsh_add_address);
        nameInput = (EditText) findViewById(R.id.wsh_add_name);
        mobileInput = (EditText) findViewById(R.id.wsh_add_mobile);
        postCodeInput = (EditText) findViewById(R.id.wsh_add_postcode);
        defaultCheck = (CheckBox) findViewById(R.id.wsh_add_default);
        progressDialog = LoadingDialog.create(activity);
        // A missing "IsModify" extra reads as false, so a plain launch starts an empty form.
        modify = activity.getIntent().getBooleanExtra("IsModify", false);
        ReceiverInfo info = (ReceiverInfo) activity.getIntent().getSerializableExtra("ReceiverInfo");
        // The passed address is kept only when both the flag and the extra are present; with the
        // flag but no extra, modify stays true while the form and its ReceiverInfo start empty.
        receiverInfo = modify && info != null ? info : new ReceiverInfo();
        if (modify && info != null) {
            // Limit 4 keeps the street part whole: "P C D No. 5 Road" splits into "P", "C", "D"
            // and "No. 5 Road"; fewer than three spaces gives fewer parts and leaves the three
            // region labels as the layout has them.
            String[] parts = info.fullAddress.split(" ", 4);
            if (parts.length == 4) {
                provinceText.setText(parts[0]);
                cityText.setText(parts[1]);
                districtText.setText(parts[2]);
            }
            // The street field comes from info.address, not from the fourth part of the split.
            addressInput.setText(info.address);
            nameInput.setText(info.receiverName);
            mobileInput.setText(info.mobileNumber);
            postCodeInput.setText(info.postCode);
            defaultCheck.setChecked(info.isDefault);
        }
        findViewById(R.id.wsh_add_region).setOnClickListener(new AddressRegionClickListener(this));
        findViewById(R.id.wsh_add_save).setOnClickListener(new AddressAddClickListener(this));
        // The picker-result handler is registered with the activity, not with this view.
        activity.addListener(new CityPickerResultHandler(this));
    }

    /**
     * Static and taking the view, so code outside the class can show a message; the OK button gets
     * a listener bound to that view.
     */
    public static void showMessage(WeShopReceiverAddressAddView v, BaseActivity activity, String message) {
        new AlertDialog.Builder(activity).setTitle(R.string.wbs_alert_title).setMessage(message)
                .setPositiveButton(R.string.wbs_app_ok, new AddressAddDialogCancelListener(v)).show();
    }

    /**
     * Returns the instance fixed at construction, either the passed address or the fresh one.
     */
    public static ReceiverInfo getReceiverInfo(WeShopReceiverAddressAddView v) {
        return v.receiverInfo;
    }

    public static BaseActivity getActivity(WeShopReceiverAddressAddView v) {
        return v.activity;
    }

    public static Handler getUiHandler(WeShopReceiverAddressAddView v) {
        return v.activity.handler;
    }

    public static boolean isModify(WeShopReceiverAddressAddView v) {
        return v.modify;
    }

    public static boolean isDefaultAddress(WeShopReceiverAddressAddView v) {
        return v.defaultCheck.isChecked();
    }

    public static EditText getAddressInput(WeShopReceiverAddressAddView v) {
        return v.addressInput;
    }

    public static EditText getNameInput(WeShopReceiverAddressAddView v) {
        return v.nameInput;
    }

    public static EditText getMobileInput(WeShopReceiverAddressAddView v) {
        return v.mobileInput;
    }

    public static EditText getPostCodeInput(WeShopReceiverAddressAddView v) {
        return v.postCodeInput;
    }

    public static TextView getProvinceText(WeShopReceiverAddressAddView v) {
        return v.provinceText;
    }

    public static TextView getCityText(WeShopReceiverAddressAddView v) {
        return v.cityText;
    }

    public static TextView getDistrictText(WeShopReceiverAddressAddView v) {
        return v.districtText;
    }

    public static ArrayList getSelectedCities(WeShopReceiverAddressAddView v) {
        return v.selectedCities;
    }

    public static void setSelectedCities(WeShopReceiverAddressAddView v, ArrayList cities) {
        v.selectedCities = cities;
    }
}
