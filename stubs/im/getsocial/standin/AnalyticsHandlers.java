package im.getsocial.standin;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Part of the GetSocial API stand-in (not GetSocial's server): analytics and purchases. It records the events each user
 * sends and the session's super properties, and accepts the purchase records it can parse that are of the app's package
 * (the package the session's super properties name).
 */
final class AnalyticsHandlers {
    final Map<String, List<Struct>> events = new ConcurrentHashMap<>();

    AnalyticsHandlers(final ApiStandIn standIn) {
        standIn.on("trackAnalyticsEvents", (request, userId) -> {
            standIn.user(userId);
            standIn.superProperties.put(userId, request.struct(2));
            events.computeIfAbsent(userId, id -> new CopyOnWriteArrayList<>()).addAll(request.list(3));
            return null;
        });
        standIn.on("updateSuperProperties", (request, userId) -> {
            standIn.user(userId);
            standIn.superProperties.put(userId, request);
            return null;
        });
        standIn.on("validatePurchases", (request, userId) -> {
            standIn.user(userId);
            final String appPackage = standIn.superProperties.get(userId).str(104);
            final List<String> valid = new ArrayList<>();
            try {
                final JSONArray records = new JSONArray(request.str(2));
                for (int i = 0; i < records.length(); i++) {
                    final JSONObject record = new JSONObject(records.getString(i));
                    if (appPackage.equals(record.optString("packageName")) && record.has("productId")
                            && record.has("purchaseToken") && record.has("purchaseTime")) {
                        valid.add(records.getString(i));
                    }
                }
            } catch (final JSONException e) {
                throw new ApiStandIn.Refusal(400, "Unreadable purchase records: " + e.getMessage());
            }
            return new Struct().set(1, valid);
        });
    }
}
