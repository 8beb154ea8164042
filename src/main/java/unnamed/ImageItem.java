package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * One picture entry of a list page: a grid cell, a gallery picture or a list row, with the actions
 * a tap runs.
 */
public class ImageItem implements Serializable {
    /**
     * Every field has a non-null default, and optString gives "" for a missing key, so text fields
     * are never null.
     */
    public String imageUrl = "";
    public String title = "";
    public String text = "";
    public ArrayList actions = new ArrayList();
    /**
     * Info(null) builds a MapItem with empty coordinates, so info and info.mapItem are never null.
     */
    public Info info = new Info(null);
    /**
     * content stays null unless the JSON has a "Content" object, so callers must check it.
     */
    public Content content;

    public ImageItem() {
    }

    public ImageItem(JSONObject json) {
        imageUrl = json.optString("ImageUrl");
        title = json.optString("Title");
        text = json.optString("Text");
        actions = AlertHelper.parseActions(json.optJSONArray("Actions"));
        info = new Info(json.optJSONObject("MapItem"));
        JSONObject card = json.optJSONObject("Content");
        if (card != null) {
            content = new Content(card);
        }
    }

    /** The item's place on a map. */
    public static final class Info implements Serializable {
        public MapItem mapItem;

        Info(JSONObject json) {
            mapItem = new MapItem(json);
        }
    }

    /** A card of one type (11 shop, 12 post, 18 product, 19 picture) and its parts. */
    public static final class Content implements Serializable {
        public int type;
        public Card shop, post, product;

        Content(JSONObject json) {
            type = json.optInt("Type");
            // All three cards are built even when their key is missing; such a card keeps empty
            // fields and positive false.
            shop = new Card(json.optJSONObject("Shop"));
            post = new Card(json.optJSONObject("Post"));
            product = new Card(json.optJSONObject("Product"));
        }
    }

    /** The fields that a card part shows. */
    public static final class Card implements Serializable {
        public String imageUrl = "", title = "", subtitle = "", avatarUrl = "", author = "", text = "", price = "", note = "";
        public boolean positive;

        Card(JSONObject json) {
            // A missing part keeps the empty defaults rather than leaving fields null.
            if (json != null) {
                imageUrl = json.optString("ImageUrl");
                title = json.optString("Title");
                subtitle = json.optString("Subtitle");
                avatarUrl = json.optString("AvatarUrl");
                author = json.optString("Author");
                text = json.optString("Text");
                price = json.optString("Price");
                note = json.optString("Note");
                positive = json.optBoolean("Positive");
            }
        }
    }
}
