/*
 * Adapter that shows ItemData as image cells sized from the page width. The constructor divides
 * the page width by the configured column count and derives the cell height from the ratio type.
 * getView reuses cells through an ImageCellViewHolder kept in the view tag. It then picks an image
 * URL and hands it to the page's image loader, and finally shows or hides the title according to
 * the display mode.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2951328.component.ModulePageLayout;

import java.util.ArrayList;

public final class ImageItemAdapter extends BaseAdapter
{
  private ArrayList items;
  private LayoutInflater inflater;
  private final ModulePageLayout pageLayout;
  private Context context;
  private ListConfig config;
  /**
   * Cell size in pixels, fixed in the constructor and used for every cell layout and every image
   * request.
   */
  private int itemWidth;
  private int itemHeight;
  private int displayMode = 0;

  public ImageItemAdapter(ModulePageLayout pageLayout, Context context, ArrayList items, int displayMode, ListConfig config)
  {
    this.pageLayout = pageLayout;
    this.items = items;
    this.context = context;
    this.inflater = ((LayoutInflater)context.getSystemService("layout_inflater"));
    this.config = config;
    // A column count of zero or less uses the whole page width and avoids dividing by zero; a
    // 720-pixel page with 3 columns gives cells 240 wide.
    if (this.config.columnCount > 0)
      this.itemWidth = (ModulePageLayout.getPageWidth(pageLayout) / this.config.columnCount);
    else
      this.itemWidth = ModulePageLayout.getPageWidth(pageLayout);
    // Height follows the configured aspect ratio of the item width
    switch (this.config.ratioType)
    {
    // Multiplying before dividing keeps integer precision: a width of 240 gives 240000 / 1618 =
    // 148 after truncation.
    case 0:
    case 5:
      this.itemHeight = (1000 * this.itemWidth / 1618);
      break;
    case 1:
      this.itemHeight = this.itemWidth;
      break;
    case 2:
      this.itemHeight = (3 * this.itemWidth / 4);
      break;
    case 3:
      this.itemHeight = (this.itemWidth / 2);
      break;
    // For example, a width of 240 gives 9 * 240 / 16 = 135.
    case 4:
      this.itemHeight = (9 * this.itemWidth / 16);
      break;
    case 6:
      this.itemHeight = (this.itemWidth / 6);
      break;
    case 7:
      this.itemHeight = (this.itemWidth / 3);
      break;
    // Unknown ratio types use the same 3:4 height as type 2.
    default:
      this.itemHeight = (3 * this.itemWidth / 4);
      break;
    }
    this.displayMode = displayMode;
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

  /**
   * Returns the per-column width computed in the constructor.
   */
  public final int getItemWidth()
  {
    return this.itemWidth;
  }

  @Override
  public final View getView(int position, View convertView, ViewGroup parent)
  {
    ItemData item = (ItemData)this.items.get(position);
    View view;
    ImageCellViewHolder holder;
    // Sizes and text visibility are set only when a cell is first inflated, so a recycled cell
    // relies on the width, height and display mode never changing after construction.
    if (convertView == null)
    {
      holder = new ImageCellViewHolder(this, (byte)0);
      view = this.inflater.inflate(2130903114, null);
      holder.image = ((ImageView)view.findViewById(2131361868));
      holder.image.getLayoutParams().width = this.itemWidth;
      holder.image.getLayoutParams().height = this.itemHeight;
      holder.text = ((TextView)view.findViewById(2131361877));
      // Modes 0, 1 and 3 show the text unless the config hides it, mode 2 always hides it, and
      // other modes keep the layout's default.
      switch (this.displayMode)
      {
      case 0:
      case 1:
      case 3:
        if (!this.config.textHidden)
        {
          holder.text.setVisibility(View.VISIBLE);
          holder.text.getLayoutParams().width = this.itemWidth;
          break;
        }
        holder.text.setVisibility(View.GONE);
        break;
      case 2:
        holder.text.setVisibility(View.GONE);
        break;
      default:
        break;
      }
      view.setTag(holder);
    }
    else
    {
      holder = (ImageCellViewHolder)convertView.getTag();
      view = convertView;
    }
    // Items without an own image take the image of their source's detail
    String imageUrl;
    // The detail chain applies only to source id 2 with a non-null detail and an empty own URL. It
    // tries the cover image first, then the fallback URL, and ends with an empty string, which
    // loads nothing.
    if ((item.source.sourceId == 2) && (item.source.detail != null) && (item.imageUrl.equals("")))
    {
      if (item.source.detail.cover != null)
      {
        // A cover whose image URL is empty falls back to the detail's fallback URL, which may
        // itself be empty.
        if (!item.source.detail.cover.imageUrl.equals(""))
          imageUrl = item.source.detail.cover.imageUrl;
        else
          imageUrl = item.source.detail.fallbackUrl;
      }
      else if (!item.source.detail.fallbackUrl.equals(""))
        imageUrl = item.source.detail.fallbackUrl;
      else
        imageUrl = "";
    }
    else
      imageUrl = item.imageUrl;
    // Nothing is loaded when the URL is empty; a recycled cell drops its previous item's image.
    if (!imageUrl.equals(""))
      ModulePageLayout.getImageLoader(this.pageLayout).loadImage(this.context, AlertHelper.buildImageUrl(this.context, imageUrl, this.itemWidth, this.itemHeight), holder.image, ModulePageLayout.getDefaultImage(this.pageLayout), this.itemWidth, this.itemHeight, null, 0);
    else
    {
      holder.image.setTag(null);
      holder.image.setImageDrawable(null);
    }
    // Only display modes 0 and 1, or lower, with text shown update the title here; an empty title
    // hides the text view, and Html.fromHtml renders any markup in a non-empty one.
    if ((this.displayMode <= 1) && (!this.config.textHidden))
    {
      if (!item.title.equals(""))
      {
        holder.text.setVisibility(View.VISIBLE);
        holder.text.setText(Html.fromHtml(item.title));
      }
      else
        holder.text.setVisibility(View.GONE);
    }
    return view;
  }
}
