/*
 * Loads a module page's data off the UI thread and hands the outcome to the page view. A run that
 * finds the view's loading flag already set does nothing. Otherwise the data is stored in the
 * view, and then either the failed status is posted to the handler or the result is bound and the
 * progress dialog closed.
 */
package unnamed;

import cn.zhui.client2951328.view.ModulePageView;

public final class ModulePageLoadTask implements Runnable {
    
    final ModulePageView view;
    
    public ModulePageLoadTask(ModulePageView v) {
        view = v;
    }
    
    @Override
    public final void run() {
        try {
            if (!ModulePageView.isLoading(view)) {
                ModulePageView.setLoading(view, true);
                ModulePageView.setData(view, AlertHelper.loadModulePage(ModulePageView.getContext(view),
                        ModulePageView.getUrl(view), ModulePageView.getExtraParam(view)));
                // A failed status is handled on the view's handler, which clears the loading flag
                // and the dialog.
                if (!ModulePageView.getData(view).status.success) {
                    ApiStatus result = ModulePageView.getData(view).status;
                    ModulePageView.getHandler(view).post(new ModulePageResultPoster(this, result));
                } else {
                    // The success path does not clear the loading flag here.
                    ModulePageView.bindResult(view);
                    ModulePageView.getProgressDialog(view).dismiss();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // An exception clears the flag before the error dialog is posted, so a later run is
            // not stopped by the guard above.
            ModulePageView.setLoading(view, false);
            ModulePageView.getProgressDialog(view).dismiss();
            ModulePageView.getHandler(view).post(new ModulePageErrorDialog(this, e));
        }
    }
}
