package unnamed;

import android.widget.CompoundButton;

import cn.zhui.client2951328.view.ActionView;

/**
 * 控制在CheckBox.OnCheckedChangeListener监听下状态切换的接口实现
 */
public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    private FormField field;
    private ActionView view;

    public CheckedChangeListener(ActionView view0, FormField field) {
        this.view = view0;
        this.field = field;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Each checkbox's tag must be a FieldOption. Its value is stored in a comma-terminated
        // list per field, e.g. "a,b,".
        FieldOption param = (FieldOption) compoundButton.getTag();
        if (isChecked) {
            // The field's entry takes the value once; a field with no entry yet gets a new one.
            if (ActionView.getCheckedValues(this.view) != null && ActionView.getCheckedValues(this.view).size() > 0) {
                for (int i = 0; i < ActionView.getCheckedValues(this.view).size(); i++) {
                    if (((CheckedValue) ActionView.getCheckedValues(this.view).get(i)).key.equals(this.field.name)) {
                        // Whole tokens are compared, so "1" is not taken as present in "11,".
                        if (("," + ((CheckedValue) ActionView.getCheckedValues(this.view).get(i)).values).indexOf("," + param.value + ",") < 0) {
                            ((CheckedValue) ActionView.getCheckedValues(this.view).get(i)).values += param.value + ",";
                        }
                        return;
                    }
                }
            }
            ActionView.getCheckedValues(this.view).add(new CheckedValue(this.view, this.field.name, param.value + ","));
        } else {
            for (int i = 0; i < ActionView.getCheckedValues(this.view).size(); i++) {
                if (((CheckedValue) ActionView.getCheckedValues(this.view).get(i)).key.equals(this.field.name) && ((CheckedValue) ActionView.getCheckedValues(this.view).get(i)).values.indexOf(param.value) >= 0) {
                    CheckedValue checked = (CheckedValue) ActionView.getCheckedValues(this.view).get(i);
                    // Removes only the exact "value," token. With "ba,a," and value "a", the
                    // result is "ba,".
                    checked.values = ("," + checked.values).replace("," + param.value + ",", ",").substring(1);
                }
            }
        }
    }
}
