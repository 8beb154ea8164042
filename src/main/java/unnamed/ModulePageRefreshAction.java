package unnamed;

import cn.zhui.client2951328.view.ModulePageView;

/**
 * Callback whose onReload() reloads the whole module page view.
 */
public final class ModulePageRefreshAction implements ReloadCallback {
    
    private ModulePageView view;

    @Override
    public final void onReload() {
        ModulePageView.reloadPage(view);
    }
    
    public ModulePageRefreshAction(ModulePageView view) {
        this.view = view;
    }

}
