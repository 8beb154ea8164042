/*
 * Builds the screen shown when a purchase ends. It has a thank-you text and three buttons: home,
 * orders, and a message to the seller, each with its own click listener. The seller id comes from
 * the host activity's "ActionItem" extra. The view also registers close and result-code listeners
 * with the activity.
 */
package cn.zhui.client2951328.view;

import android.net.Uri;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2951328.BaseActivity;
import cn.zhui.client2951328.R;
import unnamed.ActionItem;
import unnamed.CloseListener;
import unnamed.FilterClickListener;
import unnamed.HomeClickListener;
import unnamed.ResultCodeListener;
import unnamed.SendMessageClickListener;

/**
 * The end of a purchase: back home, all orders, or a message to the seller; the host ends with
 * result 1.
 */
public class WeShopFinishView extends LinearLayout {
    private final BaseActivity activity;

    public WeShopFinishView(BaseActivity activity) {
        super(activity);
        this.activity = activity;
        setOrientation(VERTICAL);
        TextView thanks = new TextView(activity);
        thanks.setText(R.string.wsh_finish_thanks);
        addView(thanks);
        Button home = new Button(activity);
        home.setText(R.string.wsh_finish_home);
        home.setOnClickListener(new HomeClickListener(this));
        addView(home);
        Button orders = new Button(activity);
        orders.setText(R.string.wsh_finish_orders);
        orders.setOnClickListener(new FilterClickListener(this));
        addView(orders);
        // The seller is the item's "SellerID".
        String seller = Uri.parse("?" + ((ActionItem) activity.getIntent().getSerializableExtra("ActionItem")).actionParam)
                .getQueryParameter("SellerID");
        Button message = new Button(activity);
        message.setText(R.string.wsh_finish_message);
        // The "?" prefix makes the actionParam parse as a query string, so "SellerID=42&X=1" gives
        // 42. A missing or non-numeric SellerID makes parseLong throw, and the constructor fails.
        message.setOnClickListener(new SendMessageClickListener(this, Long.parseLong(seller)));
        addView(message);
        // Both listeners are registered with the activity, which notifies them later.
        activity.addListener(new CloseListener(this));
        activity.addListener(new ResultCodeListener(this));
    }

    public static BaseActivity getActivity(WeShopFinishView v) { return v.activity; }
}
