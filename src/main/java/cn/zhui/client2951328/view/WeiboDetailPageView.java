package cn.zhui.client2951328.view;

import android.content.Context;
import android.widget.LinearLayout;

import cn.zhui.client2951328.BaseActivity;
import unnamed.ActionItem;
import unnamed.HtmlPageInfo;

/**
 * Shell: the detail view that OpenPageTask builds for its view type; its own issue fills it.
 */
public class WeiboDetailPageView extends LinearLayout {

    public WeiboDetailPageView(Context context) {
        super(context);
    }

    public void bind(BaseActivity activity, ActionItem item, HtmlPageInfo info) {
    }
}
