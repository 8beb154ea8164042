/*
 * Shows a loaded module page in one of two ways. Non-empty html goes into the web view, with the
 * app base URL as base so relative links resolve against it. Empty html hides the web view and
 * renders the data natively into the content view. Both paths end by updating the loading state,
 * and because this changes views it must run on the UI thread.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2951328.view.ModulePageView;

public final class ModulePageRefreshTask implements Runnable {
    
    private ModulePageView view;

    @Override
    public final void run() {
        // html must be non-null, since equals is called on it.
        if (!ModulePageView.getData(view).html.equals("")) {
            ModulePageView.getContentView(view).setVisibility(View.GONE);
            ModulePageView.getWebView(view).setVisibility(View.VISIBLE);
            ModulePageView.getWebView(view).loadDataWithBaseURL(
                            AppConfig.getBaseUrl(ModulePageView.getContext(view), ""),
                            ModulePageView.getData(view).html,
                            "text/html",
                            "utf-8",
                            "");
        } else {
            ModulePageView.getWebView(view).setVisibility(View.GONE);
            ModulePageView.getContentView(view).setVisibility(View.VISIBLE);
            // A color of 0 counts as unset, so the content view keeps its current background.
            if (ModulePageView.getData(view).backgroundColor != 0) {
                ModulePageView.getContentView(view).setBackgroundColor(
                                ModulePageView.getData(view).backgroundColor);
            }
            // The image loads in an AsyncTask, so it may appear after the rendering below.
            if (ModulePageView.getData(view).backgroundImageUrl != null &&
                    !ModulePageView.getData(view).backgroundImageUrl.equals("")) {
                BackgroundImageTask backTask = new BackgroundImageTask(
                                ModulePageView.getContext(view),
                                ModulePageView.getContentView(view),
                                ModulePageView.getData(view).backgroundImageUrl);
                backTask.execute();
            }
            ModulePageView.getRenderer(view).render(ModulePageView.getData(view), ModulePageView.getContext(view));
            // Only the native path clears the loading flag here; the html path leaves it set.
            ModulePageView.setLoading(view, false);
        }
        ModulePageView.updateLoadingState(view);
    }
    
    public ModulePageRefreshTask(ModulePageView v) {
        view = v;
    }

}
