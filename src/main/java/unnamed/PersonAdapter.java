package unnamed;

import java.util.ArrayList;

import cn.zhui.client2951328.BaseActivity;
import cn.zhui.client2951328.view.PersonDetailPageView;

/**
 * The rows of a person page's list: the title of each item.
 */
public final class PersonAdapter extends RowAdapter {

    public PersonAdapter(PersonDetailPageView view, BaseActivity activity, ArrayList items) {
        // Keeps the caller's list itself, so later changes to it show in the rows.
        this.items = items;
    }
}
