package unnamed;

import cn.zhui.client2951328.view.ActionView;

/**
 * The ticked values of a check-box field, comma-terminated ("a,b,").
 */
public final class CheckedValue {
    public String key;
    /**
     * Every value ends with a comma, so two ticked values give "a,b,".
     */
    public String values;

    public CheckedValue(ActionView view, String key, String values) {
        this.key = key;
        this.values = values;
    }
}
