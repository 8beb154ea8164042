/*
 * Shows one receiver address from a layout, but sets none of its labels itself. Instead, the
 * constructor registers a ReceiverDetailResultHandler with the activity and also calls that
 * handler once with the launching intent. The edit and set-default buttons each get their own
 * listener class. The static accessors expose the labels, dialog, activity, its handler and the
 * address to such classes, and receiverInfo starts null and changes only through setReceiverInfo.
 */
package cn.zhui.client2951328.view;

import android.app.Dialog;
import android.os.Handler;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2951328.BaseActivity;
import cn.zhui.client2951328.R;
import unnamed.LoadingDialog;
import unnamed.ReceiverDetailEditClickListener;
import unnamed.ReceiverDetailResultHandler;
import unnamed.ReceiverDetailSetDefaultClickListener;
import unnamed.ReceiverInfo;

/**
 * One receiver address (extra "ReceiverInfo"), with its edit and set-default buttons.
 */
public class WeShopReceiverAddressDetailView extends LinearLayout {
    private final BaseActivity activity;
    private final Dialog progressDialog;
    /**
     * Not final, unlike the other fields, so the shown address can be replaced after construction.
     */
    private ReceiverInfo receiverInfo;
    private final TextView provinceText, cityText, districtText, streetText, nameText, mobileText, postCodeText;

    public WeShopReceiverAddressDetailView(BaseActivity activity) {
        super(activity);
        this.activity = activity;
        inflate(activity, R.layout.wsh_receiver_detail, this);
        provinceText = (TextView) findViewById(R.id.wsh_detail_province);
        cityText = (TextView) findViewById(R.id.wsh_detail_city);
        districtText = (TextView) findViewById(R.id.wsh_detail_district);
        streetText = (TextView) findViewById(R.id.wsh_detail_street);
        nameText = (TextView) findViewById(R.id.wsh_detail_name);
        mobileText = (TextView) findViewById(R.id.wsh_detail_mobile);
        postCodeText = (TextView) findViewById(R.id.wsh_detail_postcode);
        // Created before the handler call below, as is every label, so all fields the accessors
        // return are set by then.
        progressDialog = LoadingDialog.create(activity);
        ReceiverDetailResultHandler handler = new ReceiverDetailResultHandler(this);
        // The same instance is registered here and then called directly below.
        activity.addListener(handler);
        // The shown values come from the same path as an edit's result.
        handler.onActivityResult(60234, 10001, activity.getIntent());
        findViewById(R.id.wsh_detail_edit).setOnClickListener(new ReceiverDetailEditClickListener(this));
        findViewById(R.id.wsh_detail_default).setOnClickListener(new ReceiverDetailSetDefaultClickListener(this));
    }

    public static BaseActivity getActivity(WeShopReceiverAddressDetailView v) {
        return v.activity;
    }

    public static Dialog getProgressDialog(WeShopReceiverAddressDetailView v) {
        return v.progressDialog;
    }

    public static ReceiverInfo getReceiverInfo(WeShopReceiverAddressDetailView v) {
        return v.receiverInfo;
    }

    /**
     * The only way receiverInfo changes; until it is called the getter returns null.
     */
    public static void setReceiverInfo(WeShopReceiverAddressDetailView v, ReceiverInfo info) {
        v.receiverInfo = info;
    }

    /**
     * The activity's handler, shared with the view rather than created for it.
     */
    public static Handler getUiHandler(WeShopReceiverAddressDetailView v) {
        return v.activity.handler;
    }

    public static TextView getProvinceText(WeShopReceiverAddressDetailView v) {
        return v.provinceText;
    }

    public static TextView getCityText(WeShopReceiverAddressDetailView v) {
        return v.cityText;
    }

    public static TextView getDistrictText(WeShopReceiverAddressDetailView v) {
        return v.districtText;
    }

    public static TextView getStreetText(WeShopReceiverAddressDetailView v) {
        return v.streetText;
    }

    public static TextView getNameText(WeShopReceiverAddressDetailView v) {
        return v.nameText;
    }

    public static TextView getMobileText(WeShopReceiverAddressDetailView v) {
        return v.mobileText;
    }

    public static TextView getPostCodeText(WeShopReceiverAddressDetailView v) {
        return v.postCodeText;
    }
}
