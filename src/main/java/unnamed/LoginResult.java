package unnamed;

/**
 * Answer of the shop session check: the shop user of the login string.
 */
public final class LoginResult extends ApiResponse {
    public String userId;
    public String userName;
    public String userToken;

    public LoginResult(String str) throws Exception {
        // super must parse the answer into json before these reads; missing keys become empty
        // strings.
        super(str);
        userId = json.optString("UserID");
        userName = json.optString("UserName");
        userToken = json.optString("UserToken");
    }
}
