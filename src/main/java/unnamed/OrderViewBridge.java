/*
 * Passes an OrderList to the WeShopMyOrderView it wraps for display.
 */
package unnamed;

import cn.zhui.client2951328.view.WeShopMyOrderView;

public class OrderViewBridge {
	public OrderViewBridge(WeShopMyOrderView paramWeShopMyOrderView) {
		this.orderView = paramWeShopMyOrderView;
	}

	public void setOrderList(OrderList paramOrderList) {
		this.orderView.showOrderList(paramOrderList);
	}

	public final WeShopMyOrderView orderView;
}
