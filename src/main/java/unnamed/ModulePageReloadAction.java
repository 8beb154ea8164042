package unnamed;

import cn.zhui.client2951328.view.ModulePageView;

/**
 * Callback whose refresh() reloads the whole module page, the same as ModulePageRefreshAction.
 */
public final class ModulePageReloadAction implements ReloadCallback {
    
    private ModulePageView view;

    @Override
    public final void onReload() {
        ModulePageView.reloadPage(view);
    }

    public ModulePageReloadAction(ModulePageView view){
        this.view = view;
    }
}
