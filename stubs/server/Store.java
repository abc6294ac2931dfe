/*
 * Stand-in for the Workfields app's backend (its real server can't be had here): the in-memory store of
 * StubServer. Rows are the JSON objects the app imports (field names as in com.weldevel.core.model),
 * one table per entity name, loaded from stubs/server/seed.json (read from the file system, relative to
 * the working directory, i.e. the project root).
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;

class Store {

    /** Entities without a company: seen by every company. */
    static final Set<String> GLOBAL = Set.of("FolderType", "AmountCategory", "MaterialCategory", "WeldevelObjectRelation");
    /** Link fields (and the entity they point to) that tell the company of a row without a company field. */
    static final String[][] LINKS = {{"worker", "Worker"}, {"to_worker", "Worker"}, {"inspector", "Worker"},
            {"facility", "Facility"}, {"journey_form", "JourneyForm"}, {"workdone", "Workdone"}, {"material_usage", "MaterialUsage"}};
    /** Links to a Worker that are sent out as the whole Worker row (without secrets of other workers). */
    static final Set<String> WORKER_LINKS = Set.of("worker", "to_worker", "inspector");

    final Map<String, Map<String, JsonObject>> tables = new LinkedHashMap<>();
    /** Company of rows created by mutation requests that carry no company or link (e.g. Device), by "Entity/uuid". */
    final Map<String, String> owner = new HashMap<>();
    /** File contents by Fileitem uuid. */
    final Map<String, byte[]> files = new HashMap<>();
    int lastStamp;

    Store(Path seed) throws IOException {
        JsonObject root = JsonParser.parseString(Files.readString(seed)).getAsJsonObject();
        long midnight = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
        for (Map.Entry<String, JsonElement> e : root.entrySet()) {
            if (e.getKey().equals("_files")) {
                for (Map.Entry<String, JsonElement> f : e.getValue().getAsJsonObject().entrySet()) {
                    files.put(f.getKey(), f.getValue().getAsString().getBytes(StandardCharsets.UTF_8));
                }
            } else if (!e.getKey().startsWith("_")) {
                for (JsonElement row : e.getValue().getAsJsonArray()) {
                    relativeTimes(row, midnight);
                    JsonObject o = row.getAsJsonObject();
                    table(e.getKey()).put(str(o, "uuid"), o);
                    lastStamp = Math.max(lastStamp, o.get("updated_at_timestamp").getAsInt());
                }
            }
        }
        // a plan's inspection case and its items are rows too (the same objects): mutation requests change them in the plan
        for (JsonObject plan : table("Planitem").values()) {
            if (plan.has("inspection_case") && plan.get("inspection_case").isJsonObject()) {
                JsonObject inspection = plan.getAsJsonObject("inspection_case");
                table("InspectionCase").put(str(inspection, "uuid"), inspection);
                inspection.getAsJsonArray("inspection_case_items").forEach(i -> table("InspectionCaseItem").put(str(i.getAsJsonObject(), "uuid"), i.getAsJsonObject()));
            }
        }
    }

    /** "@<seconds>" in a *_timestamp field = today's local midnight + seconds. */
    static void relativeTimes(JsonElement el, long midnight) {
        if (el.isJsonArray()) {
            el.getAsJsonArray().forEach(x -> relativeTimes(x, midnight));
        } else if (el.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : el.getAsJsonObject().entrySet()) {
                String v = e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : "";
                if (e.getKey().endsWith("timestamp") && v.startsWith("@")) {
                    e.setValue(new JsonPrimitive(midnight + Long.parseLong(v.substring(1))));
                } else {
                    relativeTimes(e.getValue(), midnight);
                }
            }
        }
    }

    Map<String, JsonObject> table(String entity) {
        return tables.computeIfAbsent(entity, k -> new LinkedHashMap<>());
    }

    JsonObject get(String entity, String uuid) {
        return uuid == null ? null : table(entity).get(uuid);
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static int num(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    static boolean flag(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    /** uuid of the object linked under key, or null. */
    static String link(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && e.isJsonObject() ? str(e.getAsJsonObject(), "uuid") : null;
    }

    static JsonObject ref(JsonObject row) {
        JsonObject r = new JsonObject();
        r.addProperty("uuid", str(row, "uuid"));
        r.addProperty("id", num(row, "id"));
        return r;
    }

    /** A fresh row of entity with uuid, next id and the usual flags. */
    JsonObject create(String entity, String uuid) {
        JsonObject row = new JsonObject();
        row.addProperty("uuid", uuid != null ? uuid : UUID.randomUUID().toString());
        row.addProperty("id", table(entity).values().stream().mapToInt(r -> num(r, "id")).max().orElse(0) + 1);
        row.addProperty("is_deleted", false);
        table(entity).put(str(row, "uuid"), row);
        return row;
    }

    /** Stamps a change: updated_at_timestamp strictly increasing, so `t[Entity]` (exclusive) never misses one. */
    void touch(JsonObject row) {
        lastStamp = Math.max((int) (System.currentTimeMillis() / 1000), lastStamp + 1);
        row.addProperty("updated_at_timestamp", lastStamp);
    }

    JsonObject workerByApikey(String apikey) {
        for (JsonObject w : table("Worker").values()) {
            if (apikey != null && apikey.equals(str(w, "apikey")) && !flag(w, "is_deleted") && !flag(w, "is_archived")) {
                return w;
            }
        }
        return null;
    }

    static boolean hasRole(JsonObject worker, String role) {
        String roles = str(worker, "rolestring");
        return roles != null && roles.contains(role);
    }

    /** The company's device account (a Worker without username): its apikey is a terminal's COMPANY_WORKER_APIKEY. */
    static boolean isDevice(JsonObject worker) {
        return str(worker, "username") == null;
    }

    JsonObject companyWorker(String company) {
        for (JsonObject w : table("Worker").values()) {
            if (company.equals(link(w, "company")) && isDevice(w)) {
                return w;
            }
        }
        JsonObject w = create("Worker", null);
        w.addProperty("is_archived", false);
        w.addProperty("firstname", str(get("Company", company), "name"));
        w.addProperty("lastname", "Terminal");
        w.add("company", ref(get("Company", company)));
        w.addProperty("apikey", "ak-" + UUID.randomUUID());
        w.addProperty("rolestring", "ROLE_USER");
        touch(w);
        return w;
    }

    /** Company uuid of a row, "" for a row of every company, null if unknown. */
    String companyOf(String entity, JsonObject row) {
        if (entity.equals("Company")) {
            return str(row, "uuid");
        }
        String company = link(row, "company");
        for (int i = 0; company == null && i < LINKS.length; i++) {
            JsonObject target = get(LINKS[i][1], link(row, LINKS[i][0]));
            company = target == null ? null : companyOf(LINKS[i][1], target);
        }
        if (company == null) {
            company = owner.get(entity + "/" + str(row, "uuid"));
        }
        return company == null && GLOBAL.contains(entity) ? "" : company;
    }

    /** Whether worker may see (and change) the row. */
    boolean visible(String entity, JsonObject row, JsonObject worker) {
        String mine = link(worker, "company");
        String company = companyOf(entity, row);
        if (company == null && row.has("company_type")) {   // FolderLayout of a company type
            return Objects.equals(link(get("Company", mine), "company_type"), link(row, "company_type"));
        }
        if (!"".equals(company) && !Objects.equals(company, mine)) {
            return false;
        }
        if (entity.equals("Notification")) {
            return str(worker, "uuid").equals(link(row, "to_worker"));
        }
        if (entity.equals("WorkerFactoryCredentials") && !isDevice(worker) && !hasRole(worker, "ROLE_ADMIN")) {
            return str(worker, "uuid").equals(link(row, "worker"));
        }
        return true;
    }

    /** Workers whose apikey/password_md5 may go to this requester: itself; all of the company for a device account. */
    Set<String> secretsFor(JsonObject worker) {
        Set<String> allowed = new HashSet<>();
        allowed.add(str(worker, "uuid"));
        for (JsonObject w : table("Worker").values()) {
            if (isDevice(worker) && Objects.equals(link(w, "company"), link(worker, "company"))) {
                allowed.add(str(w, "uuid"));
            }
        }
        return allowed;
    }

    /** A Worker row as sent: with its whole company (company_type included). */
    JsonObject workerJson(JsonObject worker, Set<String> allowed) {
        JsonObject w = worker.deepCopy();
        JsonObject company = get("Company", link(w, "company"));
        if (company != null) {
            w.add("company", company.deepCopy());
        }
        return scrub(w, allowed);
    }

    /** A row as sent: worker links expanded to Worker rows, secrets of workers not in allowed removed. */
    JsonObject out(JsonObject row, Set<String> allowed) {
        JsonObject o = row.deepCopy();
        for (String key : WORKER_LINKS) {
            JsonObject w = get("Worker", link(o, key));
            if (w != null) {
                o.add(key, workerJson(w, allowed));
            }
        }
        return scrub(o, allowed);
    }

    static JsonObject scrub(JsonObject o, Set<String> allowed) {
        if (!allowed.contains(str(o, "uuid"))) {
            o.remove("apikey");
            o.remove("password_md5");
        }
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            if (e.getValue().isJsonObject()) {
                scrub(e.getValue().getAsJsonObject(), allowed);
            } else if (e.getValue().isJsonArray()) {
                e.getValue().getAsJsonArray().forEach(x -> { if (x.isJsonObject()) scrub(x.getAsJsonObject(), allowed); });
            }
        }
        return o;
    }

    /**
     * A value of a mutation request as stored: nested objects that are rows of the store become {uuid, id}
     * (the app's copies carry stale fields and secrets); other nested objects (pictures, locations) stay.
     */
    JsonElement shrink(JsonElement el) {
        if (el.isJsonArray()) {
            JsonArray a = new JsonArray();
            el.getAsJsonArray().forEach(x -> a.add(shrink(x)));
            return a;
        }
        if (!el.isJsonObject()) {
            return el;
        }
        JsonObject o = el.getAsJsonObject();
        String uuid = str(o, "uuid");
        for (Map.Entry<String, Map<String, JsonObject>> t : tables.entrySet()) {
            // WorkerProperties share their Worker's uuid; MutationRequests are no links
            if (uuid != null && t.getValue().containsKey(uuid) && !t.getKey().equals("WorkerProperties") && !t.getKey().equals("MutationRequest")) {
                return ref(t.getValue().get(uuid));
            }
        }
        JsonObject copy = new JsonObject();
        o.entrySet().forEach(e -> copy.add(e.getKey(), shrink(e.getValue())));
        return copy;
    }

    static JsonArray array(JsonObject... rows) {
        JsonArray a = new JsonArray();
        for (JsonObject r : rows) {
            a.add(r);
        }
        return a;
    }
}
