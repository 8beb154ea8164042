package unnamed;

import org.json.JSONObject;

/**
 * The person page's data, read from the detail page's "Person" object: the profile with its two
 * buttons, and the person's list.
 */
public final class PersonDetailResponse {
    public final Bundle bundle = new Bundle();
    public PersonList list;

    public static final class Bundle {
        public PersonInfo info;
        public ActionButton primaryButton;
        public ActionButton secondaryButton;
    }

    public PersonDetailResponse(String str) throws Exception {
        // The page must carry a "Person" object, or parsing throws.
        JSONObject person = new JSONObject(str).getJSONObject("Person");
        bundle.info = new PersonInfo(person);
        // Absent buttons stay null; callers must check them before binding.
        bundle.primaryButton = person.has("PrimaryButton") ? new ActionButton(person.getJSONObject("PrimaryButton")) : null;
        bundle.secondaryButton = person.has("SecondaryButton") ? new ActionButton(person.getJSONObject("SecondaryButton")) : null;
        // The list exists only when "Items" is present; PersonList reads the same person object.
        list = person.has("Items") ? new PersonList(person) : null;
    }
}
