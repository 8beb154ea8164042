/*
 * Supplies the rows of the image viewer's action list. Each ActionItem becomes an icon-and-label
 * view whose click listener depends on its action type. Rows reuse recycled views through an
 * ImageViewHolder kept in the view's tag.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2951328.ImageViewerActivity;

import java.util.ArrayList;

public final class ImageViewerActionAdapter extends BaseAdapter
{

    public ImageViewerActionAdapter(ImageViewerActivity imageactivity, Context context1, ArrayList arraylist)
    {
        super();
        activity = imageactivity;
        context = context1;
        items = arraylist;
        inflater = (LayoutInflater)context.getSystemService("layout_inflater");
    }

    public final int getCount()
    {
        return items.size();
    }

    public final Object getItem(int i)
    {
        return items.get(i);
    }

    /**
     * The ID is just the position, so IDs do not stay stable when the list changes.
     */
    public final long getItemId(int i)
    {
        return (long)i;
    }

    public final View getView(int i, View view, ViewGroup viewgroup)
    {
        ImageViewHolder holder;
        // A recycled view is reused only if its tag is an ImageViewHolder. Anything else is
        // inflated afresh, so views tagged by other adapters are never cast wrongly.
        if(view == null || view.getTag() == null || !(view.getTag() instanceof ImageViewHolder))
        {
            holder = new ImageViewHolder(this);
            view = inflater.inflate(2130903106, null);
            holder.icon = (ImageView)view.findViewById(2131362081);
            holder.label = (TextView)view.findViewById(2131361826);
            view.setTag(holder);
        } else
        {
            holder = (ImageViewHolder)view.getTag();
        }
        // Type 100 goes to the main screen and 105 saves the image. Any other type gets no icon,
        // label or listener set here and keeps whatever the inflated or recycled view already has.
        switch(((ActionItem)items.get(i)).actionType)
        {
        case 100:
            holder.icon.setBackgroundDrawable(activity.getResources().getDrawable(2130837615));
            holder.label.setText(activity.getResources().getString(2131165266));
            view.setOnClickListener(new MainNavigationListener(this));
            break;

        case 105:
            holder.icon.setBackgroundDrawable(activity.getResources().getDrawable(2130837623));
            holder.label.setText(activity.getResources().getString(2131165342));
            view.setOnClickListener(new ImageSaveClickListener(this));
            break;

        default:
            break;
        }
        return view;
    }

    final ImageViewerActivity activity;
    Context context;
    private ArrayList items;
    private LayoutInflater inflater;
}
