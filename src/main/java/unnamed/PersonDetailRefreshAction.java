package unnamed;

import cn.zhui.client2951328.view.PersonDetailPageView;

public final class PersonDetailRefreshAction implements ReloadCallback {
    
    private PersonDetailPageView view;

    @Override
    public final void onReload() {
        // Restarts loading through the view, using that view's own activity.
        PersonDetailPageView.startRefresh(view, PersonDetailPageView.getActivity(view));
    }
    
    public PersonDetailRefreshAction(PersonDetailPageView v){
        view = v;
    }

}
