/*
 * Holds a region's name and id, and can be passed either as a Parcelable or as a Serializable.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * One region of the picker: a province, a city or a district.
 */
public final class CityItem implements Parcelable, Serializable {
    public String name;
    public int id;

    public CityItem(String name, int id) {
        this.name = name;
        this.id = id;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        // The name is written before the id, and CREATOR reads them back in that same order;
        // changing only one side scrambles the pair.
        out.writeString(name);
        out.writeInt(id);
    }

    public static final Parcelable.Creator<CityItem> CREATOR = new Parcelable.Creator<CityItem>() {
        public CityItem createFromParcel(Parcel in) {
            return new CityItem(in.readString(), in.readInt());
        }

        public CityItem[] newArray(int size) {
            return new CityItem[size];
        }
    };
}
