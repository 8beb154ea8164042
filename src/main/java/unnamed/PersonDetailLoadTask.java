/*
 * Fetches a person detail page off the UI thread into the view's result. A run that finds the
 * view's loading flag set does nothing. A failed status is posted to the handler. Success shows
 * the returned title, clears the flag and closes the progress dialog. An exception clears the
 * flag, closes the dialog and posts the error dialog.
 */
package unnamed;

import cn.zhui.client2951328.view.PersonDetailPageView;

public final class PersonDetailLoadTask implements Runnable {
    
    final PersonDetailPageView view;
    
    public PersonDetailLoadTask(PersonDetailPageView v) {
        view = v;
    }
    
    @Override
    public final void run() {
        if (!PersonDetailPageView.isLoading(view)) {
            PersonDetailPageView.setLoading(view, true);
            // The start and end log lines bracket the fetch, so the gap between them in the log
            // shows how long the request took.
            AlertHelper.log("ZhuiDebug", "StartLoadingHtml");
            try {
                // The view's data supplies zid, actionId and actionParam. The same data object is passed
                // in as well.
                PersonDetailPageView.setResult(view, AlertHelper.fetchDetailPage(PersonDetailPageView.getActivity(view),
                        PersonDetailPageView.getData(view).zid, PersonDetailPageView.getData(view).actionId,
                        "", PersonDetailPageView.getData(view).actionParam, 1, 0, "", "", 200,
                        PersonDetailPageView.getData(view), true));
                AlertHelper.log("ZhuiDebug", "EndLoadingHtml");
                // On a failed status handleResult runs on the handler; it clears the loading flag
                // and the progress dialog.
                if (!PersonDetailPageView.getResult(view).status.success) {
                    ApiStatus result = PersonDetailPageView.getResult(view).status;
                    PersonDetailPageView.getHandler(view).post(new PersonDetailResultPoster(
                                    this, result));
                } else {
                    PersonDetailPageView.showTitle(view, PersonDetailPageView.getActivity(view),
                            PersonDetailPageView.getResult(view).title);
                    PersonDetailPageView.setLoading(view, false);
                    PersonDetailPageView.getProgressDialog(view).dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
                // The flag is cleared before the error dialog is posted, so that dialog's retry,
                // which runs the view's load task again, gets past the guard above.
                PersonDetailPageView.setLoading(view, false);
                PersonDetailPageView.getProgressDialog(view).dismiss();
                PersonDetailPageView.getHandler(view).post(new PersonDetailErrorDialog(this, e));
            }
        }
    }
}
