package unnamed;

import cn.zhui.client2951328.view.PersonDetailPageView;

public final class PersonDetailLoadAction implements DataCallback {
    
    private PersonDetailPageView view;

    @Override
    public final void onResume() {
        // Hands the stored result to the activity, so a result must already have been set by a
        // load.
        PersonDetailPageView.getActivity(view).showContentInfo(PersonDetailPageView.getResult(view));
    }
    
    public PersonDetailLoadAction(PersonDetailPageView v) {
        view = v;
    }

}
