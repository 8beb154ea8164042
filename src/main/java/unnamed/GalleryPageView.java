/*
 * Wraps a gallery and registers it in the page layout's shared touch and selection flag lists, so
 * the layout can see whether this gallery is being touched or has left its first item. The overlay
 * starts hidden. The two listeners write into this page's slot of those lists.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.zhui.client2951328.component.ModulePageLayout;
import cn.zhui.client2951328.component.MyGallery;

public final class GalleryPageView extends LinearLayout
{
    private RelativeLayout overlay;
    public MyGallery gallery;
    boolean enabled = true;
    final ModulePageLayout pageLayout;
    int pageIndex;

	public GalleryPageView(ModulePageLayout pageLayout, Context context)
	{
		super(context);
		this.pageLayout = pageLayout;
		inflate(context, 2130903107, this);
		this.gallery = ((MyGallery) findViewById(2131362082));
		this.overlay = ((RelativeLayout) findViewById(2131362083));
		this.overlay.setVisibility(View.GONE);
		this.gallery.setSpacing(-1);
		ModulePageLayout.touchFlags(pageLayout).add(Boolean.valueOf(false));
		ModulePageLayout.selectFlags(pageLayout).add(Boolean.valueOf(true));
		// The slot is the index of the entries just appended, e.g. 0 for the first gallery built;
		// both lists must grow in step because the selection listener uses the same index.
		this.pageIndex = (ModulePageLayout.touchFlags(pageLayout).size() - 1);
		this.gallery.setOnTouchListener(new GalleryTouchListener(this, pageLayout));
		this.gallery.setOnItemSelectedListener(new GallerySelectionListener(this, pageLayout));
	}
}
