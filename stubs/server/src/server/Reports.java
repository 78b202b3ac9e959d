// Stand-in for the app's JSON server (stubs/server), which can't be had here.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.Map;

/**
 * The six inspection reports: what each form's method stores, and under which list method and
 * key the listing reads it back.
 */
final class Reports {

    /** Stores one posted report as the listing reads it. */
    interface Store {
        JsonObject store(JsonServer server, JsonObject request, JsonObject user);
    }

    static final class Form {
        final String list;
        final String listKey;
        final String userKey;
        final String saved;
        private final Store store;

        Form(String list, String listKey, String userKey, String saved, Store store) {
            this.list = list;
            this.listKey = listKey;
            this.userKey = userKey;
            this.saved = saved;
            this.store = store;
        }

        JsonObject store(JsonServer server, JsonObject request, JsonObject user) {
            return store.store(server, request, user);
        }
    }

    static final Map<String, Form> FORMS = new HashMap<>();
    static final Map<String, Form> LISTS = new HashMap<>();

    private static void add(String method, Form form) {
        FORMS.put(method, form);
        LISTS.put(form.list, form);
    }

    static {
        add("price_inspection_security", new Form("price_inspection_list_security", "price_inspections",
                "inspection_user_id", "Price inspection saved.", Reports::priceInspection));
        add("inspection_arc_security", new Form("inspection_arc_list_security", "iarcs",
                "iarc_created_by_id", "Inspection saved.", Reports::arcInspection));
        add("retrieval_of_state_land_security", new Form("retrieval_of_state_land_list_security", "rsls",
                "rsl_user_id", "Retrieval of state land saved.", Reports::landRetrieval));
        add("pcec_auction_security", new Form("pcec_auction_list_security", "pcec_auctions",
                "pceca_created_by_id", "Auction prices saved.", Reports::auction));
        add("land_revenue_collection_security", new Form("land_revenue_collection_list_security", "lrcs",
                "lrc_user_id", "Land revenue collection saved.", Reports::revenue));
        add("pakistan_citizen_portal_security", new Form("pakistan_citizen_portal_list_security", "pcps",
                "pcp_user_id", "Citizen portal statistics saved.", Reports::citizenPortal));
    }

    private Reports() {
    }

    static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    /** Saves each picture of a posted list and returns rows naming the saved files. */
    private static JsonArray pictures(JsonServer server, JsonObject request, String key, String prefix, String ownerKey, String owner) {
        JsonArray rows = new JsonArray();
        JsonArray posted = request.has(key) ? request.getAsJsonArray(key) : new JsonArray();
        for (JsonElement element : posted) {
            String name = server.savePicture(JsonServer.text(element.getAsJsonObject(), "image"));
            JsonObject row = new JsonObject();
            row.addProperty(prefix + "id", server.nextId());
            row.addProperty(ownerKey, owner);
            row.addProperty(prefix + "picture_name", name);
            rows.add(row);
        }
        return rows;
    }

    private static JsonObject priceInspection(JsonServer server, JsonObject request, JsonObject user) {
        JsonObject record = request.deepCopy();
        record.remove("method");
        record.remove("inspection_picture");
        String id = server.nextId();
        record.addProperty("inspection_id", id);
        record.addProperty("inspection_user_id", JsonServer.text(user, "admin_id"));
        record.addProperty("imagefine", server.savePicture(JsonServer.text(request, "imagefine")));
        record.addProperty("imagesealed", server.savePicture(JsonServer.text(request, "imagesealed")));
        JsonArray pictures = pictures(server, request, "inspection_picture", "pceci_", "pceci_picture_id", id);
        for (JsonElement picture : pictures) {
            picture.getAsJsonObject().addProperty("pceci_picture_craetion_datetime", now());
        }
        record.add("inspection_pictures", pictures);
        return record;
    }

    private static void copy(JsonObject from, JsonObject to, String... keys) {
        for (String key : keys) {
            to.addProperty(key, JsonServer.text(from, key));
        }
    }

    /** Saves each picture of a posted list and returns the saved file names. */
    private static JsonArray pictureNames(JsonServer server, JsonObject request, String key) {
        JsonArray names = new JsonArray();
        if (request.has(key)) {
            for (JsonElement element : request.getAsJsonArray(key)) {
                names.add(server.savePicture(JsonServer.text(element.getAsJsonObject(), "image")));
            }
        }
        return names;
    }

    private static JsonObject arcInspection(JsonServer server, JsonObject request, JsonObject user) {
        JsonObject record = new JsonObject();
        record.addProperty("iarc_id", server.nextId());
        copy(request, record, "iarc_center_type", "iarc_arc_id", "iarc_qanungoi_id", "iarc_geotag",
                "iarc_number_of_pending_khewat_mutation_issues", "iarc_number_of_pending_mutations",
                "iarc_number_of_missing_mutation", "iarc_creation_datetime");
        record.addProperty("iarc_created_by_id", JsonServer.text(user, "admin_id"));
        record.addProperty("iarc_tehsil_id", JsonServer.text(user, "admin_tehsil_id"));
        record.addProperty("arc_name", server.lookupName("arazi_record_centers", "arc_id",
                JsonServer.text(request, "iarc_arc_id"), "arc_name"));
        record.addProperty("arc_qanungoi_address", server.lookupName("arc_qanungois", "arc_qanungoi_id",
                JsonServer.text(request, "iarc_qanungoi_id"), "arc_qanungoi_address"));
        StringBuilder actions = new StringBuilder();
        for (String id : JsonServer.text(request, "action_id").split(",")) {
            String action = server.lookupName("actions", "id", id.trim(), "name");
            if (!action.isEmpty()) {
                actions.append(actions.length() > 0 ? ", " : "").append(action);
            }
        }
        record.addProperty("iarc_actions", actions.toString());
        record.add("iarc_pictures", pictureNames(server, request, "iarc_picture"));
        return record;
    }

    private static JsonObject landRetrieval(JsonServer server, JsonObject request, JsonObject user) {
        JsonObject record = new JsonObject();
        String id = server.nextId();
        record.addProperty("rsl_id", id);
        copy(request, record, "rsl_locaiton_area", "rsl_detais", "rsl_geotag", "rsl_date_time",
                "land_target_acre", "land_target_kanal", "land_target_marla",
                "land_total_acre", "land_total_kanal", "land_total_marla");
        record.addProperty("rsl_user_id", JsonServer.text(user, "admin_id"));
        record.addProperty("rsl_tehsil_id", JsonServer.text(user, "admin_tehsil_id"));
        JsonArray lands = new JsonArray();
        if (request.has("state_land_retrieved")) {
            for (JsonElement element : request.getAsJsonArray("state_land_retrieved")) {
                JsonObject land = element.getAsJsonObject().deepCopy();
                land.addProperty("land_id", server.nextId());
                land.addProperty("land_rsl_id", id);
                lands.add(land);
            }
        }
        record.add("retrieved_lands", lands);
        record.add("rsl_pictures", pictureNames(server, request, "rsl_picture"));
        return record;
    }

    /**
     * The posted rows under key as the listing reads them, named from a lookup list, and their
     * names into summary. keys are the row's id, auction id, item id, name, unit and price keys.
     */
    private static JsonArray rows(JsonServer server, JsonObject request, String key, String idKey, String lookup,
                                  String lookupId, String lookupName, String[] keys, String auction, StringBuilder summary) {
        JsonArray rows = new JsonArray();
        if (request.has(key)) {
            for (JsonElement element : request.getAsJsonArray(key)) {
                JsonObject posted = element.getAsJsonObject();
                String name = server.lookupName(lookup, lookupId, JsonServer.text(posted, idKey), lookupName);
                String[] values = {server.nextId(), auction, JsonServer.text(posted, idKey), name,
                        JsonServer.text(posted, "unit"), JsonServer.text(posted, "price")};
                JsonObject row = new JsonObject();
                for (int i = 0; i < keys.length; i++) {
                    row.addProperty(keys[i], values[i]);
                }
                rows.add(row);
                summary.append(summary.length() > 0 ? ", " : "").append(name);
            }
        }
        return rows;
    }

    private static final String[] PRODUCE = {"pcec_afv_id", "pcec_afv_pceca_id", "pcec_afv_fv_id", "fruit_vegetable_name",
            "pcec_afv_unit", "pcec_afv_price"};
    private static final String[] LIVESTOCK = {"pcecls_id", "pcecls_pceca_id", "pcecls_livestock_id", "livestock_name",
            "pcecals_unit", "pcecals_price"};

    private static JsonObject auction(JsonServer server, JsonObject request, JsonObject user) {
        JsonObject record = new JsonObject();
        String id = server.nextId();
        record.addProperty("pceca_id", id);
        copy(request, record, "pceca_mmot_id", "pceca_geotag");
        record.addProperty("pceca_created_by_id", JsonServer.text(user, "admin_id"));
        record.addProperty("pceca_tehsil_id", JsonServer.text(user, "admin_tehsil_id"));
        record.addProperty("pceca_creation_datetime", now());
        String[][] kinds = {{"Fruits", "fruit_id", "fruits", "fruit_vegetable_id", "fruit_vegetable_name", "fruits"},
                {"Vegetables", "vegetable_id", "vegetables", "fruit_vegetable_id", "fruit_vegetable_name", "vegetables"},
                {"Livestocks", "livestock_id", "livestocks", "livestock_id", "livestock_name", "livestocks"}};
        for (String[] kind : kinds) {
            StringBuilder summary = new StringBuilder();
            record.add(kind[5] + "_data", rows(server, request, kind[0], kind[1], kind[2], kind[3], kind[4],
                    kind[0].equals("Livestocks") ? LIVESTOCK : PRODUCE, id, summary));
            record.addProperty(kind[5], summary.toString());
        }
        record.add("auction_pictures", pictureNames(server, request, "pceca_auction_picture"));
        return record;
    }

    private static JsonObject revenue(JsonServer server, JsonObject request, JsonObject user) {
        JsonObject record = new JsonObject();
        record.addProperty("lrc_id", server.nextId());
        copy(request, record, "lrc_revenue_recovry", "lrc_revenue_target", "lrc_agri_income_tax_recovery",
                "lrc_agri_income_tax_target", "lrc_abyna_recovery", "lrc_abyna_target",
                "lrc_stamp_duty_recovery", "lrc_stamp_duty_target", "lrc_geotag");
        record.addProperty("lrc_user_id", JsonServer.text(user, "admin_id"));
        record.addProperty("lrc_tehsil_id", JsonServer.text(user, "admin_tehsil_id"));
        record.addProperty("lrc_creation_datetime", now());
        return record;
    }

    private static JsonObject citizenPortal(JsonServer server, JsonObject request, JsonObject user) {
        JsonObject record = new JsonObject();
        record.addProperty("pcp_id", server.nextId());
        copy(request, record, "pcp_total_complaints", "pcp_in_process_complaints", "pcp_resolved_complaints",
                "pcp_esclated_complaints", "pcp_super_esclated_complaints", "pcp_public_response",
                "pcp_re_opened_complaints", "pcp_geotag");
        record.addProperty("pcp_user_id", JsonServer.text(user, "admin_id"));
        record.addProperty("pcp_tehsil_id", JsonServer.text(user, "admin_tehsil_id"));
        record.addProperty("pcp_creation_datetime", now());
        record.add("pcp_pictures", pictureNames(server, request, "pcp_picture"));
        return record;
    }
}
