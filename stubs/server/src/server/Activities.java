// Stand-in for the app's JSON server (stubs/server), which can't be had here.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Khidmat Dehleez field and office activities: stored by activity_form / office_activity_form,
 * listed a page at a time, read by activity_detail and closed out by activity_update_form.
 */
final class Activities {

    static final int PAGE_SIZE = 10;

    private final JsonServer server;
    /** activity_id to the stored activity, seeded ones first. */
    private final Map<String, JsonObject> activities = new ConcurrentHashMap<>();

    Activities(JsonServer server, JsonArray seeded) {
        this.server = server;
        if (seeded != null) {
            for (JsonElement element : seeded) {
                JsonObject activity = element.getAsJsonObject().deepCopy();
                activities.put(JsonServer.text(activity, "activity_id"), activity);
            }
        }
    }

    JsonObject handle(String method, JsonObject request, JsonObject user) {
        switch (method) {
            case "field_based_activities_list_pagination":
                return page(request, user, "Field");
            case "office_based_activities_list_pagination":
                return page(request, user, "Office");
            case "activity_form":
            case "office_activity_form":
                return create(request, user);
            case "activity_detail":
                JsonObject activity = activities.get(JsonServer.text(request, "activity_id"));
                if (activity == null) {
                    return JsonServer.reply(true, 404, "No such activity.", null);
                }
                JsonObject data = new JsonObject();
                data.add("activities", shown(activity));
                return JsonServer.reply(false, 200, "", data);
            case "activity_update_form":
                return update(request);
            default:
                return null;
        }
    }

    private JsonObject create(JsonObject request, JsonObject user) {
        JsonObject activity = new JsonObject();
        String id = server.nextId();
        activity.addProperty("activity_id", id);
        activity.addProperty("activity_user_id", JsonServer.text(user, "admin_id"));
        for (String key : new String[]{"activity_type_id", "activity_subtype_id", "activity_district_id",
                "activity_tehsil_id", "activity_location", "activity_detail", "activity_start_date_time",
                "activity_start_lat_long", "activity_status_id", "activity_end_date_time", "activity_end_lat_long",
                "activity_status_detail", "activity_input_value_1", "activity_input_value_2",
                "activity_input_selected_radio"}) {
            activity.addProperty(key, JsonServer.text(request, key));
        }
        if (JsonServer.text(activity, "activity_status_id").isEmpty()) {
            activity.addProperty("activity_status_id", "1");
        }
        JsonArray pictures = new JsonArray();
        addPictures(pictures, request, "activity_before_pictures", "Before", id);
        addPictures(pictures, request, "activity_pictures", "Before", id);
        activity.add("activities_pictures", pictures);
        activities.put(id, activity);
        return JsonServer.reply(false, 200, "Activity saved.", null);
    }

    private JsonObject update(JsonObject request) {
        JsonObject activity = activities.get(JsonServer.text(request, "activity_id"));
        if (activity == null) {
            return JsonServer.reply(true, 404, "No such activity.", null);
        }
        for (String key : new String[]{"activity_end_date_time", "activity_end_lat_long", "activity_status_detail",
                "activity_status_id"}) {
            activity.addProperty(key, JsonServer.text(request, key));
        }
        addPictures(activity.getAsJsonArray("activities_pictures"), request, "activity_after_pictures", "After",
                JsonServer.text(activity, "activity_id"));
        return JsonServer.reply(false, 200, "Activity updated.", null);
    }

    private void addPictures(JsonArray pictures, JsonObject request, String key, String beforeAfter, String id) {
        if (!request.has(key)) {
            return;
        }
        for (JsonElement element : request.getAsJsonArray(key)) {
            JsonObject picture = new JsonObject();
            picture.addProperty("picture_id", server.nextId());
            picture.addProperty("picture_activity_id", id);
            picture.addProperty("picture_before_after", beforeAfter);
            picture.addProperty("picture_name", server.savePicture(JsonServer.text(element.getAsJsonObject(), "image")));
            pictures.add(picture);
        }
    }

    /** The user's activities of that mode matching the search, newest first, one page of them. */
    private JsonObject page(JsonObject request, JsonObject user, String mode) {
        String search = JsonServer.text(request, "search").toLowerCase(Locale.ROOT);
        List<JsonObject> matches = new ArrayList<>();
        for (JsonObject stored : activities.values()) {
            JsonObject activity = shown(stored);
            String subtypeMode = server.lookupName("activity_subtypes", "activity_subtype_id",
                    JsonServer.text(stored, "activity_subtype_id"), "activity_subtype_mode");
            String text = (JsonServer.text(activity, "activity_location") + " " + JsonServer.text(activity, "activity_detail")
                    + " " + JsonServer.text(activity, "activity_type_name") + " "
                    + JsonServer.text(activity, "activity_subtype_name")).toLowerCase(Locale.ROOT);
            if (JsonServer.text(stored, "activity_user_id").equals(JsonServer.text(user, "admin_id"))
                    && mode.equalsIgnoreCase(subtypeMode) && text.contains(search)) {
                matches.add(activity);
            }
        }
        matches.sort((a, b) -> Integer.compare(Integer.parseInt(JsonServer.text(b, "activity_id")),
                Integer.parseInt(JsonServer.text(a, "activity_id"))));
        return JsonServer.reply(false, 200, "", pageOf(matches, JsonServer.text(request, "page_no"), "activities"));
    }

    /** One page (page_no, from 1) of the rows under key, with total_pages and current_page. */
    static JsonObject pageOf(List<JsonObject> rows, String pageNo, String key) {
        int pages = Math.max(1, (rows.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        int page = Math.min(pages, Math.max(1, parse(pageNo)));
        JsonArray shown = new JsonArray();
        for (JsonObject row : rows.subList(Math.min(rows.size(), (page - 1) * PAGE_SIZE),
                Math.min(rows.size(), page * PAGE_SIZE))) {
            shown.add(row);
        }
        JsonObject data = new JsonObject();
        data.addProperty("total_pages", String.valueOf(pages));
        data.addProperty("current_page", String.valueOf(page));
        data.add(key, shown);
        return data;
    }

    private static int parse(String number) {
        try {
            return Integer.parseInt(number);
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    /** The stored activity with the names of its type, subtype, status, district and tehsil. */
    private JsonObject shown(JsonObject stored) {
        JsonObject activity = stored.deepCopy();
        activity.addProperty("activity_type_name", server.lookupName("activity_types", "activity_type_id",
                JsonServer.text(stored, "activity_type_id"), "activity_type_name"));
        activity.addProperty("activity_subtype_name", server.lookupName("activity_subtypes", "activity_subtype_id",
                JsonServer.text(stored, "activity_subtype_id"), "activity_subtype_name"));
        activity.addProperty("activity_status", server.lookupName("activity_statuses", "activity_status_id",
                JsonServer.text(stored, "activity_status_id"), "activity_status_name"));
        activity.addProperty("district_name", server.lookupName("districts", "district_id",
                JsonServer.text(stored, "activity_district_id"), "district_name"));
        activity.addProperty("tehsil_name", server.lookupName("tehsils", "tehsil_id",
                JsonServer.text(stored, "activity_tehsil_id"), "tehsil_name"));
        if (!activity.has("activities_pictures")) {
            activity.add("activities_pictures", new JsonArray());
        }
        return activity;
    }
}
