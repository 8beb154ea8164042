package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client2951328.view.ModulePageView;

public final class ModulePageChoiceListener implements DialogInterface.OnClickListener {
    
    private ModulePageView view;
    private ApiStatus result;
    private Context context;
    private CharSequence[] items;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Index below actions.size() launches that action. Index equal to the size is the entry just
        // past the list and reruns the retry task only when noRetry is false. With 3 actions, 0 to 2
        // launch and 3 retries.
        if (which < result.actions.size()) {
            ActionItemLauncher.launch(context, (ActionItem) result.actions.get(which), null);
        } else if (which == result.actions.size() && !result.noRetry) {
            new Thread(ModulePageView.getRetryTask(view)).start();
        }
    }

    public ModulePageChoiceListener(ModulePageView v, ApiStatus r,
                    Context ctx, CharSequence[] itm) {
        view = v;
        result = r;
        context = ctx;
        items = itm;
    }

}
