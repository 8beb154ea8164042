/*
 * Supplies the home screen's item grid. Each cell shows an action item's title and a
 * density-matched icon, and gets a click listener that launches the item. Unless templateId is 26,
 * the last position becomes an options entry that opens the option list. With template 26, every
 * cell is a normal item, and cells of action type 250 can show the unread count as a badge. Icons
 * are filled by the activity's image loader. Cells are reused through an ItemViewHolder kept in
 * the view's tag.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2951328.MyApplication;
import cn.zhui.client2951328.main;

import java.util.ArrayList;

/**
 * 主页面的Adapter控制
 */
public final class ItemAdapter extends BaseAdapter {
    Context context;
	final main activity;
    private ArrayList items;
    private LayoutInflater inflater;

    /**
     * The inflater is looked up once here and reused for every newly inflated cell.
     */
    public ItemAdapter(main activity, Context cxt, ArrayList array) {
		this.activity = activity;
        context = cxt;
        items = array;
        inflater = (LayoutInflater) cxt.getSystemService("layout_inflater");
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

	/**
	 * 绘制单个项目(按钮)，响应点击事件
	 */
    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ItemViewHolder holder = null;
        ActionItem item = (ActionItem) items.get(position);
        
        // 无可复用的holder时新建，否则直接取出holder修改控件的值
        if ((convertView == null) || (convertView.getTag() == null) || !(convertView.getTag() instanceof ItemViewHolder)) {
            holder = new ItemViewHolder(this);
            convertView = inflater.inflate(2130903050, null);
            convertView.findViewById(2131361833);
            holder.icon = (ImageView) convertView.findViewById(2131361831);
            holder.title = ((TextView) convertView.findViewById(2131361832));
            holder.badge = ((TextView) convertView.findViewById(2131361834));
            convertView.setTag(holder);
        }else{
            holder = (ItemViewHolder) convertView.getTag();
        }
        // The display density is read again on each call to pick the icon size.
        DisplayMetrics dm = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm);

        // 按屏幕密度选择图标尺寸
        String iconUrl = item.iconUrl;
        // Only the "32x32" part of the URL is swapped. At density 1.5, a ".../32x32/a.png" URL
        // becomes ".../96x96/a.png". Densities other than 0.75, 1.0, 1.5 and 2.0 fall back to
        // 64x64, and a URL without "32x32" is left unchanged.
        if(dm.density==1.0f){
			iconUrl = iconUrl.replace("32x32","64x64");
        }else if(dm.density==1.5f){
        	iconUrl = iconUrl.replace("32x32","96x96");
        }else if(dm.density==2.0f){
        	iconUrl = iconUrl.replace("32x32","128x128");
        }else if(dm.density==0.75f){
        	iconUrl = iconUrl.replace("32x32","48x48");
        }else{
        	iconUrl = iconUrl.replace("32x32","64x64");
        }

        // 填入文字标题
        holder.title.setText(item.title);

        if (MyApplication.templateId != 26) {
			// The title set just above is overwritten here, and this cell loads no remote icon.
			if(position==items.size()-1){
				holder.icon.setImageResource(2130837617);
				holder.title.setText(activity.getResources().getString(2131165242));
				convertView.setOnClickListener(new OptionsClickListener(this));
			}else{
				activity.imageLoader.loadImage(context,AlertHelper.buildImageUrl(context,iconUrl,0,0),holder.icon,null,0,0,null,0);
				convertView.setOnClickListener(new LaunchItemClickListener(this,item));
			}
		} else {
			activity.imageLoader.loadImage(context, AlertHelper.buildImageUrl(context,iconUrl,0,0), holder.icon, null, 0, 0, null, 0);
			// The badge is hidden unless badges are enabled, the item's action type is 250 and the
			// unread count is positive. A count of 3 shows "3".
			if (!main.isBadgeEnabled(activity) || item.actionType != 250 || MyApplication.unreadCount <= 0) {
				holder.badge.setVisibility(View.GONE);
			}else{
				holder.badge.setVisibility(View.VISIBLE);
				holder.badge.setText("" + MyApplication.unreadCount);
			}
			convertView.setOnClickListener(new ItemClickHandler(this,item));
		}
        return convertView;
    }
}
