package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * What a page holds besides its HTML: the commodity of a commodity page (null on other pages).
 */
public final class PageContent implements Serializable {
    public CommodityInfo commodity;

    PageContent(JSONObject json) {
        JSONObject commodity = json.optJSONObject("Commodity");
        // Only pages with a "Commodity" object get one; all others keep null.
        this.commodity = commodity == null ? null : new CommodityInfo(commodity);
    }
}
