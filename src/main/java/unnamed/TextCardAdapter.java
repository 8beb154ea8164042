/*
 * Adapter that shows each ItemData as a card with an optional thumbnail, title and subtitle. It
 * reuses inflated cards through an ItemViewHolder kept in the view tag. The thumbnail size is
 * fixed in the constructor from the config's icon size level. getView sets or hides every part on
 * each call, so a recycled card shows nothing left over from its previous item.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2951328.component.ModulePageLayout;

import java.util.ArrayList;

public final class TextCardAdapter extends BaseAdapter
{
  private ArrayList items;
  /**
   * Square thumbnail edge in pixels, converted from dp once and used for both the request URL and
   * the loader.
   */
  private int imageSize;
  private LayoutInflater inflater;
  private final ModulePageLayout pageLayout;
  private Context context;
  private ListConfig config;

  public TextCardAdapter(ModulePageLayout pageLayout, Context context, ArrayList items, ListConfig config)
  {
    this.pageLayout = pageLayout;
    this.context = context;
    this.items = items;
    this.inflater = ((LayoutInflater)this.context.getSystemService("layout_inflater"));
    this.config = config;
    // Levels 1 and 2 return early with 32 and 64 dp. Any other level, 3 included, reaches the line
    // after the switch and gets 96 dp.
    switch (this.config.iconSizeLevel)
    {
    case 1:
      this.imageSize = DisplayUtil.dipToPx(this.context, 32.0F);
      return;
    case 2:
      this.imageSize = DisplayUtil.dipToPx(this.context, 64.0F);
      return;
    case 3:
    }
    this.imageSize = DisplayUtil.dipToPx(this.context, 96.0F);
  }

  @Override
  public final int getCount()
  {
    return this.items.size();
  }

  @Override
  public final Object getItem(int position)
  {
    return this.items.get(position);
  }

  @Override
  public final long getItemId(int position)
  {
    return position;
  }

  @Override
  public final View getView(int position, View convertView, ViewGroup parent)
  {
    ItemData item = (ItemData)this.items.get(position);
    View view;
    ItemViewHolder holder;
    // A recycled view without a tag is treated like no view, and a fresh card is inflated so the
    // holder cast below always has a holder to read.
    if ((convertView == null) || (convertView.getTag() == null))
    {
        holder = new ItemViewHolder(this);
      view = this.inflater.inflate(2130903090, null);
      holder.title = ((TextView)view.findViewById(2131361877));
      holder.subtitle = ((TextView)view.findViewById(2131362043));
      holder.image = ((ImageView)view.findViewById(2131362042));
      view.setTag(holder);
    }
    else
    {
      holder = (ItemViewHolder)convertView.getTag();
      view = convertView;
    }
        // An empty URL hides the thumbnail instead of loading it, so a reused card does not keep
        // the previous item's image visible.
        if (!item.imageUrl.equals(""))
        {
            holder.image.setVisibility(View.VISIBLE);
            // The thumbnail is requested at the square icon size.
            ModulePageLayout.getImageLoader(this.pageLayout).loadImage(this.context, AlertHelper.buildImageUrl(this.context, item.imageUrl, this.imageSize), holder.image, ModulePageLayout.getDefaultImage(this.pageLayout), this.imageSize, 0, null, 0);
        }else
            holder.image.setVisibility(View.GONE);
      // A null or empty title hides its view; otherwise the text and the configured color are
      // applied on every call, since the card may be recycled.
      if ((item.title != null) && (!item.title.equals("")))
      {
          holder.title.setVisibility(View.VISIBLE);
          holder.title.setText(item.title);
          holder.title.setTextColor(this.config.titleColor);
      }else
          holder.title.setVisibility(View.GONE);
      // The subtitle follows the same rule as the title, using the config's subtitle color.
      if ((item.subtitle != null) && (!item.subtitle.equals("")))
      {
          holder.subtitle.setVisibility(View.VISIBLE);
          holder.subtitle.setText(item.subtitle);
          holder.subtitle.setTextColor(this.config.subtitleColor);
      }else
          holder.subtitle.setVisibility(View.GONE);
      return view;
  }
}
