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
 * Citizens' complaints and suggestions assigned to officers (level_one_officer_id): listed a page
 * at a time, read by complaint_detail, and acted on by complaint_updation, which adds an entry to
 * the complaint's assignment history and changes its status.
 */
final class Complaints {

    private final JsonServer server;
    private final Map<String, JsonObject> complaints = new ConcurrentHashMap<>();

    Complaints(JsonServer server, JsonArray seeded) {
        this.server = server;
        if (seeded != null) {
            for (JsonElement element : seeded) {
                JsonObject complaint = element.getAsJsonObject().deepCopy();
                complaints.put(JsonServer.text(complaint, "complaint_id"), complaint);
            }
        }
    }

    JsonObject handle(String method, JsonObject request, JsonObject user) {
        switch (method) {
            case "assigned_complaints_list_pagination":
                return page(request, user, "0", "complaints");
            case "suggestion_list_pagination":
                return page(request, user, "1", "suggestions");
            case "complaint_detail":
                JsonObject complaint = complaints.get(JsonServer.text(request, "complaint_id"));
                if (complaint == null) {
                    return JsonServer.reply(true, 404, "No such complaint.", null);
                }
                JsonObject data = new JsonObject();
                data.add("complaints", complaint);
                return JsonServer.reply(false, 200, "", data);
            case "complaint_updation":
                return update(request, user);
            default:
                return null;
        }
    }

    private JsonObject update(JsonObject request, JsonObject user) {
        JsonObject complaint = complaints.get(JsonServer.text(request, "complaint_id"));
        if (complaint == null) {
            return JsonServer.reply(true, 404, "No such complaint.", null);
        }
        String status = server.lookupName("complaint_statuses", "complaint_status_id",
                JsonServer.text(request, "kca_status_id"), "complaint_status_name");
        JsonObject assignment = new JsonObject();
        String id = server.nextId();
        assignment.addProperty("kca_id", id);
        assignment.addProperty("kcs_compliant_id", JsonServer.text(complaint, "complaint_id"));
        assignment.addProperty("kcs_user_id", JsonServer.text(user, "admin_id"));
        assignment.addProperty("kca_status_id", JsonServer.text(request, "kca_status_id"));
        assignment.addProperty("complaint_status_name", status);
        assignment.addProperty("kca_action_taken", JsonServer.text(request, "kca_action_taken"));
        assignment.addProperty("kca_action_lat_long", JsonServer.text(request, "kca_action_lat_long"));
        assignment.addProperty("kca_action_datetime", Reports.now());
        JsonArray pictures = new JsonArray();
        if (request.has("action_pictures")) {
            for (JsonElement element : request.getAsJsonArray("action_pictures")) {
                JsonObject picture = new JsonObject();
                picture.addProperty("kcap_id", server.nextId());
                picture.addProperty("kcap_kca_id", id);
                picture.addProperty("kcap_picture_name", server.savePicture(JsonServer.text(element.getAsJsonObject(), "image")));
                pictures.add(picture);
            }
        }
        assignment.add("after_pictures", pictures);
        if (!complaint.has("assignment")) {
            complaint.add("assignment", new JsonArray());
        }
        complaint.getAsJsonArray("assignment").add(assignment);
        complaint.addProperty("kca_id", id);
        complaint.addProperty("complaint_status", status);
        complaint.addProperty("complaint_updated_datetime", Reports.now());
        return JsonServer.reply(false, 200, "Complaint updated.", null);
    }

    /** The user's complaints or suggestions matching the search, a page of them. */
    private JsonObject page(JsonObject request, JsonObject user, String suggestion, String key) {
        String search = JsonServer.text(request, "search").toLowerCase(Locale.ROOT);
        List<JsonObject> matches = new ArrayList<>();
        for (JsonObject complaint : complaints.values()) {
            String text = (JsonServer.text(complaint, "complaint_no") + " " + JsonServer.text(complaint, "category_name")
                    + " " + JsonServer.text(complaint, "subcategory_name") + " "
                    + JsonServer.text(complaint, "complaint_address")).toLowerCase(Locale.ROOT);
            if (JsonServer.text(complaint, "level_one_officer_id").equals(JsonServer.text(user, "admin_id"))
                    && suggestion.equals(JsonServer.text(complaint, "complaint_is_suggestion")) && text.contains(search)) {
                matches.add(complaint);
            }
        }
        matches.sort((a, b) -> JsonServer.text(b, "complaint_created_datetime").compareTo(JsonServer.text(a, "complaint_created_datetime")));
        JsonObject data = Activities.pageOf(matches, JsonServer.text(request, "page_no"), key);
        return JsonServer.reply(false, 200, "", data);
    }
}
