/*
 * Caches a grid cell's icon and label views, stored as the cell's tag by ShareItemAdapter; the
 * constructor ignores its argument.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2951328.ShareActivity;

// 网格分享项的元素容器，主要是图标和呈现类型名字
public final class ShareItemViewHolder {
	ImageView icon;
	TextView label;

	// 构造
	ShareItemViewHolder(ShareActivity paramShareActivity) {}
}
