/*
 * Feeds a list of ShareItem objects to a grid, one cell per item showing its icon and label. A
 * cell is inflated from share_grid_item only when no recycled view is offered; a recycled view
 * carries its ShareItemViewHolder as its tag, so its image and text views are not looked up again.
 * Every element must be a ShareItem, since getView casts it.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2951328.R;
import cn.zhui.client2951328.ShareActivity;

import java.util.List;

// 主要是完成控件元素匹配
public final class ShareItemAdapter extends BaseAdapter {

	// 所属分享页面
	private ShareActivity activity;
	private Context context;
	private LayoutInflater inflater;
	// 分享项列表
	private List items;

	public ShareItemAdapter(ShareActivity activity, Context context, List data) {
		this.activity = activity;
		this.context = context;
		this.items = data;
		this.inflater = LayoutInflater.from(this.context);
	}

	public final int getCount() {
		return this.items.size();
	}

	public final Object getItem(int item) {
		return this.items.get(item);
	}

	public final long getItemId(int item) {
		// The position is the id, so an id names the same item only while the list order stays
		// unchanged.
		return item;
	}

	public final View getView(int position, View view, ViewGroup parent)
	{
		ShareItemViewHolder holder;
		if (view == null) {
			holder = new ShareItemViewHolder(activity);
			view = this.inflater.inflate(R.layout.share_grid_item, null);
			holder.icon = ((ImageView) view.findViewById(R.id.share_grid_item_image));
			holder.label = ((TextView) view.findViewById(R.id.share_grid_item_text));
			view.setTag(holder);
		} else {
			holder = (ShareItemViewHolder) view.getTag();
		}
		// 要加载的控件
		holder.icon.setImageResource(((ShareItem) this.items.get(position)).iconRes.intValue());
		holder.label.setText(((ShareItem) this.items.get(position)).label);

		return view;
	}
}
