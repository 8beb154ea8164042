package unnamed;

import android.content.Context;

/**
 * The social calls of the shop backend: friends' dynamics and the user centre.
 */
public final class DynamicApi {

    public static DynamicResponse getFriendDynamics(Context context, int page, int pageSize) throws Exception {
        // Page and size go into the query as they are: page 2, size 20 gives
        // CurrentPage=2&PageSize=20.
        return new DynamicResponse(AlertHelper.shopRequest(context, "/weshop/sns/WsFriendDynamics", "CurrentPage=" + page + "&PageSize=" + pageSize));
    }

    public static DynamicResponse getUserInfo(Context context) throws Exception {
        return new DynamicResponse(AlertHelper.shopRequest(context, "/weshop/user/WsUserInfo", ""));
    }

    /** The URL of a map picture of the given size centred on "latitude,longitude". */
    public static String getImageUrl(Context context, String location, int width, int height) {
        // location is inserted unencoded, and width and height go in as w and h.
        return AppConfig.getBaseUrl(context, "/client/StaticMap.png?Center=" + location + "&w=" + width + "&h=" + height);
    }
}
