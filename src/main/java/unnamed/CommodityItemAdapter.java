/*
 * Turns the attribute list of a commodity detail page into rows, each an ImageItem drawn as a
 * square image with a caption. The list is read from the detail page view once, at construction.
 * Rows are reused through a holder kept as the row's tag, and each row gets a click listener for
 * the item it currently shows.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2951328.BaseActivity;
import cn.zhui.client2951328.R;
import cn.zhui.client2951328.view.CommodityDetailPageView;

import java.util.ArrayList;

public final class CommodityItemAdapter extends BaseAdapter {
	BaseActivity activity;
	private LayoutInflater inflater;
	/**
	 * Every element is cast to ImageItem in getView, and a null element returns convertView as it
	 * came, which may be null.
	 */
	private ArrayList items;

	public CommodityItemAdapter(CommodityDetailPageView cdpv,
			BaseActivity pActivity) {
		this.activity = pActivity;
		this.inflater = ((LayoutInflater) this.activity
				.getSystemService("layout_inflater"));

		this.items = CommodityDetailPageView.getAttributes(cdpv);
	}

	@Override
	public final int getCount() {
		return this.items.size();
	}

	@Override
	public final Object getItem(int position) {
		return this.items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// Every position reports id 0, so rows are told apart only by position.
		return 0L;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {

		ImageItem item = (ImageItem) this.items.get(position);

		if (item != null) {
			ImageItemViewHolder holder;
			// A recycled view without a holder tag is treated like a missing one, so it is
			// inflated anew rather than cast.
			if ((convertView == null) || (convertView.getTag() == null)) {
				holder = new ImageItemViewHolder(this, (byte) 0);
				convertView = this.inflater.inflate(R.layout.commimageitem,
						null);
				holder.imageView = ((ImageView) convertView
						.findViewById(R.id.commimageitem_imageview));
				holder.textView = ((TextView) convertView
						.findViewById(R.id.commimageitem_textview));
				convertView.setTag(holder);
			} else {
				holder = (ImageItemViewHolder) convertView.getTag();
			}

			// Empty URL or text shows the default image or no caption, so a recycled row keeps
			// nothing of the previous row's.
			if (!item.imageUrl.equals("")) {
				// The square side is 96 dp converted to pixels, for example 144 px at density 1.5,
				// and the same size goes to both the URL builder and the loader.
				int imageWidth = DisplayUtil.dipToPx(activity, 96.0F);
				int imageHeight = imageWidth;

				this.activity.imageLoader.loadImage(activity,
						AlertHelper.buildImageUrl(activity, item.imageUrl, imageWidth, imageHeight),
						holder.imageView, this.activity.defaultImage, imageWidth,
						imageHeight, null, 0);
			} else {
				// The tag is cleared, so a load still running for the previous row is not shown.
				holder.imageView.setTag(null);
				holder.imageView.setImageBitmap(this.activity.defaultImage);
			}

			if (!item.text.equals(""))
				holder.textView.setText(item.text);
			else
				holder.textView.setText("");

			// A new listener is attached on every bind, so a recycled row opens the item it now
			// shows, not the one it was created for.
			convertView.setOnClickListener(new ImageItemClickListener(this, item));
		}
		return convertView;
	}
}
