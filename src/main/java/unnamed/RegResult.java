package unnamed;

/**
 * Answer of the automatic registration: the new account and its generated password.
 */
public final class RegResult extends ApiResponse {
    public String userName;
    public String password;

    public RegResult(String str) throws Exception {
        super(str);
        // An absent "UserName" or "PassWord" gives "" instead of failing.
        userName = json.optString("UserName");
        password = json.optString("PassWord");
    }
}
