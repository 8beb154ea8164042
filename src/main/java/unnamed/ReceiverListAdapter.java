/*
 * Binds the management view's receiver list to rows, reading the list from the view on every call
 * instead of keeping a copy. Rows are recycled through a view holder stored as the row's tag. Each
 * bind shows the default mark only for the default receiver, fills in the address and name, and
 * sets new select and modify listeners that carry the row's position.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zhui.client2951328.R;
import cn.zhui.client2951328.BaseActivity;
import cn.zhui.client2951328.view.WeShopReceiverAddressMgtView;

/**
 * 收货人列表
 * 
 *
 */
public final class ReceiverListAdapter extends BaseAdapter {
	/**
	 * ReceiverSelectClickListener reads this to reach the receiver list and the loading dialog.
	 */
	final WeShopReceiverAddressMgtView view;
	/**
	 * The activity on which ReceiverSelectClickListener sets the result and which it finishes.
	 */
	BaseActivity activity;
	private LayoutInflater inflater;

	public ReceiverListAdapter(WeShopReceiverAddressMgtView view, BaseActivity activity) {
		super();
		this.view = view;
		this.activity = activity;
		inflater = LayoutInflater.from(activity);
	}

	public int getCount() {
		return WeShopReceiverAddressMgtView.getReceiverList(view).receivers.size();
	}

	public Object getItem(int position) {
		return WeShopReceiverAddressMgtView.getReceiverList(view).receivers.get(position);
	}

	/**
	 * The position serves as the id, so ids follow list order rather than the receiver.
	 */
	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ReceiverItemViewHolder holder;
		// Only a new row inflates the layout and looks up its five text views; a recycled row
		// takes them from its tag.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.wsh_receiver_list_item, null);
			holder = new ReceiverItemViewHolder(view);
			holder.selectButton = (TextView) convertView.findViewById(R.id.wsh_receiver_list_item_select);
			holder.modifyButton = (TextView) convertView.findViewById(R.id.wsh_receiver_list_item_modify);
			holder.addressText = (TextView) convertView.findViewById(R.id.wsh_receiver_list_item_address);
			holder.nameText = (TextView) convertView.findViewById(R.id.wsh_receiver_list_item_receiver_name);
			holder.defaultMark = (TextView) convertView.findViewById(R.id.wsh_receiver_is_default);
			convertView.setTag(holder);
		}
		else {
			holder = (ReceiverItemViewHolder) convertView.getTag();
		}

		ReceiverInfo info = (ReceiverInfo) WeShopReceiverAddressMgtView.getReceiverList(this.view).receivers.get(position);
		if (info.isDefault) {
			holder.defaultMark.setVisibility(TextView.VISIBLE);
		}
		else {
			// Visibility is set on both branches, so a recycled row never keeps the mark of the
			// receiver it showed before.
			holder.defaultMark.setVisibility(TextView.GONE);
		}

		holder.addressText.setText(info.fullAddress);
		holder.nameText.setText(info.receiverName);
		// Listeners are replaced on every bind so that a recycled row acts on its new position,
		// not the one it was built for.
		holder.selectButton.setOnClickListener(new ReceiverSelectClickListener(ReceiverListAdapter.this, position));
		holder.modifyButton.setOnClickListener(new ReceiverItemClickListener(ReceiverListAdapter.this, position));
		return convertView;
	}
}
