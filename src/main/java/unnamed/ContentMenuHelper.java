/*
 * Gives a ContentShowView the options menu it should use and then has it rebuild the menu items.
 */
package unnamed;

import android.view.Menu;

import cn.zhui.client2951328.view.ContentShowView;

public class ContentMenuHelper {
	public ContentMenuHelper(ContentShowView paramContentShowView) {
		this.contentView = paramContentShowView;
	}

	public void updateMenu(Menu paramMenu) {
		this.contentView.mMenu = paramMenu;
		// The flag passed is true only when OrgURL is non-empty. OrgURL must not be null here, or
		// equals throws.
		this.contentView.reloadMenu(!this.contentView.OrgURL.equals(""));
	}

	public final ContentShowView contentView;
}
