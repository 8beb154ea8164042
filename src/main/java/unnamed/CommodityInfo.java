/*
 * Builds a commodity page's model from one JSON object: a Product, Shop, Promotion and Brand, each
 * from its own sub-object, plus a list of CommodityAttribute rows. Each part's constructor
 * replaces a missing sub-object with an empty one. As a result its strings come out "", its
 * actions null and its picture array empty, and the part itself is never null. The static action
 * helper is shared by the parts and by DetailEntry to read an optional Action object.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The commodity of a commodity page: product, shop, promotion, brand and attributes. Absent texts
 * are "".
 */
public final class CommodityInfo implements Serializable {
    public Product product;
    public Shop shop;
    public Promotion promotion;
    public Brand brand;
    public ArrayList attributes = new ArrayList();

    public CommodityInfo(JSONObject json) {
        product = new Product(json.optJSONObject("Product"));
        shop = new Shop(json.optJSONObject("Shop"));
        promotion = new Promotion(json.optJSONObject("Promotion"));
        brand = new Brand(json.optJSONObject("Brand"));
        JSONArray array = json.optJSONArray("Attributes");
        // A missing Attributes array leaves the list empty.
        for (int i = 0; array != null && i < array.length(); i++) {
            attributes.add(new CommodityAttribute(array.optJSONObject(i)));
        }
    }

    static ActionItem action(JSONObject json) {
        JSONObject action = json.optJSONObject("Action");
        // Null when Action is absent or is not a JSON object.
        return action == null ? null : new ActionItem(action);
    }

    public static final class Product implements Serializable {
        public String[] pictures;
        public ActionItem action;
        public String title, price, subtitle, originalPrice, discount, sales, remark;
        public Button button;

        Product(JSONObject json) {
            // An absent or non-object Product becomes {}, so every field below takes its default.
            json = json == null ? new JSONObject() : json;
            JSONArray array = json.optJSONArray("Pictures");
            // The array is sized from Pictures, or to 0 when it is missing; for example,
            // ["a.jpg","b.jpg"] gives two entries.
            pictures = new String[array == null ? 0 : array.length()];
            for (int i = 0; i < pictures.length; i++) {
                pictures[i] = array.optString(i);
            }
            action = action(json);
            title = json.optString("Title");
            price = json.optString("Price");
            subtitle = json.optString("Subtitle");
            originalPrice = json.optString("OriginalPrice");
            discount = json.optString("Discount");
            sales = json.optString("Sales");
            remark = json.optString("Remark");
            // Button stays null when the key is absent, so readers must check it before use.
            button = json.has("Button") ? new Button(json.optJSONObject("Button")) : null;
        }
    }

    public static final class Button implements Serializable {
        public boolean visible, disabled;
        public String text;
        public int style;

        Button(JSONObject json) {
            // Visible defaults to true when missing; Disabled defaults to false and Style to 0.
            visible = json.optBoolean("Visible", true);
            disabled = json.optBoolean("Disabled");
            text = json.optString("Text");
            style = json.optInt("Style");
        }
    }

    public static final class Shop implements Serializable {
        public ActionItem action;
        public String name, summary, detail;

        Shop(JSONObject json) {
            // Uses the same empty-object fallback as Product.
            json = json == null ? new JSONObject() : json;
            action = action(json);
            name = json.optString("Name");
            summary = json.optString("Summary");
            detail = json.optString("Detail");
        }
    }

    public static final class Promotion implements Serializable {
        public ActionItem action;
        public Button button;

        Promotion(JSONObject json) {
            json = json == null ? new JSONObject() : json;
            action = action(json);
            // Only whether the Button key is present decides this; with no Button key, button
            // stays null.
            button = json.has("Button") ? new Button(json.optJSONObject("Button")) : null;
        }
    }

    public static final class Brand implements Serializable {
        public ActionItem action;
        public String name, logoUrl, iconName;

        Brand(JSONObject json) {
            // Missing Brand texts become "".
            json = json == null ? new JSONObject() : json;
            action = action(json);
            name = json.optString("Name");
            logoUrl = json.optString("LogoUrl");
            iconName = json.optString("IconName");
        }
    }
}
