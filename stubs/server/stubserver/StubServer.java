/*
 * Runs one handler for every path of a loopback HTTP server; start stops any running server first.
 * handle merges query and url-encoded form fields into one map, keeps any POST body raw under
 * "Body", then picks by path prefix: a file under stubs/server, a drawn PNG map, generated browser
 * HTML, or else answer, with the route's extension stripped and the user found by LoginStr. answer
 * is synchronized over the shared maps and counters; favourites and addresses are copied per user
 * from data.json on first use. Missing files, unknown routes and unparsable numbers give 404,
 * other exceptions 500.
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in for the app's backend, on loopback. It answers every URL the app builds from the demo
 * content of data.json and keeps users, login strings and push tokens in memory. Answers are JSON
 * objects with a "StatusInfo" status, as the app's parsers read them.
 *
 * Run it alone with: java -cp <classes and org.json> stubserver.StubServer [port]
 */
public final class StubServer implements HttpHandler {
    public static final int PORT = 18086;
    static final File DIR = new File("stubs/server");

    private static HttpServer server;
    final JSONObject data;
    final Map<String, User> users = new HashMap<>();
    final Map<String, User> logins = new HashMap<>();
    private int guests;
    private int receiverIds;
    final Map<String, JSONArray> submissions = new HashMap<>();

    static final class User {
        String name;
        String password;
        String loginStr;
        String token = "";
        final java.util.List<byte[]> uploads = new java.util.ArrayList<>();
        boolean shopLoggedOut;
        java.util.Set<String> favourites;
        JSONArray receivers;
    }

    StubServer() throws Exception {
        data = new JSONObject(new String(Files.readAllBytes(new File(DIR, "data.json").toPath()), "UTF-8"));
    }

    public static synchronized void start() throws Exception {
        stop();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), PORT), 0);
        server.createContext("/", new StubServer());
        server.start();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    public static void main(String[] args) throws Exception {
        start();
        System.out.println("stand-in server on http://127.0.0.1:" + PORT);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> q = new HashMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        String posted = exchange.getRequestMethod().equals("POST") ? new String(exchange.getRequestBody().readAllBytes(), "ISO-8859-1") : null;
        if (posted != null && "application/x-www-form-urlencoded".equals(exchange.getRequestHeaders().getFirst("Content-Type"))) {
            // A posted form's fields join the query's.
            query = (query == null ? "" : query + "&") + posted;
        }
        for (String pair : query == null ? new String[0] : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                q.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        if (posted != null) {
            // A multipart upload, kept byte for byte.
            q.put("Body", posted);
        }
        byte[] body;
        String type = "application/json; charset=utf-8";
        int code = 200;
        try {
            if (path.startsWith("/img/")) {
                // Any size asked for (name_64x64.png) is served from the one picture.
                body = Files.readAllBytes(new File(DIR, path.replaceAll("_\\d+x\\d+", "")).toPath());
                type = "image/png";
            } else if (path.startsWith("/client/StaticMap")) {
                body = staticMap(q);
                type = "image/png";
            } else if (path.startsWith("/files/")) {
                body = Files.readAllBytes(new File(DIR, path).toPath());
                type = path.endsWith(".html") ? "text/html; charset=utf-8" : "application/octet-stream";
            } else if (path.startsWith("/web/Page.")) {
                body = webPage(q.getOrDefault("ID", "")).getBytes("UTF-8");
                type = "text/html; charset=utf-8";
            } else {
                String route = path.replaceAll("\\.[a-z]+$", "");
                q.put("Host", "http://" + exchange.getRequestHeaders().getFirst("Host"));
                body = answer(route, q, logins.get(q.getOrDefault("LoginStr", ""))).toString().getBytes("UTF-8");
            }
        } catch (NoSuchFileException | IllegalArgumentException e) {
            code = 404;
            body = ("not found: " + path).getBytes("UTF-8");
        } catch (Exception e) {
            code = 500;
            body = String.valueOf(e).getBytes("UTF-8");
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    static JSONObject status(boolean success, String message) throws Exception {
        return new JSONObject().put("StatusInfo", new JSONObject().put("Success", success).put("Message", message));
    }

    synchronized JSONObject answer(String route, Map<String, String> q, User user) throws Exception {
        switch (route) {
        case "/passport/UserRegAuto": {
            String name;
            do {
                name = "guest" + (++guests);
            } while (users.containsKey(name));
            User u = addUser(name, UUID.randomUUID().toString().substring(0, 8));
            return status(true, "Registered as " + name).put("LoginStr", u.loginStr).put("UserName", u.name).put("PassWord", u.password);
        }
        case "/passport/UserReg": {
            String name = q.getOrDefault("UserName", "");
            if (name.isEmpty() || q.getOrDefault("PassWord", "").isEmpty()) {
                return status(false, "User name and password are required");
            }
            if (users.containsKey(name)) {
                return status(false, "The user name " + name + " is taken");
            }
            return status(true, "Registered").put("LoginStr", addUser(name, q.get("PassWord")).loginStr);
        }
        case "/passport/UserLogin": {
            User u = users.get(q.getOrDefault("u", ""));
            if (u == null || !u.password.equals(q.get("p"))) {
                return status(false, "Wrong user name or password");
            }
            u.shopLoggedOut = false;
            return status(true, "Logged in").put("LoginStr", u.loginStr);
        }
        case "/passport/UserPswEdit":
            if (user == null || !user.password.equals(q.get("OldPassWord"))) {
                return status(false, "The old password is wrong");
            }
            if (q.getOrDefault("NewPassWord", "").isEmpty()) {
                return status(false, "The new password is required");
            }
            user.password = q.getOrDefault("NewPassWord", "");
            return status(true, "Password changed");
        case "/passport/UserNameEdit": {
            String name = q.getOrDefault("NewUserName", "");
            if (user == null || !user.password.equals(q.get("PassWord"))) {
                return status(false, "The password is wrong");
            }
            if (name.isEmpty() || users.containsKey(name)) {
                return status(false, "The user name " + name + " can't be taken");
            }
            users.remove(user.name);
            logins.remove(user.loginStr);
            User renamed = addUser(name, user.password);
            return status(true, "User name changed").put("LoginStr", renamed.loginStr);
        }
        case "/weshop/login/WsUserLoginCheck":
            if (user == null || user.shopLoggedOut) {
                return status(false, "Not logged in");
            }
            return status(true, "").put("UserID", "u-" + user.name).put("UserName", user.name).put("UserToken", user.loginStr.substring(0, 8));
        case "/weshop/login/WsUserLogout":
            if (user != null) {
                user.shopLoggedOut = true;
            }
            return status(user != null, user != null ? "Logged out" : "Not logged in");
        case "/utility/Update": {
            JSONObject update = data.getJSONObject("Update");
            if (compareVersions(update.getString("Version"), q.getOrDefault("Version", "0")) <= 0) {
                return status(false, "This is the newest version");
            }
            return status(true, "").put("Version", update.getString("Version")).put("Size", update.getString("Size"))
                    .put("DownloadUrl", q.get("Host") + update.getString("DownloadUrl"));
        }
        case "/message/CheckNew": {
            JSONArray messages = data.getJSONArray("Messages");
            int last = q.getOrDefault("LastID", "").isEmpty() ? 0 : Integer.parseInt(q.get("LastID"));
            JSONObject result = status(true, "").put("NewCount", 0);
            for (int i = 0; i < messages.length(); i++) {
                JSONObject m = messages.getJSONObject(i);
                if (m.getInt("ID") > last) {
                    result.put("NewCount", result.getInt("NewCount") + 1).put("LastID", String.valueOf(m.getInt("ID")))
                            .put("Title", m.getString("Title")).put("Message", m.getString("Message")).put("Action", m.opt("Action"));
                }
            }
            return result;
        }
        case "/client/Home":
            return new JSONObject(data.getJSONObject("Home").toString()).put("StatusInfo", status(true, "").get("StatusInfo"));
        case "/content/Page":
        case "/content/Detail":
            if (q.containsKey("PostID") || q.containsKey("UID")) {
                return detail(q);
            }
            return q.containsKey("CommodityID") ? commodityPage(q) : page(q);
        case "/client/ActionGroup": {
            JSONArray groups = data.getJSONObject("Home").getJSONArray("Groups");
            int id = Integer.parseInt(q.getOrDefault("GroupID", "-1"));
            if (id < 0 || id >= groups.length()) {
                return status(false, "There is no group " + id);
            }
            return new JSONObject(groups.getJSONObject(id).toString()).put("StatusInfo", status(true, "").get("StatusInfo"));
        }
        case "/weshop/user/WsReceiverList":
            if (user == null) {
                return status(false, "Not logged in");
            }
            return status(true, "").put("Receivers", receivers(user));
        case "/weshop/user/WsReceiverAdd":
        case "/weshop/user/WsReceiverEdit": {
            if (user == null) {
                return status(false, "Not logged in");
            }
            JSONObject r = null;
            for (int i = 0; i < receivers(user).length(); i++) {
                if (receivers(user).getJSONObject(i).getString("ID").equals(q.get("ID"))) {
                    r = receivers(user).getJSONObject(i);
                }
            }
            if (route.endsWith("Edit") && r == null) {
                return status(false, "No such address");
            }
            String error = checkReceiver(q);
            if (error != null) {
                return status(false, error);
            }
            if (r == null) {
                r = new JSONObject().put("ID", "r" + (++receiverIds));
                receivers(user).put(r);
            }
            r.put("Province", Integer.parseInt(q.get("Province"))).put("City", Integer.parseInt(q.get("City")))
                    .put("District", Integer.parseInt(q.get("District"))).put("Address", q.get("address"))
                    .put("ReceiverName", q.get("receiverName")).put("MobileNumber", q.get("mobileNumber")).put("PostCode", q.get("postCode"))
                    .put("IsDefault", "true".equals(q.get("IsDefault")));
            fillReceiver(user, r);
            return status(true, "Saved").put("ReceiverID", r.getString("ID"));
        }
        case "/weshop/user/WsCityList": {
            JSONArray cities = new JSONArray();
            String parent = q.getOrDefault("ParentID", "");
            if (!parent.equals("1") && region(parent) == null) {
                return status(false, "No such region");
            }
            JSONArray regions = data.getJSONArray("Regions");
            for (int i = 0; i < regions.length(); i++) {
                if (String.valueOf(regions.getJSONObject(i).getInt("ParentID")).equals(parent)) {
                    cities.put(regions.getJSONObject(i));
                }
            }
            return status(true, "").put("Cities", cities);
        }
        case "/weshop/shop/WsShopDetail": {
            JSONObject shop = find("Shops", q.get("ShopID"));
            if (shop == null) {
                return status(false, "There is no shop " + q.get("ShopID"));
            }
            JSONArray entries = new JSONArray(shop.getJSONArray("Entries").toString())
                    .put(new JSONObject().put("Title", "Enter the shop").put("Action", shopAction(501, shop)));
            return status(true, "").put("Title", shop.getString("Name")).put("Entries", entries);
        }
        case "/weshop/shop/WsShopHome":
            return shopHome(q);
        case "/weshop/shop/WsShopComments": {
            JSONObject shop = find("Shops", q.get("ShopID"));
            JSONArray comments = new JSONArray();
            for (int i = 0; i < shop.getJSONArray("Comments").length(); i++) {
                JSONObject c = shop.getJSONArray("Comments").getJSONObject(i);
                if (!"1".equals(q.get("self")) || user != null && user.name.equals(c.getString("User"))) {
                    comments.put(c);
                }
            }
            return paged(comments, q, "Comments");
        }
        case "/weshop/api/PicUpload": {
            String body = q.getOrDefault("Body", "");
            int start = body.indexOf("\r\n\r\n") + 4, end = body.lastIndexOf("\r\n--");
            if (user == null || start < 4 || end <= start) {
                return status(false, user == null ? "Not logged in" : "The picture is empty");
            }
            user.uploads.add(body.substring(start, end).getBytes("ISO-8859-1"));
            return status(true, "Uploaded").put("PicID", user.uploads.size()).put("Size", end - start);
        }
        case "/weshop/order/WsOrderList": {
            if (user == null) {
                return status(false, "Not logged in");
            }
            JSONArray orders = new JSONArray();
            String filter = q.getOrDefault("FilterType", "0");
            for (int i = 0; i < data.getJSONArray("Orders").length(); i++) {
                JSONObject o = data.getJSONArray("Orders").getJSONObject(i);
                if (filter.equals("0") || filter.equals(String.valueOf(o.get("State")))) {
                    orders.put(o);
                }
            }
            return paged(orders, q, "Orders");
        }
        case "/weshop/pay/WsPayInfo": {
            JSONObject c = find("Commodities", q.get("CommodityID"));
            if (user == null || c == null || c.getInt("Stock") <= c.optInt("Bought")) {
                return status(false, user == null ? "Not logged in" : "This commodity can't be bought");
            }
            return status(true, "").put("ResultCode", 1).put("Key", user.loginStr.substring(0, 8))
                    .put("OrderInfo", "subject=\"" + c.getString("Title") + "\"&total_fee=\"" + String.format("%.2f", c.getDouble("Price")) + "\"");
        }
        case "/webapp/Info": {
            JSONObject app = find("WebApps", q.getOrDefault("ID", ""));
            if (app == null) {
                return status(false, "There is no web app " + q.get("ID"));
            }
            return new JSONObject(app.toString()).put("StatusInfo", status(true, "").get("StatusInfo"));
        }
        case "/webapp/Splash":
            return new JSONObject(data.getJSONObject("Splash").toString()).put("StatusInfo", status(true, "").get("StatusInfo"));
        case "/module/Page": {
            // A module page by its ID; a members' page only for a known login string.
            JSONObject page = data.getJSONObject("Modules").optJSONObject(q.getOrDefault("ID", ""));
            if (page == null) {
                return status(false, "There is no page " + q.get("ID"));
            }
            if (page.optBoolean("Members") && user == null) {
                JSONObject answer = status(false, "Log in to see this page");
                answer.getJSONObject("StatusInfo").put("Actions", new JSONArray().put(new JSONObject().put("Title", "Account centre").put("ActionType", 260)));
                return answer;
            }
            return new JSONObject(page.toString()).put("StatusInfo", status(true, "").get("StatusInfo"));
        }
        case "/apns/Bind":
            if (user == null) {
                return status(false, "Not logged in");
            }
            user.token = q.getOrDefault("TOKEN", "");
            return status(true, "Bound");
        case "/weshop/item/WsItemFavList":
            q.put("ListID", "fav");
            return list(q, user);
        case "/client/List":
            return list(q, user);
        case "/client/Shake": {
            if (user == null) {
                return status(false, "Not logged in");
            }
            JSONArray shakes = data.getJSONArray("Shakes");
            return status(true, "").put("Items", new JSONArray().put(shakes.get(new java.util.Random().nextInt(shakes.length()))));
        }
        case "/client/MapCard": {
            JSONArray places = data.getJSONObject("Lists").getJSONObject("places").getJSONArray("Items");
            for (int i = 0; i < places.length(); i++) {
                JSONObject place = places.getJSONObject(i), at = place.getJSONObject("MapItem"), card = place.optJSONObject("Card");
                if (card != null && at.getString("Latitude").equals(q.get("Latitude")) && at.getString("Longitude").equals(q.get("Longitude"))) {
                    return status(true, "").put("Name", place.getString("Title")).put("Address", card.getString("Address"))
                            .put("Description", card.getString("Description")).put("Phone", card.getString("Phone"))
                            .put("Location", at.getString("Latitude") + "," + at.getString("Longitude"));
                }
            }
            return status(false, "No place at " + q.get("Latitude") + "," + q.get("Longitude"));
        }
        case "/weshop/item/WsItemFavDel":
            if (user == null) {
                return status(false, "Not logged in");
            }
            favourites(user).remove(q.getOrDefault("ItemID", ""));
            return status(true, "Removed");
        case "/content/Form": {
            JSONObject form = data.getJSONObject("Forms").optJSONObject(q.getOrDefault("FormID", ""));
            if (form == null) {
                return status(false, "No form " + q.get("FormID"));
            }
            return new JSONObject(form.toString()).put("StatusInfo", status(true, "").get("StatusInfo"));
        }
        case "/content/share2aiidnew": {
            // The share form of the target, filled with what is shared.
            String target = data.getJSONObject("ShareTargets").optString(q.getOrDefault("sharetype", ""));
            if (target.isEmpty() || q.getOrDefault("title", "").isEmpty()) {
                return status(false, target.isEmpty() ? "Unknown share target" : "Nothing to share");
            }
            JSONObject form = new JSONObject(data.getJSONObject("Forms").getJSONObject("share").toString()).put("Title", "Share to " + target);
            JSONArray fields = form.getJSONArray("Fields");
            fields.getJSONObject(0).put("Value", (q.get("title") + " " + q.getOrDefault("description", "")).trim());
            fields.getJSONObject(1).put("Value", new JSONObject(q.get("ActionItem")).optString("ActionParam"));
            fields.getJSONObject(2).put("Value", q.getOrDefault("imgurl", ""));
            return form.put("StatusInfo", status(true, "").get("StatusInfo"));
        }
        case "/content/FormSubmit": {
            String id = q.getOrDefault("FormID", "");
            JSONObject form = data.getJSONObject("Forms").optJSONObject(id);
            if (form == null || user == null) {
                return status(false, form == null ? "No form " + id : "Not logged in");
            }
            JSONObject entry = new JSONObject().put("User", user.name).put("ShareType", q.get("ShareType"));
            JSONArray fields = form.getJSONArray("Fields");
            for (int i = 0; i < fields.length(); i++) {
                JSONObject field = fields.getJSONObject(i);
                String value = q.getOrDefault(field.getString("Name"), "").replaceAll(",$", "");
                if (field.optBoolean("Required") && value.isEmpty()) {
                    return status(false, field.getString("Title") + " is required");
                }
                entry.put(field.getString("Name"), value);
            }
            int picture = q.containsKey("Image") ? java.util.Base64.getDecoder().decode(q.get("Image")).length : 0;
            submissions.computeIfAbsent(id, k -> new JSONArray()).put(entry.put("ImageSize", picture));
            return status(true, "Received (" + submissions.get(id).length() + " so far" + (picture > 0 ? ", picture of " + picture + " bytes)" : ")"))
                    .put("Action", form.opt("Next"));
        }
        case "/content/ImageShow": {
            JSONArray images = data.getJSONArray("Images");
            for (int i = 0; i < images.length(); i++) {
                if (String.valueOf(images.getJSONObject(i).getInt("SourceID")).equals(q.get("SourceID"))) {
                    return new JSONObject(images.getJSONObject(i).toString()).put("StatusInfo", status(true, "").get("StatusInfo"));
                }
            }
            return status(false, "No image " + q.get("SourceID"));
        }
        case "/client/PageList": {
            // A post's comments (tab 1) or reposts (tab 2), three a page.
            JSONObject post = find("Posts", q.get("PostID"));
            if (post == null) {
                return status(false, "This post is gone");
            }
            JSONArray rows = post.getJSONArray("1".equals(q.get("Tab")) ? "Comments" : "Reposts");
            int page = Integer.parseInt(q.get("CurrentPage"));
            JSONObject list = new JSONObject().put("Items", slice(rows, page, 3));
            if (page * 3 < rows.length()) {
                list.put("Next", String.valueOf(page + 1));
            }
            return status(true, "").put("Data", new JSONObject().put("List", list)).put("Paging", new JSONObject().put("Page", page));
        }
        case "/weshop/sns/WsFriendDynamics": {
            if (user == null) {
                return status(false, "Not logged in");
            }
            JSONArray all = data.getJSONArray("Dynamics");
            int size = Integer.parseInt(q.get("PageSize")), page = Integer.parseInt(q.get("CurrentPage"));
            return status(true, "").put("Dynamics", slice(all, page, size))
                    .put("Paging", new JSONObject().put("PageTotal", (all.length() + size - 1) / size).put("PageIndex", page));
        }
        case "/weshop/sns/WsMessageList": {
            // The thread with one person (toUID), or the logged-in user's whole inbox (hpUid).
            JSONArray rows = new JSONArray(), people = data.getJSONArray("People");
            boolean inbox = user != null && user.name.equals(q.get("hpUid"));
            JSONObject person = find("People", q.get("toUID"));
            if (!inbox && person == null) {
                return status(false, "No such user");
            }
            for (int i = 0; i < people.length(); i++) {
                JSONObject p = people.getJSONObject(i);
                for (int j = 0; (inbox || p == person) && j < p.getJSONArray("Chat").length(); j++) {
                    rows.put(new JSONObject().put("User", p.getString("Name")).put("Text", p.getJSONArray("Chat").getString(j)));
                }
            }
            return status(true, "").put("Messages", slice(rows, Integer.parseInt(q.get("CurrentPage")), Integer.parseInt(q.get("PageSize"))));
        }
        case "/weshop/user/WsUserInfo": {
            if (user == null) {
                return status(false, "Not logged in");
            }
            JSONArray entries = data.getJSONArray("UserCentre");
            JSONObject me = new JSONObject().put("User", new JSONObject().put("UID", user.name).put("Name", user.name).put("Avatar", "/img/login.png"))
                    .put("FirstEntry", entries.get(0)).put("SecondEntry", entries.get(1)).put("ThirdEntry", entries.get(2));
            return status(true, "").put("HideAccount", "0").put("Dynamics", new JSONArray().put(me));
        }
        default:
            throw new IllegalArgumentException(route);
        }
    }

    /**
     * One page of a list of data.json's "Lists" (the user's favourites for "fav"), filtered by tag:
     * picture items, or drill-down cells for a list of kind "Grid".
     */
    JSONObject list(Map<String, String> q, User user) throws Exception {
        String id = q.getOrDefault("ListID", "");
        JSONObject list = data.getJSONObject("Lists").optJSONObject(id);
        if (list == null || id.equals("fav") && user == null) {
            JSONObject answer = status(false, list == null ? "There is no list " + id : "Not logged in");
            answer.getJSONObject("StatusInfo").put("Actions", new JSONArray().put(new JSONObject().put("Title", "Home").put("ActionType", 100)));
            return answer;
        }
        JSONArray items = new JSONArray();
        JSONArray all = list.getJSONArray("Items");
        for (int i = 0; i < all.length(); i++) {
            JSONObject item = new JSONObject(all.getJSONObject(i).toString());
            if (!q.getOrDefault("Tag", "").isEmpty() && !q.get("Tag").equals(item.optString("Tag"))) {
                continue;
            }
            if (id.equals("fav")) {
                if (!favourites(user).contains(item.getString("ID"))) {
                    continue;
                }
                item.getJSONArray("Actions").put(new JSONObject().put("Title", "Remove").put("ActionType", 402).put("ActionParam", "ItemID=" + item.getString("ID")));
            }
            items.put(item);
        }
        int size = Integer.parseInt(q.getOrDefault("PageSize", "0"));
        size = size > 0 ? size : list.getInt("PageSize");
        int page = Math.max(1, Integer.parseInt(q.getOrDefault("CurrentPage", "1")));
        JSONArray shown = slice(items, page, size);
        return status(true, "").put("Title", list.getString("Title")).put("Tabs", list.optJSONArray("Tabs"))
                .put(list.optString("Kind").equals("Grid") ? "GridItems" : "ImageItems", shown)
                .put("PageInfo", new JSONObject().put("PageSize", size).put("PageCount", Math.max(1, (items.length() + size - 1) / size)));
    }

    java.util.Set<String> favourites(User user) throws Exception {
        if (user.favourites == null) {
            user.favourites = new java.util.HashSet<>();
            JSONArray all = data.getJSONObject("Lists").getJSONObject("fav").getJSONArray("Items");
            for (int i = 0; i < all.length(); i++) {
                user.favourites.add(all.getJSONObject(i).getString("ID"));
            }
        }
        return user.favourites;
    }

    /**
     * Page CurrentPage of the content page SourceID (else the "page" parameter), its HTML held to
     * Width pixels unless NoOptimize is 1. An unknown page fails with the home's navigation as its
     * actions.
     */
    JSONObject page(Map<String, String> q) throws Exception {
        String key = q.getOrDefault("SourceID", "");
        if (key.isEmpty()) {
            key = q.getOrDefault("page", "");
        }
        JSONObject page = data.getJSONObject("Pages").optJSONObject(key);
        int n = Integer.parseInt(q.getOrDefault("CurrentPage", "1"));
        if (page == null || n < 1 || n > page.getJSONArray("Pages").length()) {
            JSONObject result = status(false, "There is no page " + n + " of " + key);
            result.getJSONObject("StatusInfo").put("Actions", data.getJSONObject("Home").getJSONArray("Navigation"));
            return result;
        }
        String html = page.getJSONArray("Pages").getString(n - 1).replace("{Host}", q.get("Host"));
        if (!"1".equals(q.get("NoOptimize"))) {
            html = "<div style=\"max-width:" + q.getOrDefault("Width", "280") + "px\">" + html + "</div>";
        }
        return status(true, "").put("Title", page.getString("Title")).put("Html", html).put("CurrentPage", n)
                .put("PageCount", page.getJSONArray("Pages").length()).put("OrgURL", page.optString("OrgURL"))
                .put("Actions", page.optJSONArray("Actions"));
    }

    /** The user's addresses, the demo ones to begin with. */
    JSONArray receivers(User user) throws Exception {
        if (user.receivers == null) {
            user.receivers = new JSONArray();
            JSONArray demo = data.getJSONArray("Receivers");
            for (int i = 0; i < demo.length(); i++) {
                JSONObject r = new JSONObject(demo.getJSONObject(i).toString()).put("ID", "r" + (++receiverIds));
                user.receivers.put(r);
                fillReceiver(user, r);
            }
        }
        return user.receivers;
    }

    /** Region names before the street; one default address at most. */
    void fillReceiver(User user, JSONObject r) throws Exception {
        r.put("FullAddress", region(r.get("Province").toString()).getString("Name") + " " + region(r.get("City").toString()).getString("Name")
                + " " + region(r.get("District").toString()).getString("Name") + " " + r.getString("Address"));
        for (int i = 0; r.getBoolean("IsDefault") && i < user.receivers.length(); i++) {
            if (user.receivers.getJSONObject(i) != r) {
                user.receivers.getJSONObject(i).put("IsDefault", false);
            }
        }
    }

    /** Null when the fields of an address are good, else what is wrong. */
    String checkReceiver(Map<String, String> q) throws Exception {
        JSONObject district = region(q.getOrDefault("District", "")), city = region(q.getOrDefault("City", ""));
        if (district == null || city == null || !String.valueOf(district.getInt("ParentID")).equals(q.get("City"))
                || !String.valueOf(city.getInt("ParentID")).equals(q.get("Province"))) {
            return "Pick a province, a city of it and a district of that";
        }
        if (!q.getOrDefault("mobileNumber", "").matches("1\\d{10}")) {
            return "A mobile number has 11 digits and starts with 1";
        }
        if (q.getOrDefault("address", "").isEmpty() || q.getOrDefault("receiverName", "").isEmpty()) {
            return "Street and receiver are required";
        }
        return null;
    }

    JSONObject region(String id) throws Exception {
        JSONArray regions = data.getJSONArray("Regions");
        for (int i = 0; i < regions.length(); i++) {
            if (String.valueOf(regions.getJSONObject(i).getInt("ID")).equals(id)) {
                return regions.getJSONObject(i);
            }
        }
        return null;
    }

    /** A post (PostID) or a person (UID) of data.json; an unknown one fails with the way home. */
    JSONObject detail(Map<String, String> q) throws Exception {
        JSONObject post = find("Posts", q.get("PostID"));
        JSONObject person = find("People", q.get("UID"));
        if (post != null) {
            return status(true, "").put("Title", post.getString("Title")).put("Html", post.getString("Html"));
        } else if (person != null) {
            return status(true, "").put("Title", person.getString("Name")).put("Person", person);
        }
        JSONObject gone = status(false, "This page is gone");
        gone.getJSONObject("StatusInfo").put("Actions", new JSONArray().put(new JSONObject().put("Title", "Home").put("ActionType", 100)));
        return gone;
    }

    /** The item of a data.json list with the given "ID", or null. */
    JSONObject find(String list, String id) throws Exception {
        JSONArray items = data.getJSONArray(list);
        for (int i = 0; i < items.length(); i++) {
            if (String.valueOf(items.getJSONObject(i).get("ID")).equals(id)) {
                return items.getJSONObject(i);
            }
        }
        return null;
    }

    static JSONObject shopAction(int type, JSONObject shop) throws Exception {
        return new JSONObject().put("Title", shop.getString("Name")).put("ActionType", type).put("ActionParam", "ShopID=" + shop.get("ID"));
    }

    /**
     * The page of commodity CommodityID: its product with price, discount and what is left to buy,
     * its shop, promotion, brand and attributes. A commodity not (or no longer) sold fails.
     */
    JSONObject commodityPage(Map<String, String> q) throws Exception {
        JSONObject c = find("Commodities", q.get("CommodityID"));
        if (c == null) {
            JSONObject result = status(false, "This commodity is not sold here");
            result.getJSONObject("StatusInfo").put("Actions", new JSONArray().put(new JSONObject().put("Title", "Home").put("ActionType", 100)));
            return result;
        }
        double price = c.getDouble("Price"), original = c.optDouble("OriginalPrice", price);
        int left = c.getInt("Stock") - c.optInt("Bought");
        JSONObject product = new JSONObject().put("Title", c.getString("Title")).put("Subtitle", c.optString("Subtitle"))
                .put("Pictures", c.optJSONArray("Pictures")).put("Price", String.format("%.2f", price))
                .put("OriginalPrice", original > price ? String.format("%.2f", original) : "")
                .put("Discount", original > price ? Math.round(100 - price * 100 / original) + "% off" : "")
                .put("Sales", c.optInt("Sold") + c.optInt("Bought") + " sold").put("Remark", left > 0 ? left + " left" : "")
                .put("Button", new JSONObject().put("Text", left > 0 ? "Buy now" : "Sold out").put("Disabled", left <= 0).put("Style", 1))
                .put("Action", new JSONObject().put("Title", "Pay").put("ActionType", 505).put("ActionParam", "CommodityID=" + c.get("ID")));
        JSONObject shop = find("Shops", String.valueOf(c.get("ShopID")));
        JSONObject promotion = c.optJSONObject("Promotion");
        JSONObject commodity = new JSONObject().put("Product", product).put("Brand", c.opt("Brand")).put("Attributes", c.opt("Attributes"))
                .put("Shop", new JSONObject().put("Name", shop.getString("Name")).put("Summary", shop.getString("Summary"))
                        .put("Detail", shop.getJSONArray("Entries").getJSONObject(0).getString("Text")).put("Action", shopAction(507, shop)));
        if (promotion != null) {
            commodity.put("Promotion", new JSONObject().put("Action", promotion.get("Action"))
                    .put("Button", new JSONObject().put("Text", promotion.getString("Text")).put("Style", 2)));
        }
        return status(true, "").put("Title", c.getString("Title")).put("Commodity", commodity);
    }

    /** Page CurrentPage (of PageSize) of the items, with the paging. */
    static JSONObject paged(JSONArray items, Map<String, String> q, String name) throws Exception {
        int size = Math.max(1, Integer.parseInt(q.getOrDefault("PageSize", "20")));
        int page = Math.max(1, Integer.parseInt(q.getOrDefault("CurrentPage", "1")));
        JSONArray shown = slice(items, page, size);
        return status(true, "").put(name, shown)
                .put("PageInfo", new JSONObject().put("PageNo", page).put("PageCount", Math.max(1, (items.length() + size - 1) / size)));
    }

    /** A shop's categories, and its products in CategoryID (or a child of it) whose title holds Search. */
    JSONObject shopHome(Map<String, String> q) throws Exception {
        JSONObject shop = find("Shops", q.get("ShopID"));
        if (shop == null) {
            return status(false, "There is no shop " + q.get("ShopID"));
        }
        String category = q.getOrDefault("CategoryID", ""), search = q.getOrDefault("Search", "").toLowerCase();
        JSONArray products = new JSONArray();
        for (int i = 0; i < shop.getJSONArray("Products").length(); i++) {
            JSONObject p = shop.getJSONArray("Products").getJSONObject(i);
            String id = p.getString("CategoryID");
            if ((category.isEmpty() || id.equals(category) || id.startsWith(category + "."))
                    && p.getString("Title").toLowerCase().contains(search)) {
                products.put(p);
            }
        }
        return status(true, "").put("Title", shop.getString("Name")).put("Categories", shop.getJSONArray("Categories")).put("Products", products);
    }

    /** Page {@code page} (from 1) of {@code size} items. */
    static JSONArray slice(JSONArray all, int page, int size) throws Exception {
        JSONArray part = new JSONArray();
        for (int i = (page - 1) * size; i >= 0 && i < Math.min(all.length(), page * size); i++) {
            part.put(all.get(i));
        }
        return part;
    }

    /** A page of the embedded browser: its text, links to the pages it names, its download, a form. */
    String webPage(String id) throws Exception {
        JSONObject page = find("WebPages", id);
        if (page == null) {
            throw new IllegalArgumentException(id);
        }
        StringBuilder html = new StringBuilder("<html><head><title>" + page.getString("Title") + "</title></head><body><p>"
                + page.getString("Text") + "</p>");
        JSONArray links = page.getJSONArray("Links");
        for (int i = 0; i < links.length(); i++) {
            html.append("<a href=\"/web/Page.aspx?ID=").append(links.getInt(i)).append("\">")
                    .append(find("WebPages", String.valueOf(links.getInt(i))).getString("Title")).append("</a> ");
        }
        if (page.has("Download")) {
            html.append("<a href=\"").append(page.getString("Download")).append("\">Download</a>");
        }
        return html.append("<form><input type=\"file\"></form><button onclick=\"alert('Sent')\">Send</button></body></html>").toString();
    }

    /**
     * A map picture of the asked size: a tint that follows the centre's coordinates, and a marker
     * in the middle.
     */
    static byte[] staticMap(Map<String, String> q) throws Exception {
        int w = Integer.parseInt(q.get("w")), h = Integer.parseInt(q.get("h"));
        String[] center = q.get("Center").split(",");
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(w, h, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = image.createGraphics();
        g.setColor(new java.awt.Color(Math.abs(center[0].hashCode()) % 128 + 64, 200, Math.abs(center[1].hashCode()) % 128 + 64));
        g.fillRect(0, 0, w, h);
        g.setColor(java.awt.Color.RED);
        g.fillOval(w / 2 - 6, h / 2 - 6, 12, 12);
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.parseInt(i < x.length ? x[i] : "0") - Integer.parseInt(i < y.length ? y[i] : "0");
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    User addUser(String name, String password) {
        User u = new User();
        u.name = name;
        u.password = password;
        u.loginStr = UUID.randomUUID().toString();
        users.put(name, u);
        logins.put(u.loginStr, u);
        return u;
    }
}
