/*
 * Parses one page of shop comments: the required StatusInfo, the optional PageInfo counters and an
 * optional Comments array of Comment objects.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One page of a shop's comments, with its paging.
 */
public final class CommentPage {
    public ApiStatus status;
    public Paging paging = new Paging();
    public ArrayList comments = new ArrayList();

    public CommentPage(String str) throws Exception {
        JSONObject json = new JSONObject(str);
        status = new ApiStatus(json.getJSONObject("StatusInfo"));
        JSONObject info = json.optJSONObject("PageInfo");
        // Without PageInfo, both pageCount and pageNo stay 0. A PageInfo that lacks a key also
        // gives 0 for it.
        paging.pageCount = info == null ? 0 : info.optInt("PageCount");
        paging.pageNo = info == null ? 0 : info.optInt("PageNo");
        JSONArray array = json.optJSONArray("Comments");
        // A missing Comments array leaves the list empty.
        for (int i = 0; array != null && i < array.length(); i++) {
            comments.add(new Comment(array.getJSONObject(i)));
        }
    }

    public static final class Paging {
        public int pageCount;
        public int pageNo;
    }
}
