// Stand-in for the app's JSON server (stubs/server), which can't be had here.
package server;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The three plain paths the login screen's side screens use, with no session: forgot_password/
 * (known e-mail or not), volunteer_master/ (the registration form's lists, from the seed) and
 * volunteer_registration/ (stores a registration that has every required field). Replies have
 * the shape {"status", "message", ...}.
 */
final class Volunteers {

    private static final String[] REQUIRED = {"Name", "FatherName", "Gender", "Education", "DateOfBirth", "CNIC",
            "Email", "password", "ContactNo", "Address", "District", "Tehsil", "Occupation", "EmergencyName",
            "EmergencyRelation", "EmergencyContact", "EmergencyAddress"};

    private final JsonObject seed;
    final List<JsonObject> registrations = new CopyOnWriteArrayList<>();

    Volunteers(JsonObject seed) {
        this.seed = seed;
    }

    /** The reply for a path under the API root, or null when the path is none of these. */
    JsonObject handle(String path, JsonObject request) {
        if (path.endsWith("forgot_password/")) {
            String email = JsonServer.text(request, "Email");
            for (com.google.gson.JsonElement user : seed.getAsJsonArray("users")) {
                if (!email.isEmpty() && email.equalsIgnoreCase(JsonServer.text(user.getAsJsonObject().getAsJsonObject("user"), "admin_email"))) {
                    return reply(true, "A password reset link has been sent to " + email + ".");
                }
            }
            return reply(false, "No account uses this e-mail address.");
        }
        if (path.endsWith("volunteer_master/")) {
            JsonObject reply = seed.getAsJsonObject("volunteer_master").deepCopy();
            reply.addProperty("status", true);
            reply.addProperty("message", "");
            return reply;
        }
        if (path.endsWith("volunteer_registration/")) {
            for (String field : REQUIRED) {
                String value = JsonServer.text(request, field);
                if (value.isEmpty() || value.equals("-1")) {
                    return reply(false, field + " is required.");
                }
            }
            registrations.add(request);
            return reply(true, "Thank you for registering, " + JsonServer.text(request, "Name") + ".");
        }
        return null;
    }

    private static JsonObject reply(boolean status, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", status);
        reply.addProperty("message", message);
        return reply;
    }
}
