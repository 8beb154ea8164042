package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.net.URLEncoder;
import java.util.ArrayList;

import cn.zhui.client2951328.BaseActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Logging, and the URL helpers that the screens share.
 */
public final class AlertHelper {

    public static void log(String msg) {
        Log.d("ZhuiDebug", msg);
    }

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void error(String tag, String msg, Throwable e) {
        Log.e(tag, msg, e);
    }

    /**
     * Resolves a URL of the backend's data against the base URL, and asks for the given size when
     * one is given (0 keeps the image as it is).
     */
    public static String buildImageUrl(Context context, String url, int width, int height) {
        // Anything not starting with "http" (https included) is taken as relative. Example:
        // "/img/a.png" becomes server_url + "/img/a.png".
        if (!url.startsWith("http")) {
            url = AppConfig.getBaseUrl(context, url);
        }
        // The height goes along only with a width. Example: "x.png?id=3" with width 100 and height
        // 0 gives "x.png?id=3&w=100&h=0".
        if (width > 0) {
            url = url + (url.indexOf('?') < 0 ? "?" : "&") + "w=" + width + "&h=" + height;
        }
        return url;
    }

    public static String buildImageUrl(Context context, String url, int width) {
        return buildImageUrl(context, url, width, 0);
    }

    /** One page of the list that an item's parameter names (size 0: the list's own page size). */
    public static ListPageData fetchList(BaseActivity activity, ActionItem item, String unused, int page, int size,
            String extra) throws Exception {
        // The item's parameter serves as the list query.
        return loadGallery(activity, item.actionParam, unused, page, size, extra);
    }

    /** One page of the list that a query names, as fetchList. */
    public static ListPageData loadGallery(BaseActivity activity, String query, String unused, int page, int size,
            String extra) throws Exception {
        // extra is added raw right after PageSize, so it must start with "&" and already be
        // encoded.
        String url = AppConfig.getBaseUrl(activity, "/client/List." + AppConfig.pageExtension + "?" + query
                + "&CurrentPage=" + page + "&PageSize=" + size + extra + AppConfig.getCommonParams(activity));
        return new ListPageData(HttpClient.request(activity, url, 0, false, false));
    }

    /** A page of a detail page's list; the request names the list. */
    public static PageListResult loadList(Context context, String request, int page, boolean refresh) throws Exception {
        // The request string is sent as is, followed by the page number and the common query.
        return new PageListResult(shopRequest(context, "/client/PageList", request + "&CurrentPage=" + page));
    }

    /** A page of the messages that the parameter ("&toUID=" or "&hpUid=") selects. */
    public static DynamicResult loadMessages(Context context, String param, int pageSize, int page) throws Exception {
        // param follows the page number directly, so it must start with "&", as in "&toUID=5".
        return new DynamicResult(shopRequest(context, "/weshop/sns/WsMessageList", "PageSize=" + pageSize + "&CurrentPage=" + page + param));
    }

    /** GETs a module page: the page's URL (relative to the base URL or whole) and its parameters. */
    public static ModulePage loadModulePage(Context context, String url, String params) throws Exception {
        if (!url.startsWith("http")) {
            url = AppConfig.getBaseUrl(context, url);
        }
        // Example: "/m/p.aspx" with params "a=1" becomes server_url + "/m/p.aspx?a=1", then the
        // common query.
        url = url + (url.indexOf('?') < 0 ? "?" : "&") + params + AppConfig.getCommonParams(context);
        return new ModulePage(HttpClient.request(context, url, 0, false, false));
    }

    public static ArrayList parseActions(JSONArray array) {
        ArrayList list = new ArrayList();
        // A null array gives an empty list. An element that is not an object is logged and
        // skipped, so list indexes can drift from the array's.
        for (int i = 0; array != null && i < array.length(); i++) {
            try {
                list.add(new ActionItem(array.getJSONObject(i)));
            } catch (JSONException e) {
                log("bad action " + i);
            }
        }
        return list;
    }

    /**
     * Fetches one page of a content page; the view type's callers give the width the backend
     * sizes the page to, and whether it is a shop call.
     */
    public static HtmlPageInfo fetchPage(Context context, String zid, String actionId, String sourceId,
            String actionParam, int page, int noOptimize, String navId, String refresh, int width,
            ActionItem item, boolean shop) throws Exception {
        return requestPage(context, "/content/Page.", zid, actionId, sourceId, actionParam, page, noOptimize,
                navId, refresh, width, shop);
    }

    /** Fetches the page of a detail (post or person) view. */
    public static HtmlPageInfo fetchDetailPage(Context context, String zid, String actionId, String sourceId,
            String actionParam, int page, int noOptimize, String navId, String refresh, int width,
            ActionItem item, boolean shop) throws Exception {
        return requestPage(context, "/content/Detail.", zid, actionId, sourceId, actionParam, page, noOptimize,
                navId, refresh, width, shop);
    }

    private static HtmlPageInfo requestPage(Context context, String path, String zid, String actionId,
            String sourceId, String actionParam, int page, int noOptimize, String navId, String refresh,
            int width, boolean shop) throws Exception {
        // URLEncoder.encode throws on null, so zid, actionId, sourceId and navId must be non-null.
        // actionParam and refresh go in raw.
        String url = AppConfig.getBaseUrl(context, path + AppConfig.pageExtension) + "?ZID=" + URLEncoder.encode(zid)
                + "&ActionID=" + URLEncoder.encode(actionId) + "&SourceID=" + URLEncoder.encode(sourceId)
                + "&" + actionParam + "&CurrentPage=" + page + "&NoOptimize=" + noOptimize
                + "&NavID=" + URLEncoder.encode(navId) + "&Refresh=" + refresh + "&Width=" + width
                + AppConfig.getCommonParams(context);
        return new HtmlPageInfo(HttpClient.request(context, url, 0, shop, false));
    }

    /**
     * Reads a link of a content page. Links under the backend's /content/ are a page to load in the
     * view (Page: SourceID, NavID), one of the page's actions (Action: Index) or a group of actions
     * (ActionGroup: GroupID); any other link is an outside URL. "actionitems:N" opens group N of
     * the home, its first item with the group, and reports no type, so that no caller opens it again.
     */
    public static UrlParseResult parseUrl(final Context context, String url) {
        UrlParseResult result = new UrlParseResult();
        // Checked first. 12 is the length of "actionitems:", so "actionitems:7" opens group "7".
        if (url.startsWith("actionitems:")) {
            openGroup(context, url.substring(12));
        } else if (url.startsWith(AppConfig.getBaseUrl(context, "/content/"))) {
            Uri uri = Uri.parse(url);
            // Cuts from the first dot, so "Page.aspx" becomes "Page". Any other name leaves the
            // result at its defaults.
            String name = uri.getLastPathSegment().replaceAll("\\..*", "");
            if (name.equals("Page")) {
                result.reloadContent = true;
                // A missing parameter becomes an empty string here.
                result.url = uri.getQueryParameter("SourceID") != null ? uri.getQueryParameter("SourceID") : "";
                result.navId = uri.getQueryParameter("NavID") != null ? uri.getQueryParameter("NavID") : "";
            } else if (name.equals("Action")) {
                result.type = UrlActionType.ACTION;
                // Unlike Page, Action and ActionGroup keep a missing parameter as null.
                result.param = uri.getQueryParameter("Index");
            } else if (name.equals("ActionGroup")) {
                result.type = UrlActionType.ACTIONGROUP;
                result.param = uri.getQueryParameter("GroupID");
            }
        } else {
            result.isOrgUrl = true;
        }
        return result;
    }

    private static void openGroup(final Context context, final String groupId) {
        // Bound to the main looper so that the launch runs on the UI thread, not on the fetch
        // thread.
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            public void run() {
                try {
                    JSONObject json = new JSONObject(HttpClient.request(context, AppConfig.getBaseUrl(context,
                            "/client/ActionGroup." + AppConfig.pageExtension) + "?GroupID=" + groupId
                            + AppConfig.getCommonParams(context), 0, false, false));
                    final ItemGroup group = new ItemGroup(json);
                    // Nothing opens unless the status reports success and the group has items.
                    // Errors are only logged.
                    if (new ApiStatus(json.getJSONObject("StatusInfo")).success && group.items.size() > 0) {
                        handler.post(new Runnable() {
                            public void run() {
                                // A one-item group opens without an inner item, so no group goes
                                // along.
                                ActionItemLauncher.launch(context, (ActionItem) group.items.get(0),
                                        group.items.size() > 1 ? new InnerItem(true, group, null) : null);
                            }
                        });
                    }
                } catch (Exception e) {
                    log("action group " + groupId + ": " + e);
                }
            }
        }).start();
    }

    /** The signed-in user's receiver addresses. */
    public static ReceiverListResult getReceiverList(Context context) throws Exception {
        return new ReceiverListResult(shopRequest(context, "/weshop/user/WsReceiverList", ""));
    }

    /** Saves an edited receiver address (all fields, by its id). */
    public static ApiStatus updateReceiver(Context context, ReceiverInfo info) throws Exception {
        // The id and the text fields are URL-encoded; the region ids and IsDefault are written as
        // they are.
        return new ApiResponse(shopRequest(context, "/weshop/user/WsReceiverEdit", "ID="
                + URLEncoder.encode(info.id) + "&Province=" + info.provinceId + "&City=" + info.cityId + "&District=" + info.districtId
                + "&postCode=" + URLEncoder.encode(info.postCode) + "&address=" + URLEncoder.encode(info.address) + "&receiverName="
                + URLEncoder.encode(info.receiverName) + "&mobileNumber=" + URLEncoder.encode(info.mobileNumber) + "&IsDefault="
                + info.isDefault)).status;
    }

    /** The regions under the given parent region (1: the provinces). */
    public static CityListInfo getCityList(Context context, int parentId) throws Exception {
        return new CityListInfo(shopRequest(context, "/weshop/user/WsCityList", "ParentID=" + parentId));
    }

    /** GETs a shop call of the backend: path, the action's parameters and the common query. */
    public static String shopRequest(Context context, String path, String param) throws Exception {
        // param comes right after "?", so it must not start with "&". An empty param gives
        // "?&LoginStr=...".
        return HttpClient.request(context, AppConfig.getBaseUrl(context, path + "." + AppConfig.pageExtension) + "?" + param
                + AppConfig.getCommonParams(context), 0, true, false);
    }

    /** Page N (of the given size) of the comments that the query asks for. */
    public static CommentPage loadComments(Context context, String query, int page, int size) throws Exception {
        // The query comes right after "?", followed by the page and its size.
        return new CommentPage(shopRequest(context, "/weshop/shop/WsShopComments", query + "&CurrentPage=" + page + "&PageSize=" + size));
    }

    /** An alert with an icon, a title, a message and an OK button. */
    public static void show(Context context, String title, String message, int icon) {
        // Uses the platform's OK text; the button only closes the alert.
        new android.app.AlertDialog.Builder(context).setIcon(icon).setTitle(title).setMessage(message)
                .setPositiveButton(android.R.string.ok, null).show();
    }

    /** Asks the backend for a shake's surprise (pictures of the given size). */
    public static ShakeResult requestShake(Context context, String url, String extra, int page, int imageSize, boolean shop)
            throws Exception {
        // The whole query is built inside the getBaseUrl call. extra is added raw after ImageSize,
        // so it must start with "&".
        return new ShakeResult(HttpClient.request(context, AppConfig.getBaseUrl(context, url + "." + AppConfig.pageExtension
                + "?ImageSize=" + imageSize + extra + AppConfig.getCommonParams(context)), 0, shop, false));
    }
}
