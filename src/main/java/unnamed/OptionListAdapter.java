/*
 * Builds the option list rows. Each OptionItem's label is shown with an icon looked up by name, a
 * click listener chosen by its type and a touch listener given its position. Views are recycled
 * through an OptionViewHolder stored in the tag. Every call to getView also resets the list's
 * background resource.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2951328.OptionListActivity;

import java.util.ArrayList;

public final class OptionListAdapter extends BaseAdapter
{

    public OptionListAdapter(OptionListActivity optionlistactivity, Context context, ArrayList arraylist)
    {
        super();
        activity = optionlistactivity;
        items = new ArrayList();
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
     * Returns the item's type rather than its position, so two items of the same type share an ID.
     */
    public final long getItemId(int i)
    {
        OptionItem optionitem = (OptionItem)items.get(i);
        return (long)optionitem.type;
    }

    public final View getView(int i, View view, ViewGroup viewgroup)
    {
        OptionItem optionitem = (OptionItem)items.get(i);
        // A null item skips all binding and returns the passed view as it is.
        if(optionitem != null)
        {
            OptionViewHolder optionviewholder;
            // Any tagged view is treated as an OptionViewHolder, so recycled views must come only
            // from this adapter.
            if(view != null && view.getTag() != null)
            {
                optionviewholder = (OptionViewHolder)view.getTag();
            } else
            {
                optionviewholder = new OptionViewHolder(this);
                view = inflater.inflate(2130903138, null);
                optionviewholder.title = (TextView)view.findViewById(2131361877);
                optionviewholder.icon = (ImageView)view.findViewById(2131361868);
                view.setTag(optionviewholder);
            }
            optionviewholder.title.setText(optionitem.label);
            // With shifted icons, rows after the first skip "icon_menu1"
            if(activity.shiftIcons)
                switch(i)
                {
                // In shifted mode, row 0 uses icon_menu0 and rows 1 to 5 add one. So row 2 shows
                // icon_menu3, where unshifted mode shows icon_menu2. Rows from 6 on get no icon
                // set here.
                default:
                    break;

                case 0:
                    optionviewholder.icon.setImageResource(DisplayUtil.getDrawableId(activity, (new StringBuilder()).append("icon_menu").append(i).toString()));
                    break;

                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                    optionviewholder.icon.setImageResource(DisplayUtil.getDrawableId(activity, (new StringBuilder()).append("icon_menu").append(i + 1).toString()));
                    break;
                }
            else
                optionviewholder.icon.setImageResource(DisplayUtil.getDrawableId(activity, (new StringBuilder()).append("icon_menu").append(i).toString()));
            // Types 1 to 7 each get their own click listener; any other type gets none here.
            switch(optionitem.type)
            {
            case 1:
                view.setOnClickListener(new ShareAppClickListener(this));
                break;

            case 2:
                view.setOnClickListener(new LocalSettingsClickListener(this));
                break;

            case 3:
                view.setOnClickListener(new UpdateCheckClickListener(this));
                break;

            case 4:
                view.setOnClickListener(new ClearCacheClickListener(this));
                break;

            case 5:
                view.setOnClickListener(new AccountClickListener(this));
                break;

            case 6:
                view.setOnClickListener(new AboutClickListener(this));
                break;

            case 7:
                view.setOnClickListener(new ShopLogoutClickListener(this));
                break;

            default:
                break;
            }
            // A new touch listener carrying the row position is attached on every bind, replacing
            // the one left from the view's previous row.
            view.setOnTouchListener(new OptionTouchListener(this, i));
            activity.listView.setBackgroundResource(2130837806);
        }
        return view;
    }

    final OptionListActivity activity;
    ArrayList items;
    private LayoutInflater inflater;
}
