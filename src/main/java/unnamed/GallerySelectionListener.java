/*
 * Records in the page layout's selection flag list whether this gallery shows its first item: true
 * at position 0, false at any other. When nothing is selected, the flag keeps its last value.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client2951328.component.ModulePageLayout;

final class GallerySelectionListener
  implements AdapterView.OnItemSelectedListener
{
    /**
     * Supplies both the page layout and the slot index the flag is written to.
     */
    private GalleryPageView gallery;

    GallerySelectionListener(GalleryPageView gallery, ModulePageLayout pLayout)
  {
      this.gallery = gallery;
  }

  @Override
  public final void onItemSelected(AdapterView parent, View view, int position, long id)
  {
    if (position == 0)
    {
      ModulePageLayout.selectFlags(this.gallery.pageLayout).set(this.gallery.pageIndex, Boolean.valueOf(true));
      return;
    }
    ModulePageLayout.selectFlags(this.gallery.pageLayout).set(this.gallery.pageIndex, Boolean.valueOf(false));
  }

  @Override
  public final void onNothingSelected(AdapterView<?> parent)
  {
  }
}
