/*
 * After a form submit, opens the action that the result carries, if it has one, through the
 * ActionView's activity.
 */
package unnamed;

import cn.zhui.client2951328.view.ActionView;

public final class ActionViewSubmitListener implements DataCallback {
    private FormSubmitResult result;
    private ActionView view;
    
    public ActionViewSubmitListener(ActionView view, FormSubmitResult result) {
        this.view = view;
        this.result = result;
    }
    
    @Override
    public final void onResume() {
        // A result without an action leaves the current screen as it is.
        if (result.action != null) {
            ActionView.getActivity(view).openAction(result.action, null);
        }
    }
}
