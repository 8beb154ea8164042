package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import cn.zhui.client2951328.view.ActionView;

public final class NoOpEditorActionListenerB implements TextView.OnEditorActionListener {
	
    public NoOpEditorActionListenerB(ActionView view) {
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returning false leaves the editor action to default handling.
        return false;
    }
}
