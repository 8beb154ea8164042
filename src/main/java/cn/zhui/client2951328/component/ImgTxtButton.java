/*
 * Builds the button in code as a vertical, centred layout holding a 32 dp square icon view and a
 * label. The focus and touch listeners are given the whole button, not the label. The icon view is
 * always added, and withIcon only switches it between visible and gone, so callers can load into
 * icon either way.
 */
package cn.zhui.client2951328.component;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.ButtonFocusColorListener;
import unnamed.ButtonTouchColorListener;

/**
 * A button of an optional icon over a text (the child tagged "mText"), whose text takes the
 * focused colour while focused or pressed.
 */
public class ImgTxtButton extends LinearLayout {
    public final ImageView icon;

    public ImgTxtButton(Context context, String text, boolean withIcon) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setFocusable(true);
        setClickable(true);
        icon = new ImageView(context);
        int size = (int) (32 * context.getResources().getDisplayMetrics().density);
        addView(icon, new LayoutParams(size, size));
        // GONE rather than INVISIBLE, so a text-only button keeps no empty space for the icon.
        icon.setVisibility(withIcon ? VISIBLE : GONE);
        TextView label = new TextView(context);
        label.setTag("mText");
        label.setText(text);
        label.setTextColor(getResources().getColor(2131230830));
        addView(label);
        setOnFocusChangeListener(new ButtonFocusColorListener(this));
        setOnTouchListener(new ButtonTouchColorListener(this));
    }
}
