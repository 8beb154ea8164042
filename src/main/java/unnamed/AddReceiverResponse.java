package unnamed;

/**
 * Answer of the receiver add: the status and the new address's id.
 */
public final class AddReceiverResponse extends ApiResponse {
    public String receiverId;

    public AddReceiverResponse(String str) throws Exception {
        super(str);
        // Empty when the answer carries no "ReceiverID"; check status before using it.
        receiverId = json.optString("ReceiverID");
    }
}
