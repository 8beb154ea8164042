package unnamed;

import cn.zhui.client2951328.view.ModulePageView;

/**
 * Callback whose onResume() only updates the loading state of the given page view.
 */
public final class ModulePageLoadAction implements DataCallback {
    
    private ModulePageView view;

    @Override
    public final void onResume() {
        ModulePageView.updateLoadingState(view);
    }
    
    public ModulePageLoadAction(ModulePageView view) {
        this.view = view;
    }

}
