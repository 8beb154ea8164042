/*
 * Builds a profile from a person JSON object: missing texts read as "", a missing Female reads as
 * false, and the required Stats array fills three Stat records.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A person's profile: avatar, name, gender, signature, location and three counts, each with the
 * action that its tap opens. Absent texts are "".
 */
public final class PersonInfo {
    public String avatarUrl;
    public String name;
    public String signature;
    public String location;
    public boolean female;
    public Stat statsFirst;
    public Stat statsSecond;
    public Stat statsThird;

    public static final class Stat {
        public int count;
        public String label;
        public ActionItem action;
    }

    PersonInfo(JSONObject json) throws Exception {
        avatarUrl = json.optString("Avatar");
        name = json.optString("Name");
        signature = json.optString("Signature");
        location = json.optString("Location");
        female = json.optBoolean("Female");
        // Stats must hold at least three objects; a missing array or entry throws and fails the
        // whole parse, and entries after the third are ignored.
        JSONArray stats = json.getJSONArray("Stats");
        statsFirst = stat(stats.getJSONObject(0));
        statsSecond = stat(stats.getJSONObject(1));
        statsThird = stat(stats.getJSONObject(2));
    }

    private static Stat stat(JSONObject json) {
        Stat stat = new Stat();
        // A missing Count gives 0 and a missing Label gives "".
        stat.count = json.optInt("Count");
        stat.label = json.optString("Label");
        // The ActionItem is built even without an Action object; it then receives null from
        // optJSONObject.
        stat.action = new ActionItem(json.optJSONObject("Action"));
        return stat;
    }
}
