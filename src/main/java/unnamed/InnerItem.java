package unnamed;

import java.io.Serializable;

/**
 * The group that a screen was opened from, handed on so that its other items stay reachable.
 */
public final class InnerItem implements Serializable {
    public boolean isFirst;
    public ItemGroup group;
    /**
     * parent can be any Object, but it must be Serializable too, or serialising this item throws
     * NotSerializableException.
     */
    public Object parent;

    public InnerItem(boolean isFirst, ItemGroup group, Object parent) {
        this.isFirst = isFirst;
        this.group = group;
        this.parent = parent;
    }
}
