/*
 * A sliding category panel for the shop home view: an expandable list of categories under a title
 * header, plus a footer, animated in and out. show() and hide() act only when the shown and
 * animating flags allow it, and the animation listeners attached here update those flags as the
 * animations run. Taps on the footer or title go to CategoryHideClickListener. Group taps go to
 * ShopCategoryGroupClickListener, which can pick a category and load its products on the home
 * view.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2951328.BaseActivity;
import cn.zhui.client2951328.R;
import cn.zhui.client2951328.view.WeShopShopHomeView;

import java.util.ArrayList;

public final class ShopCategoryListView extends RelativeLayout {
	/**
	 * Made GONE at the start of hide().
	 */
	LinearLayout footer;

	CategoryListAdapter adapter;

	/**
	 * Set to true when the show animation ends; read by show() and hide().
	 */
	boolean shown = false;
	/**
	 * Set by CategoryShowAnimationListener while the show animation runs, so calls to show() or
	 * hide() during that time are ignored.
	 */
	boolean animating = false;
	final WeShopShopHomeView homeView;
	private Animation hideAnimation;
	ExpandableListView groupList;
	private Animation showAnimation;

	public ShopCategoryListView(WeShopShopHomeView homeView, Context context) {
		super(context);
		this.homeView = homeView;

		inflate(context, R.layout.wsh_category_list, this);
		groupList = (ExpandableListView) this.findViewById(R.id.wsh_category_gl);
		TextView title = new TextView(context);
		title.setBackgroundColor(context.getResources().getColor(R.color.wsh_category_title_bg));
		title.setPadding(20, 15, 5, 5);
		title.setTextSize(20);
		title.setTextColor(Resources.getSystem().getColor(android.R.color.white));
		title.setText(context.getResources().getString(R.string.wsh_shop_category_title));
		groupList.addHeaderView(title); 
		footer = (LinearLayout) this.findViewById(R.id.wsh_category_select_result);
		hideAnimation = AnimationUtils.loadAnimation(context, R.anim.wsh_category_hide);
		showAnimation = AnimationUtils.loadAnimation(context, R.anim.wsh_category_show);
		// Keep this duration in step with the 400 ms delay posted by CategoryShowAnimationListener
		// when the show animation starts.
		showAnimation.setDuration(400);

		showAnimation.setAnimationListener(new CategoryShowAnimationListener(this));
		hideAnimation.setAnimationListener(new CategoryHideAnimationListener(this));
		footer.setOnClickListener(new CategoryHideClickListener(this));
		title.setOnClickListener(new CategoryHideClickListener(this));
	}

	/**
	 * Replaces the adapter on each call and expands every group that has children; a childless
	 * group stays collapsed and is picked directly by the group click listener.
	 */
	public void loadCategories(BaseActivity activity, ArrayList categories) {
		adapter = new CategoryListAdapter(this, activity, categories);
		groupList.setAdapter(adapter);
		for (int i = 0; i < categories.size(); i++) {
			if (((ProductCategory) categories.get(i)).children.size() != 0) {
				groupList.expandGroup(i);
			}
		}

		groupList.setOnGroupClickListener(new ShopCategoryGroupClickListener(this, categories));

	}

	public void show() {
		// A call made while animating or already shown does nothing, so repeated taps do not
		// restart the animation.
		if (!shown && !animating) {
			groupList.setVisibility(View.VISIBLE);
			groupList.startAnimation(showAnimation);
		}
	}

	/**
	 * The footer goes at once; the list goes when the hide animation ends (CategoryHideAnimationListener).
	 */
	public void hide() {
		// A hide() before the panel has finished showing is ignored, since shown is only set when
		// the show animation ends.
		if (shown && !animating) {
			footer.setVisibility(View.GONE);
			groupList.startAnimation(hideAnimation);
		}
	}
}
