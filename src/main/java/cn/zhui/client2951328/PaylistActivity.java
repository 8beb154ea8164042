package cn.zhui.client2951328;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;

import com.alipay.android.app.sdk.AliPay;

import unnamed.ActionItem;
import unnamed.AlertHelper;
import unnamed.LoadingDialog;
import unnamed.PayInfo;
import unnamed.PayResultDialogListener;
import unnamed.PayResultHandler;

/**
 * Pays for the action's commodity ("CommodityID=N"): gets the order from the backend, runs it
 * through the payment SDK, and PayResultHandler shows how it went.
 */
public class PaylistActivity extends Activity implements View.OnClickListener, Runnable {
    public PayInfo payForm;
    private ActionItem item;
    private ProgressDialog progress;
    private final PayResultHandler handler = new PayResultHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        item = (ActionItem) getIntent().getSerializableExtra("ActionItem");
        setTitle(item.title);
        Button pay = new Button(this);
        pay.setText(R.string.pay);
        pay.setOnClickListener(this);
        setContentView(pay);
    }

    public void onClick(View view) {
        // A new dialog is made on each tap; dismissProgress is the only place in this class that
        // closes it.
        progress = LoadingDialog.create(this);
        progress.show();
        new Thread(this).start();
    }

    /** Gets the order and pays it, off the UI thread. */
    public void run() {
        try {
            // The order request blocks, so it and the payment run on this worker thread.
            payForm = new PayInfo(AlertHelper.shopRequest(this, "/weshop/pay/WsPayInfo", item.actionParam));
            if (!payForm.status.success) {
                runOnUiThread(new Runnable() {
                    public void run() {
                        dismissProgress();
                        // The order can't be paid: OK closes the pay screen with its result (cancelled).
                        new AlertDialog.Builder(PaylistActivity.this).setMessage(payForm.status.message)
                                .setPositiveButton(android.R.string.ok, new PayResultDialogListener(PaylistActivity.this)).show();
                    }
                });
                return;
            }
            // The SDK's result string goes to the handler as message 1.
            handler.sendMessage(Message.obtain(handler, 1, new AliPay(this, handler).pay(payForm.orderInfo)));
        } catch (Exception e) {
            AlertHelper.log("pay: " + e);
            // Failures use the same message 1, carrying the exception text in place of the SDK
            // result.
            handler.sendMessage(Message.obtain(handler, 1, e.toString()));
        }
    }

    public void dismissProgress() {
        progress.dismiss();
    }

    public static PayInfo getPayInfo(PaylistActivity activity) { return activity.payForm; }
}
