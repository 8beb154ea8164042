/*
 * render clears the view and both flag lists, then builds one view per block from its type string.
 * Gallery, roller, grid, list and rows blocks become adapter-backed page views, a header block
 * becomes a module header, an images block becomes a picture grid, and the remaining types become
 * a row of cells built here. Views bound here carry their ItemData as the tag and use this layout
 * as their click listener. Adapter views report taps through onItemClick, and both paths end in
 * launch. The page views and adapters are built with this layout, and static accessors expose the
 * flag lists, page width, image loader and default image.
 */
package cn.zhui.client2951328.component;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import cn.zhui.client2951328.BaseActivity;
import cn.zhui.client2951328.R;
import unnamed.ActionItemLauncher;
import unnamed.AlertHelper;
import unnamed.FrameImageCellView;
import unnamed.FrameImageRowView;
import unnamed.GalleryPageView;
import unnamed.GridPageView;
import unnamed.ImageItemAdapter;
import unnamed.ImageLoader;
import unnamed.ItemData;
import unnamed.ItemHeaderView;
import unnamed.ListPageView;
import unnamed.ModuleHeaderView;
import unnamed.ModulePage;
import unnamed.RollerPageView;
import unnamed.TextCardAdapter;

/**
 * Draws a module page's native blocks one under another, a titled block under its header; a tap
 * on an item launches the item's action.
 */
public class ModulePageLayout extends LinearLayout implements AdapterView.OnItemClickListener, View.OnClickListener {
    private final BaseActivity activity;
    /**
     * Nothing in this class adds to these lists; render clears them so flags left by a previous
     * page cannot affect isScrollLocked.
     */
    private final List<Boolean> touchFlags = new ArrayList<Boolean>();
    private final List<Boolean> selectFlags = new ArrayList<Boolean>();
    private final int pageWidth;

    public ModulePageLayout(BaseActivity activity) {
        super(activity);
        this.activity = activity;
        setOrientation(VERTICAL);
        // Read once at construction, so every size computed in build uses this width.
        pageWidth = activity.screenWidth;
    }

    public static List<Boolean> touchFlags(ModulePageLayout layout) {
        return layout.touchFlags;
    }

    public static List<Boolean> selectFlags(ModulePageLayout layout) {
        return layout.selectFlags;
    }

    public static int getPageWidth(ModulePageLayout layout) {
        return layout.pageWidth;
    }

    public static ImageLoader getImageLoader(ModulePageLayout layout) {
        return layout.activity.imageLoader;
    }

    public static Bitmap getDefaultImage(ModulePageLayout layout) {
        return layout.activity.defaultImage;
    }

    /** True while a gallery is touched or shows another than its first picture. */
    public static boolean isScrollLocked(ModulePageLayout layout) {
        // Example: touch flags [false, false] with select flags [true, false] lock, because one
        // select entry is false; two empty lists never lock.
        return layout.touchFlags.contains(Boolean.TRUE) || layout.selectFlags.contains(Boolean.FALSE);
    }

    public void render(ModulePage page, Context context) {
        // Clearing first lets render be called again for a new page without stacking the old
        // blocks.
        removeAllViews();
        touchFlags.clear();
        selectFlags.clear();
        for (Object o : page.blocks) {
            ModulePage.Block block = (ModulePage.Block) o;
            View view = build(block, context);
            // An empty title leaves the block bare; any other title wraps the block view in a
            // header and puts it in the header's content layout. title must not be null, since
            // equals is called on it.
            if (!block.title.equals("")) {
                ItemHeaderView header = new ItemHeaderView(activity, context);
                header.titleView.setText(block.title);
                ((ViewGroup) header.contentLayout).addView(view);
                view = header;
            }
            addView(view);
        }
    }

    private View build(ModulePage.Block block, Context context) {
        ArrayList items = block.items;
        // A zero or negative columnCount becomes 1, so pageWidth / columns below never divides by
        // zero.
        int columns = Math.max(1, block.config.columnCount);
        switch (block.type) {
        case "gallery": {
            GalleryPageView page = new GalleryPageView(this, context);
            // Gallery blocks pass a fixed mode 2 to the adapter instead of block.displayMode.
            page.gallery.setAdapter(new ImageItemAdapter(this, context, items, 2, block.config));
            page.gallery.setOnItemClickListener(this);
            return page;
        }
        case "roller": {
            RollerPageView page = new RollerPageView(this, context);
            page.roller.setAdapter(new ImageItemAdapter(this, context, items, block.displayMode, block.config));
            page.roller.setOnItemClickListener(this);
            return page;
        }
        case "grid": {
            GridPageView page = new GridPageView(this, context);
            page.gridView.setNumColumns(columns);
            page.gridView.setAdapter(new ImageItemAdapter(this, context, items, block.displayMode, block.config));
            page.gridView.setOnItemClickListener(this);
            return page;
        }
        case "list": {
            ListPageView page = new ListPageView(this, context);
            page.listView.setAdapter(new TextCardAdapter(this, context, items, block.config));
            page.listView.setOnItemClickListener(this);
            return page;
        }
        case "rows": {
            ListPageView page = new ListPageView(this, context);
            page.listView.setAdapter(new ImageItemAdapter(this, context, items, block.displayMode, block.config));
            page.listView.setOnItemClickListener(this);
            return page;
        }
        case "header": {
            ModuleHeaderView header = new ModuleHeaderView(this, context, block.layout);
            // A header block requires at least one item and reads only the first.
            ItemData item = (ItemData) items.get(0);
            ((TextView) header.findViewById(R.id.module_header_title)).setText(item.title);
            // The image is the page width by five eighths of it, e.g. 720 wide gives 720 x 450.
            bind(header, (ImageView) header.findViewById(R.id.module_header_image), item, pageWidth, pageWidth * 5 / 8);
            return header;
        }
        case "images":
            return new LayoutImageView(activity, pageWidth, items);
        // Any other type falls through to the cell row below.
        default:
            break;
        }
        LinearLayout row = new LinearLayout(context);
        // "frames" stacks full-width rows vertically; every other remaining type puts all its
        // cells side by side in one row, without wrapping.
        row.setOrientation(block.type.equals("frames") ? VERTICAL : HORIZONTAL);
        // Example: width 720 and 4 columns give 180 px cells, and the icon cells below then get 90
        // px images.
        int size = pageWidth / columns;
        for (Object o : items) {
            ItemData item = (ItemData) o;
            View cell;
            if (block.type.equals("frames")) {
                FrameImageRowView frame = new FrameImageRowView(this, context);
                // Frame rows span the page width and are half that tall, e.g. 720 x 360.
                bind(frame, frame.frameImage, item, pageWidth, pageWidth / 2);
                cell = frame;
            } else if (block.type.equals("cells")) {
                FrameImageCellView frame = new FrameImageCellView(this, context);
                bind(frame, frame.frameImage, item, size, size);
                cell = frame;
            } else if (block.type.equals("buttons")) {
                // The icon shows only when the item has an image URL; sizes 0, 0 leave the icon's
                // height as laid out.
                ImgTxtButton button = new ImgTxtButton(context, item.title, !item.imageUrl.equals(""));
                bind(button, button.icon, item, 0, 0);
                cell = button;
            } else {
                // Fallback for any type not matched above.
                MyGridImageTextItem icon = new MyGridImageTextItem(context, size / 2);
                icon.text.setText(item.title);
                bind(icon, icon.image, item, size / 2, size / 2);
                cell = icon;
            }
            // Frames take the full page width and other cells the column width; the height wraps
            // the content.
            row.addView(cell, new LayoutParams(block.type.equals("frames") ? pageWidth : size, LayoutParams.WRAP_CONTENT));
        }
        return row;
    }

    /** Loads the item's image into the view's image, and makes the view launch the item. */
    private void bind(View view, ImageView image, ItemData item, int width, int height) {
        // An empty URL skips loading, but the tag and click binding below still happen.
        if (!item.imageUrl.equals("")) {
            String url = AlertHelper.buildImageUrl(activity, item.imageUrl, width, height);
            // Only a positive height overrides the image's layout height.
            if (height > 0) {
                image.getLayoutParams().height = height;
            }
            activity.imageLoader.loadImage(activity, url, image, activity.defaultImage, width, height, null, 0);
        }
        // onClick reads this tag back to find the item.
        view.setTag(item);
        view.setOnClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter's item at the position is cast to ItemData, so adapters here must hold
        // ItemData.
        launch((ItemData) parent.getItemAtPosition(position));
    }

    @Override
    public void onClick(View view) {
        launch((ItemData) view.getTag());
    }

    private void launch(ItemData item) {
        // Items without an action do nothing when tapped.
        if (item.action != null) {
            ActionItemLauncher.launch(activity, item.action, null);
        }
    }
}
