/*
 * Holds one share target's icon resource, label and share type code; the ShareActivity argument is
 * ignored.
 */
package unnamed;

import cn.zhui.client2951328.ShareActivity;

// 分享按钮附带数据
public final class ShareItem {
	
	Integer iconRes;
	String label;
	int shareType;

	public ShareItem(ShareActivity paramShareActivity, Integer iconRes, String label, int share) {
		this.iconRes = iconRes;
		this.label = label;
		this.shareType = share;
	}
}
