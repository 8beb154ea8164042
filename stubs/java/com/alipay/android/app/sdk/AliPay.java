package com.alipay.android.app.sdk;

import android.app.Activity;
import android.os.Handler;

/**
 * Stand-in for the Alipay payment SDK's pay call. No payment can be made here: every order
 * comes back unpaid (result status 4000, "order not paid").
 */
public class AliPay {

    public AliPay(Activity activity, Handler handler) {
    }

    /** Pays the order; blocks until the payment ends and returns the SDK's answer. */
    public String pay(String orderInfo) {
        return "resultStatus={4000};memo={The order was not paid};result={}";
    }
}
