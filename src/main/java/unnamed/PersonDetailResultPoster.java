package unnamed;

import cn.zhui.client2951328.view.PersonDetailPageView;

/**
 * Posts the failed status back so the view handles it on its handler together with the activity.
 */
final class PersonDetailResultPoster implements Runnable {
    
    private PersonDetailLoadTask task;
    private ApiStatus result;
    
    @Override
    public final void run() {
        task.view.handleResult(PersonDetailPageView.getActivity(task.view), result);
    }
    
    PersonDetailResultPoster(PersonDetailLoadTask t, ApiStatus r) {
        task = t;
        result = r;
    }
}
