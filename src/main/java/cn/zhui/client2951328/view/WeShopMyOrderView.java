/*
 * Shows each entry of list.orders as one text row in the platform's one-line item layout; every
 * call to showOrderList puts a new adapter on the list.
 */
package cn.zhui.client2951328.view;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import unnamed.OrderList;

/**
 * The user's orders of one filter.
 */
public class WeShopMyOrderView extends ListView {

    public WeShopMyOrderView(Context context) {
        super(context);
    }

    public void showOrderList(OrderList list) {
        setAdapter(new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_1, list.orders));
    }
}
