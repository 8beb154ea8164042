/*
 * Runs on the module page's handler and passes the failed ApiStatus, together with the page's
 * context, to the view's handleResult.
 */
package unnamed;

import cn.zhui.client2951328.view.ModulePageView;

final class ModulePageResultPoster implements Runnable {
    
    private ModulePageLoadTask task;
    private ApiStatus result;
    
    @Override
    public final void run() {
        task.view.handleResult(ModulePageView.getContext(task.view), result);
    }
    
    ModulePageResultPoster(ModulePageLoadTask t, ApiStatus r) {
        task = t;
        result = r;
    }
}
