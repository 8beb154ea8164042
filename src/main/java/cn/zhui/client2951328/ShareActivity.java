package cn.zhui.client2951328;

import android.app.Activity;

/**
 * The share targets of an item (extras "ActionItem", "Title", "ImageURL"); a shell until the
 * sharing issue fills it.
 */
public class ShareActivity extends Activity {
}
