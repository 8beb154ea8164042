/*
 * Saves the form's current input into the state bundle by walking the ActionView's field bindings
 * and storing each entry under its field's name.
 */
package unnamed;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.Spinner;

import cn.zhui.client2951328.view.ActionView;

import java.util.ArrayList;

public final class ActionViewBundleWriter implements SaveStateListener {
    private ActionView view;

    public ActionViewBundleWriter(ActionView view0) {
        this.view = view0;
    }

    @Override
    public final void onSaveInstanceState(Bundle inState) {
        // Text fields store their text as a string and spinners store their selected position as
        // an int. Other view types add nothing, and a repeated field name keeps only the last
        // value written.
        for (FieldBinding pair : (ArrayList<FieldBinding>) ActionView.getFields(this.view)) {
            if (pair.view instanceof EditText) {
                inState.putString(pair.field.name, ((EditText) pair.view).getText().toString());
            } else if (pair.view instanceof Spinner) {
                inState.putInt(pair.field.name, ((Spinner) pair.view).getSelectedItemPosition());
            }
        }
    }
}
