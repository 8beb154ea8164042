/*
 * Fills a person detail page's widgets from a PersonDetailResponse in three parts. First the
 * profile header (avatar, name, gender, signature, location and three stat blocks), then up to two
 * action buttons, then the person list with its more button. A null response leaves every widget
 * as it was. A null profile hides the header and skips the buttons, while the list is handled in
 * both cases. It touches views, so it must run on the UI thread.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;

import cn.zhui.client2951328.BaseActivity;
import cn.zhui.client2951328.R;
import cn.zhui.client2951328.view.PersonDetailPageView;

public final class PersonDetailBindTask implements Runnable {
    
    private PersonDetailPageView view;
    private PersonDetailResponse data;
    /**
     * Supplies the context for the dp conversion, the image URL and the image load; the loader
     * itself and its default image come from the view's activity.
     */
    final BaseActivity activity;
    
    @Override
    public final void run() {
        if (data != null) {
            PersonInfo info = data.bundle.info;
            if (info != null) {
                PersonDetailPageView.getInfoLayout(view).setVisibility(View.VISIBLE);
                if (info != null) {
                    // avatarUrl, name, signature and location must be non-null, because equals is
                    // called on each; an empty string hides the matching view.
                    if (!info.avatarUrl.equals("")) {
                        PersonDetailPageView.getAvatarView(view).setVisibility(View.VISIBLE);
                        // One 64 dp size, in pixels, is used as both width and height of the
                        // requested image and of the loader's target, so the avatar is fetched
                        // square.
                        int avatarSize = DisplayUtil.dipToPx(activity, 64.0F);
                        PersonDetailPageView.getActivity(view).imageLoader
                                        .loadImage(activity,
                                                        AlertHelper.buildImageUrl(activity,
                                                                        info.avatarUrl,
                                                                        avatarSize,
                                                                        avatarSize),
                                                        PersonDetailPageView.getAvatarView(view),
                                                        PersonDetailPageView.getActivity(view).defaultImage,
                                                                        avatarSize,
                                                                        avatarSize,
                                                                        null,
                                                                        0);
                    } else {
                        PersonDetailPageView.getAvatarView(view).setVisibility(View.GONE);
                    }
                    if (!info.name.equals("")) {
                        PersonDetailPageView.getNameView(view).setVisibility(View.VISIBLE);
                        PersonDetailPageView.getNameView(view).setText(info.name);
                    } else {
                        PersonDetailPageView.getNameView(view).setVisibility(View.GONE);
                    }
                    // female is a boolean, so every shown profile gets one of the two icons.
                    if (info.female) {
                        PersonDetailPageView.getGenderView(view).setBackgroundResource(R.drawable.famale);
                    } else {
                        PersonDetailPageView.getGenderView(view).setBackgroundResource(R.drawable.male);
                    }
                    if (!info.signature.equals("")) {
                        PersonDetailPageView.getSignatureView(view).setVisibility(View.VISIBLE);
                        PersonDetailPageView.getSignatureView(view).setText(info.signature);
                    } else {
                        PersonDetailPageView.getSignatureView(view).setVisibility(View.GONE);
                    }
                    if (!info.location.equals("")) {
                        PersonDetailPageView.getLocationView(view).setVisibility(View.VISIBLE);
                        PersonDetailPageView.getLocationView(view).setText(info.location);
                    } else {
                        PersonDetailPageView.getLocationView(view).setVisibility(View.GONE);
                    }
                    // Each stat block takes a third of the screen width less 10 px, using integer
                    // division. At 720 px wide each block is 230 px, leaving 30 px of the row; at
                    // 1080 px each is 350 px.
                    PersonDetailPageView.getStatLayout1(view).getLayoutParams().width = PersonDetailPageView.getScreenWidth(view) / 3 - 10;
                    PersonDetailPageView.getStatLayout2(view).getLayoutParams().width = PersonDetailPageView.getScreenWidth(view) / 3 - 10;
                    PersonDetailPageView.getStatLayout3(view).getLayoutParams().width = PersonDetailPageView.getScreenWidth(view) / 3 - 10;
                    // Prefixing "" turns the count into a String. If count is an int, setText(int)
                    // would instead treat it as a resource id.
                    PersonDetailPageView.getFirstCount(view).setText("" + info.statsFirst.count);
                    PersonDetailPageView.getFirstLabel(view).setText(info.statsFirst.label);
                    PersonDetailPageView.getSecondCount(view).setText("" + info.statsSecond.count);
                    PersonDetailPageView.getSecondLabel(view).setText(info.statsSecond.label);
                    PersonDetailPageView.getThirdCount(view).setText("" + info.statsThird.count);
                    PersonDetailPageView.getThirdLabel(view).setText(info.statsThird.label);
                    // Each bind installs new listeners holding this bind's info, replacing any
                    // from an earlier bind.
                    PersonDetailPageView.getStatLayout1(view).setOnClickListener(new FirstStatClickListener(this, info));
                    PersonDetailPageView.getStatLayout2(view).setOnClickListener(new SecondStatClickListener(this, info));
                    PersonDetailPageView.getStatLayout3(view).setOnClickListener(new ThirdStatClickListener(this, info));
                }
                
                // The buttons are processed only when the profile is present.
                ActionButton primaryButton = data.bundle.primaryButton;
                if (primaryButton != null) {
                    PersonDetailPageView.getPrimaryButton(view).setVisibility(View.VISIBLE);
                    PersonDetailPageView.getPrimaryButton(view).setText(primaryButton.label);
                    // primary picks the style: orange background with white text, or white
                    // background with orange text. The click listener is installed in both cases.
                    if (primaryButton.primary) {
                        PersonDetailPageView.getPrimaryButton(view).setBackgroundResource(R.drawable.btn_orange_selector);
                        PersonDetailPageView.getPrimaryButton(view).setTextColor(Color.WHITE);
                    } else {
                        PersonDetailPageView.getPrimaryButton(view).setBackgroundResource(R.drawable.btn_white_selector);
                        PersonDetailPageView.getPrimaryButton(view).setTextColor(view.getResources().getColor(R.color.orange));
                    }
                    
                    PersonDetailPageView.getPrimaryButton(view).setOnClickListener(new PrimaryButtonClickListener(this, primaryButton));
                } else {
                    PersonDetailPageView.getPrimaryButton(view).setVisibility(View.GONE);
                }
                
                ActionButton secondaryButton = data.bundle.secondaryButton;
                if (secondaryButton != null) {
                    PersonDetailPageView.getSecondaryButton(view).setVisibility(View.VISIBLE);
                    // Here the primary flag decides whether the button is usable. When it is false
                    // the button is shown but disabled, and its text and listener are not set, so
                    // it keeps any from an earlier bind.
                    if (secondaryButton.primary) {
                        PersonDetailPageView.getSecondaryButton(view).setEnabled(true);
                        PersonDetailPageView.getSecondaryButton(view).setText(secondaryButton.label);
                        
                        PersonDetailPageView.getSecondaryButton(view).setOnClickListener(new SecondaryButtonClickListener(this, secondaryButton));
                    } else {
                        PersonDetailPageView.getSecondaryButton(view).setEnabled(false);
                    }
                } else {
                    PersonDetailPageView.getSecondaryButton(view).setVisibility(View.GONE);
                }
            } else {
                PersonDetailPageView.getInfoLayout(view).setVisibility(View.GONE);
            }
            
            PersonList list = data.list;
            if (list != null) {
                PersonDetailPageView.getListView(view).setVisibility(View.VISIBLE);
                
                // A new adapter is built over list.items on every bind, replacing the previous
                // one.
                PersonAdapter docAdapter = new PersonAdapter(view, activity, list.items);
                PersonDetailPageView.getListView(view).setAdapter(docAdapter);
                
                // The more button is shown only when the list carries a moreLink.
                if (list.moreLink != null) {
                    PersonDetailPageView.getMoreButton(view).setVisibility(View.VISIBLE);
                    
                    PersonDetailPageView.getMoreButton(view).setOnClickListener(new MoreLinkClickListener(this, list));
                } else {
                    PersonDetailPageView.getMoreButton(view).setVisibility(View.GONE);
                }
            } else {
                // With no list, both the list view and the more button are hidden.
                PersonDetailPageView.getListView(view).setVisibility(View.GONE);
                PersonDetailPageView.getMoreButton(view).setVisibility(View.GONE);
            }
        }
    }
    
    public PersonDetailBindTask(PersonDetailPageView v, PersonDetailResponse res, BaseActivity ctx) {
        view = v;
        data = res;
        activity = ctx;
    }

}
