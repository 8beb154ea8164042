package unnamed;

/**
 * Reads the payment SDK's answer ("resultStatus={N};memo={..};result={..}") and checks the
 * signature of its result part.
 */
public final class PayResultParser {
    private final String result;

    public PayResultParser(String answer) {
        int start = answer.indexOf("result={");
        // start + 8 skips "result={"; without that marker the result is "", which verify rejects.
        result = start < 0 ? "" : answer.substring(start + 8, answer.lastIndexOf('}'));
    }

    /** 0 when the result is signed with the key ("...&sign=MD5(rest + key)"), 1 when it is not. */
    public int verify(String key) throws Exception {
        int sign = result.indexOf("&sign=");
        // sign + 6 skips "&sign="; a result with no "&sign=" gives 1.
        return sign >= 0 && result.substring(sign + 6).equals(DisplayUtil.hash(result.substring(0, sign) + key)) ? 0 : 1;
    }
}
