package unnamed;

/**
 * Answer of a passport call that is read for its status only.
 */
public final class PassportResponse extends ApiResponse {

    public PassportResponse(String str) throws Exception {
        super(str);
    }
}
