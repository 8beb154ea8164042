/*
 * Menu handler that opens a single-choice dialog of small, medium and large text sizes,
 * preselecting the one stored in the htmlshow preferences, and keeps that dialog in the view's
 * dialog field. TextSizeChoiceListener handles the choice itself.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;

import cn.zhui.client2951328.R;
import cn.zhui.client2951328.view.ContentShowView;

public final class TextSizeMenuListener implements MenuItem.OnMenuItemClickListener {
	final ContentShowView view;

	public TextSizeMenuListener(ContentShowView view) {
		this.view = view;
	}

	@Override
	public boolean onMenuItemClick(MenuItem item) {
		SharedPreferences settings = view.context
				.getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
		// The stored value is a TextAppearance style id. A missing key counts as small, and any id
		// other than small or medium preselects index 2, large.
		int txtSize = settings.getInt("txtSize",
				android.R.style.TextAppearance_Small);
		int size;

		if (android.R.style.TextAppearance_Small == txtSize)
			size = 0;
		else if (android.R.style.TextAppearance_Medium == txtSize)
			size = 1;
		else
			size = 2;

		view.dialog = new AlertDialog.Builder(
				view.context)
				.setIcon(R.drawable.logo_zhui160).setTitle(R.string.textsize)
				.setSingleChoiceItems(
						new CharSequence[] {
								view.context
										.getString(R.string.subtextsmall),
								view.context
										.getString(R.string.subtextmid),
								view.context
										.getString(R.string.subtextbig) },
						size, new TextSizeChoiceListener(this)).show();

		return false;
	}
}
