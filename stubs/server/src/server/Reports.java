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
}
