/*
 * Stand-in for the Workfields app's backend (its real server can't be had here): every URL the app calls,
 * served over HTTPS on 127.0.0.1:443 with its own certificate, state in memory
 * (Store), loaded at start from stubs/server/seed.json. It does the work the app relies on: checks passwords
 * and apikeys, answers sync with what changed since t[Entity], applies mutation requests, takes and rejects
 * to-do items, registers clients, runs brigade works, stores uploaded files.
 *
 * Alone:      java -cp target/classes:<gson jar> server.StubServer        (working directory = project root)
 * In a test:  StubServer.start()   (once per JVM; the JVM needs the settings of surefire's argLine in pom.xml)
 *
 * stubs/server/stub.p12 is its key store and the clients' trust store; its password is KEYSTORE_PASSWORD.
 * stubs/server/hosts points every host of the app's URLs at 127.0.0.1 (-Djdk.net.hosts.file).
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import static server.Store.array;
import static server.Store.flag;
import static server.Store.hasRole;
import static server.Store.isDevice;
import static server.Store.link;
import static server.Store.num;
import static server.Store.ref;
import static server.Store.str;

public class StubServer {

    /** Password of stubs/server/stub.p12 (key store of the server, trust store of the clients): "workfields-stub". */
    public static final String KEYSTORE_PASSWORD = "workfields-stub";
    static final String DIR = "stubs/server";
    /** System property set once the server runs: Robolectric sandboxes each load their own copy of this class. */
    static final String STARTED = "server.StubServer.started";
    static final String RESET = "server.StubServer.reset";
    /** The app's SyncManager.manageableEntities: what `objects` sends when include_entities is missing. */
    static final String ENTITIES = "Facility,Worktype,Project,MaintenanceUnit,CostAccount,Customer,FolderLayout,FolderType,Workdone,Rosteritem,Fuel,"
            + "FuelFilling,Workobject,Planitem,SilageTransport,TransportCase,Material,Fileitem,Workplace,WeldevelObjectRelation,AmountCategory,"
            + "MaterialCategory,WorkerFactoryCredentials,Department,WorkerProperties,Faultitem,JourneyFormItem,Notification,FacilityType,"
            + "InspectionMasterTemplate,JourneyForm";
    /** Entities the app sends as mutation requests. */
    static final Set<String> MUTABLE = Set.of("Workdone", "Facility", "Planitem", "InspectionCase", "InspectionCaseItem", "Device", "DeviceLocation",
            "WorkerProperties", "Fileitem", "Faultitem", "FuelFilling", "TransportCase", "MaterialUsage", "MaterialUsageAdding", "Material",
            "JourneyForm", "JourneyFormItem", "Notification", "NfcTag", "SignedDocument", "Worktype", "Customer", "Project", "CostAccount",
            "MaintenanceUnit", "Workobject");

    volatile Store store;

    StubServer(Store store) {
        this.store = store;
    }

    public static void main(String[] args) throws Exception {
        start();
        System.out.println("StubServer listening on https://127.0.0.1:443");
    }

    /** Starts the server unless this JVM runs it already. */
    public static void start() throws Exception {
        synchronized (System.getProperties()) {
            if (System.getProperty(STARTED) != null) {
                return;
            }
            KeyStore keyStore = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(DIR + "/stub.p12")) {
                keyStore.load(in, KEYSTORE_PASSWORD.toCharArray());
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(keyStore, KEYSTORE_PASSWORD.toCharArray());
            SSLContext ssl = SSLContext.getInstance("TLS");
            ssl.init(kmf.getKeyManagers(), null, null);

            HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
            server.setHttpsConfigurator(new HttpsConfigurator(ssl));
            StubServer stub = new StubServer(new Store(Paths.get(DIR, "seed.json")));
            server.createContext("/", stub::handle);
            // what starts the store again from the seed (the tests begin each case so); a Runnable: tests may load other copies of this class
            System.getProperties().put(RESET, (Runnable) () -> {
                try {
                    stub.store = new Store(Paths.get(DIR, "seed.json"));
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            });
            server.start();   // no executor: one request at a time on the server's thread
            System.setProperty(STARTED, "true");
        }
    }

    /** An HTTP error answer. */
    static class Fail extends RuntimeException {
        final int status;

        Fail(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    void handle(HttpExchange ex) {
        int status = 200;
        String type = "application/json; charset=utf-8";
        byte[] answer;
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            byte[] body = ex.getRequestBody().readAllBytes();
            Object result = route(ex.getRequestMethod() + " " + path, path, q, body, ex.getRequestHeaders().getFirst("Content-Type"));
            if (result instanceof byte[]) {
                JsonObject fileitem = store.get("Fileitem", path.substring(path.lastIndexOf('/') + 1));
                type = str(fileitem, "mime_type") != null ? str(fileitem, "mime_type") : "application/octet-stream";
                answer = (byte[]) result;
            } else {
                answer = result.toString().getBytes(StandardCharsets.UTF_8);
            }
        } catch (Fail f) {
            status = f.status;
            answer = error(f.getMessage());
        } catch (RuntimeException e) {
            status = 400;
            answer = error(e.toString());
        } catch (Exception e) {
            status = 500;
            answer = error(e.toString());
        }
        try (OutputStream out = ex.getResponseBody()) {
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(status, answer.length);
            out.write(answer);
        } catch (Exception e) {
            System.err.println("StubServer: " + e);
        }
    }

    static byte[] error(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("error", message);
        return o.toString().getBytes(StandardCharsets.UTF_8);
    }

    Object route(String call, String path, Map<String, String> q, byte[] body, String contentType) throws Exception {
        if (call.equals("POST /api/flatapi/login")) {
            JsonObject me = login(json(body));
            return store.workerJson(me, store.secretsFor(me));
        } else if (call.equals("POST /api/flatapi/credential-login")) {
            return credentialLogin(q, json(body));
        } else if (call.equals("POST /api/createclient")) {
            return createClient(json(body));
        } else if (call.equals("GET /api/flatapi/objects")) {
            return objects(q);
        } else if (call.equals("POST /api/flatapi/mutationrequest")) {
            return mutation(q, json(body));
        } else if (call.startsWith("POST /api/flatapi/upload-fileitem-content/")) {
            return upload(q, path.substring(path.lastIndexOf('/') + 1), body, contentType);
        } else if (call.startsWith("GET /api/file/")) {
            return file(q, path.substring(path.lastIndexOf('/') + 1));
        } else if (call.equals("GET /api/flatapi/take-todoitem") || call.equals("GET /api/flatapi/reject-todoitem")) {
            return todoitem(q, call.contains("take"));
        } else if (call.equals("GET /api/workers/brigade/realtime")) {
            return brigadeRealtime(q);
        } else if (call.equals("PUT /api/workers/brigade/start") || call.equals("PUT /api/workers/brigade/stop")) {
            return brigadeStartStop(q, json(body), call.endsWith("start"));
        } else if (call.equals("POST /api/flatapi/load-company-data")) {
            JsonObject me = auth(q.get("apikey"));
            requireRole(me, "ROLE_ADMIN");
            JsonObject device = store.companyWorker(link(me, "company"));
            return store.workerJson(device, store.secretsFor(device));
        } else if (call.equals("GET /api/flatapi/company-worker-by-device-uuid")) {
            JsonObject device = store.workerByApikey(q.get("company_apikey"));
            if (device == null || !isDevice(device)) {
                throw new Fail(401, "unknown company_apikey");
            }
            return store.workerJson(device, store.secretsFor(device));
        } else if (call.equals("POST /api/flatapi/factory-initial-login")) {
            return factoryInitialLogin(json(body));
        } else if (call.equals("POST /api/flatapi/worker-factory-credentials")) {
            return factoryCredentials(q, json(body));
        }
        throw new Fail(404, "no such call: " + call);
    }

    static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                q.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return q;
    }

    static JsonObject json(byte[] body) {
        return JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
    }

    static String md5(String text) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    JsonObject auth(String apikey) {
        JsonObject worker = store.workerByApikey(apikey);
        if (worker == null) {
            throw new Fail(401, "unknown apikey");
        }
        return worker;
    }

    static void requireRole(JsonObject worker, String role) {
        if (!hasRole(worker, role)) {
            throw new Fail(403, role + " required");
        }
    }

    JsonObject login(JsonObject body) throws Exception {
        String username = str(body, "username");
        String password = str(body, "password");
        for (JsonObject w : store.table("Worker").values()) {
            if (username != null && username.equals(str(w, "username")) && password != null && md5(password).equalsIgnoreCase(str(w, "password_md5"))
                    && !flag(w, "is_deleted") && !flag(w, "is_archived")) {
                return w;
            }
        }
        throw new Fail(401, "wrong username or password");
    }

    /** The company's terminal (company_apikey) identifies a worker by PIN or card. */
    JsonObject credentialLogin(Map<String, String> q, JsonObject body) {
        JsonObject device = store.workerByApikey(q.get("company_apikey"));
        String credential = str(body, "credential");
        if (device == null || !isDevice(device) || credential == null) {
            throw new Fail(401, "unknown company_apikey");
        }
        for (JsonObject c : store.table("WorkerFactoryCredentials").values()) {
            if (store.visible("WorkerFactoryCredentials", c, device) && !flag(c, "is_deleted")
                    && (credential.equals(str(c, "factory_pin")) || credential.equals(str(c, "factory_rfid")) || credential.equals(str(c, "factory_nfc")))) {
                return store.out(c, Set.of(link(c, "worker")));
            }
        }
        throw new Fail(401, "unknown credential");
    }

    /** A new company and its first worker (the admin). */
    JsonObject createClient(JsonObject body) throws Exception {
        JsonObject answer = new JsonObject();
        String email = str(body, "email");
        String password = str(body, "password");
        String companyName = str(body, "company_name");
        for (JsonObject w : store.table("Worker").values()) {
            if (email != null && email.equalsIgnoreCase(str(w, "username"))) {
                answer.addProperty("status", 0);
                answer.addProperty("key", "register_failure_user_exists");
                return answer;
            }
        }
        if (email == null || email.isBlank() || password == null || password.isEmpty() || companyName == null || companyName.isBlank()) {
            answer.addProperty("status", 0);
            answer.addProperty("key", "register_failure");
            return answer;
        }
        JsonObject company = store.create("Company", null);
        company.addProperty("is_archived", false);
        company.addProperty("name", companyName);
        JsonObject type = store.table("CompanyType").values().iterator().next();
        JsonObject typeRef = ref(type);
        typeRef.addProperty("name", str(type, "name"));
        company.add("company_type", typeRef);
        store.touch(company);

        String fullname = str(body, "fullname") == null ? "" : str(body, "fullname").trim();
        int space = fullname.indexOf(' ');
        JsonObject w = store.create("Worker", null);
        w.addProperty("is_archived", false);
        w.addProperty("firstname", space < 0 ? fullname : fullname.substring(0, space));
        w.addProperty("lastname", space < 0 ? "" : fullname.substring(space + 1));
        w.addProperty("username", email);
        w.addProperty("password_md5", md5(password));
        w.add("company", ref(company));
        w.addProperty("apikey", "ak-" + UUID.randomUUID());
        w.addProperty("rolestring", "ROLE_USER,ROLE_ADMIN,ROLE_POWERUSER");
        w.addProperty("gps_tracking_interval", 15);
        w.addProperty("gps_required", false);
        store.touch(w);
        answer.addProperty("status", 1);
        return answer;
    }

    /** Rows of the requested entities visible to the worker, changed after t[Entity]; "Ongoing" = running Workdones and those of ongoing_ids. */
    JsonObject objects(Map<String, String> q) {
        JsonObject me = auth(q.get("apikey"));
        Set<String> allowed = store.secretsFor(me);
        List<String> ongoingIds = Arrays.asList(q.getOrDefault("ongoing_ids", "").split(","));
        JsonObject answer = new JsonObject();
        for (String key : q.getOrDefault("include_entities", ENTITIES).split(",")) {
            boolean ongoing = key.equals("Ongoing");
            String entity = ongoing ? "Workdone" : key;
            if (key.isEmpty() || answer.has(key)) {
                continue;
            }
            long since = q.containsKey("t[" + entity + "]") ? Long.parseLong(q.get("t[" + entity + "]")) : -1;
            JsonArray rows = new JsonArray();
            for (JsonObject row : store.table(entity).values()) {
                boolean wanted = ongoing
                        ? num(row, "stop_timestamp") == 0 && !flag(row, "is_deleted") || ongoingIds.contains(String.valueOf(num(row, "id")))
                        : num(row, "updated_at_timestamp") > since;
                if (wanted && store.visible(entity, row, me)) {
                    rows.add(entity.equals("Worker") ? store.workerJson(row, allowed) : store.out(row, allowed));
                }
            }
            answer.add(key, rows);
        }
        return answer;
    }

    /** Applies request_content (a JSON diff of target_entity_name) and echoes the request with an id and the changed row. */
    JsonObject mutation(Map<String, String> q, JsonObject mr) {
        JsonObject me = auth(q.get("apikey"));
        String entity = str(mr, "target_entity_name");
        JsonObject done = store.get("MutationRequest", str(mr, "uuid"));
        if (done == null) {   // a resent request is applied once
            if (!MUTABLE.contains(entity) || str(mr, "uuid") == null) {
                throw new Fail(400, "unknown target_entity_name " + entity);
            }
            JsonObject diff = JsonParser.parseString(str(mr, "request_content")).getAsJsonObject();
            String uuid = str(diff, "uuid") != null ? str(diff, "uuid") : str(mr, "target_entity_uuid");
            JsonObject row = store.get(entity, uuid);
            if (row != null && !store.visible(entity, row, me)) {
                throw new Fail(403, entity + " " + uuid + " belongs to another company");
            }
            if (row == null) {
                row = store.create(entity, uuid);
                store.owner.put(entity + "/" + uuid, link(me, "company"));
            }
            for (Map.Entry<String, JsonElement> e : diff.entrySet()) {
                if (!e.getKey().equals("uuid") && !e.getKey().equals("id")) {
                    row.add(e.getKey(), store.shrink(e.getValue()));
                }
            }
            store.touch(row);
            done = store.create("MutationRequest", str(mr, "uuid"));
            for (String key : new String[]{"is_mobile_originated", "target_entity_name", "device_uuid", "created_at_timestamp"}) {
                done.add(key, mr.get(key));
            }
            done.addProperty("target_entity_uuid", uuid);
            done.addProperty("updated_at_timestamp", num(row, "updated_at_timestamp"));
        }
        JsonObject answer = new JsonObject();
        answer.add("MutationRequest", array(done));
        JsonObject row = store.get(entity, str(done, "target_entity_uuid"));
        if (row != null) {
            answer.add(entity, array(store.out(row, store.secretsFor(me))));
        }
        return answer;
    }

    /** Multipart upload of a Fileitem's content. */
    JsonObject upload(Map<String, String> q, String uuid, byte[] body, String contentType) {
        JsonObject me = auth(q.get("apikey"));
        Map<String, String[]> parts = new HashMap<>();   // name -> {filename, content as ISO-8859-1}
        String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "");
        for (String part : new String(body, StandardCharsets.ISO_8859_1).split(boundary)) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) {
                continue;
            }
            String headers = part.substring(0, head);
            String name = headers.replaceAll("(?s).*?\\bname=\"([^\"]*)\".*", "$1");
            String filename = headers.contains("filename=\"") ? headers.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1") : null;
            parts.put(name, new String[]{filename, part.substring(head + 4, part.length() - 2)});
        }
        if (!parts.containsKey("file")) {
            throw new Fail(400, "no file part");
        }
        JsonObject row = store.get("Fileitem", uuid);
        if (row != null && !store.visible("Fileitem", row, me)) {
            throw new Fail(403, "Fileitem " + uuid + " belongs to another company");
        }
        if (row == null) {   // the upload came before the Fileitem's mutation request
            row = store.create("Fileitem", uuid);
            row.add("company", ref(store.get("Company", link(me, "company"))));
            row.add("worker", ref(me));
        }
        byte[] content = parts.get("file")[1].getBytes(StandardCharsets.ISO_8859_1);
        store.files.put(uuid, content);
        row.addProperty("storage_path", "fileitems/" + uuid);
        row.addProperty("storage_name", parts.get("file")[0]);
        row.addProperty("file_size", content.length);
        for (String key : new String[]{"mime_type", "category_key"}) {
            if (str(row, key) == null && parts.containsKey(key)) {
                row.addProperty(key, parts.get(key)[1]);
            }
        }
        store.touch(row);
        JsonObject answer = new JsonObject();
        answer.add("Fileitem", array(store.out(row, store.secretsFor(me))));
        return answer;
    }

    /** A stored file. */
    byte[] file(Map<String, String> q, String uuid) {
        JsonObject me = auth(q.get("apikey"));
        JsonObject row = store.get("Fileitem", uuid);
        if (row == null || !store.visible("Fileitem", row, me) || !store.files.containsKey(uuid)) {
            throw new Fail(404, "no file " + uuid);
        }
        return store.files.get(uuid);
    }

    /** Assigns an available Planitem/Rosteritem to the worker, or releases the worker's own one. */
    JsonObject todoitem(Map<String, String> q, boolean take) {
        JsonObject me = auth(q.get("apikey"));
        String entity = q.get("item_type");
        if (!"Planitem".equals(entity) && !"Rosteritem".equals(entity)) {
            throw new Fail(400, "item_type must be Planitem or Rosteritem");
        }
        JsonObject row = store.get(entity, q.get("item_uuid"));
        if (row == null || flag(row, "is_deleted") || !store.visible(entity, row, me)) {
            throw new Fail(404, "no such " + entity);
        }
        String holder = link(row, "worker");
        if (take ? holder != null && !holder.equals(str(me, "uuid")) : !str(me, "uuid").equals(holder)) {
            throw new Fail(409, take ? "taken by another worker" : "not your item");
        }
        row.add("worker", take ? ref(me) : JsonNull.INSTANCE);
        store.touch(row);
        JsonObject answer = new JsonObject();
        answer.add(entity, array(store.out(row, store.secretsFor(me))));
        return answer;
    }

    List<JsonObject> companyWorkers(JsonObject me) {
        List<JsonObject> workers = new ArrayList<>();
        for (JsonObject w : store.table("Worker").values()) {
            if (link(w, "company").equals(link(me, "company")) && !flag(w, "is_deleted") && !flag(w, "is_archived")) {
                workers.add(w);
            }
        }
        return workers;
    }

    JsonObject ongoingOf(JsonObject worker) {
        for (JsonObject wd : store.table("Workdone").values()) {
            if (str(worker, "uuid").equals(link(wd, "worker")) && num(wd, "stop_timestamp") == 0 && !flag(wd, "is_deleted")) {
                return wd;
            }
        }
        return null;
    }

    String nameOf(String entity, JsonObject row, String key) {
        JsonObject target = row == null ? null : store.get(entity, link(row, key));
        return target == null ? null : str(target, "name");
    }

    /** The company's workers and their running works (workdone_id 0 = none; a name null if not set: the app shows "null" as "-"). */
    JsonArray brigadeRealtime(Map<String, String> q) {
        JsonObject me = auth(q.get("apikey"));
        requireRole(me, "ROLE_FOREMAN");
        JsonArray answer = new JsonArray();
        for (JsonObject w : companyWorkers(me)) {
            if (isDevice(w)) {
                continue;
            }
            JsonObject wd = ongoingOf(w);
            JsonObject worker = new JsonObject();
            worker.addProperty("fullname", ((str(w, "firstname") == null ? "" : str(w, "firstname")) + " "
                    + (str(w, "lastname") == null ? "" : str(w, "lastname"))).trim());
            worker.addProperty("uuid", str(w, "uuid"));
            worker.addProperty("id", num(w, "id"));
            JsonObject realtime = new JsonObject();
            realtime.addProperty("workdone_id", wd == null ? 0 : num(wd, "id"));
            realtime.addProperty("start_timestamp", wd == null ? 0 : num(wd, "start_timestamp"));
            realtime.addProperty("worktype_name", nameOf("Worktype", wd, "worktype"));
            realtime.addProperty("main_facility_name", nameOf("Facility", wd, "main_facility"));
            realtime.addProperty("secondary_facility_name", nameOf("Facility", wd, "secondary_facility"));
            realtime.addProperty("workobject_name", nameOf("Workobject", wd, "workobject"));
            JsonObject item = new JsonObject();
            item.add("worker", worker);
            item.add("realtime", realtime);
            answer.add(item);
        }
        return answer;
    }

    /** Stops the running works of worker_ids; start then begins a new one with attrs. */
    JsonObject brigadeStartStop(Map<String, String> q, JsonObject body, boolean start) {
        JsonObject me = auth(q.get("apikey"));
        requireRole(me, "ROLE_FOREMAN");
        int now = (int) (System.currentTimeMillis() / 1000);
        JsonObject attrs = body.has("attrs") ? body.getAsJsonObject("attrs") : new JsonObject();
        int count = 0;
        for (JsonElement id : body.getAsJsonArray("worker_ids")) {
            for (JsonObject w : companyWorkers(me)) {
                if (num(w, "id") != id.getAsInt()) {
                    continue;
                }
                JsonObject running = ongoingOf(w);
                if (running != null) {
                    running.addProperty("stop_timestamp", now);
                    store.touch(running);
                }
                if (start) {
                    JsonObject wd = store.create("Workdone", null);
                    wd.addProperty("is_archived", false);
                    wd.add("company", ref(store.get("Company", link(me, "company"))));
                    wd.add("worker", ref(w));
                    String[][] params = {{"worktype", "Worktype"}, {"main_facility", "Facility"}, {"secondary_facility", "Facility"}, {"workobject", "Workobject"}};
                    for (String[] p : params) {
                        JsonObject target = store.get(p[1], link(attrs, p[0]));
                        if (target != null && store.visible(p[1], target, me)) {
                            wd.add(p[0], ref(target));
                        }
                    }
                    wd.addProperty("start_timestamp", now);
                    wd.addProperty("stop_timestamp", 0);
                    wd.addProperty("is_paused", false);
                    wd.addProperty("pause_total_duration", 0);
                    store.touch(wd);
                }
                count++;
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("status", 1);
        answer.addProperty("count", count);
        return answer;
    }

    /** Sets up a factory terminal: the admin's login, the company's device account and what the terminal shows. */
    JsonObject factoryInitialLogin(JsonObject body) throws Exception {
        JsonObject me = login(body);
        requireRole(me, "ROLE_ADMIN");
        JsonObject device = store.companyWorker(link(me, "company"));
        Set<String> allowed = store.secretsFor(device);
        JsonObject answer = new JsonObject();
        answer.add("LoggedWorker", store.workerJson(me, allowed));
        answer.add("CompanyWorker", store.workerJson(device, allowed));
        JsonArray credentials = new JsonArray();
        for (JsonObject c : store.table("WorkerFactoryCredentials").values()) {
            if (store.visible("WorkerFactoryCredentials", c, device)) {
                credentials.add(store.out(c, allowed));
            }
        }
        answer.add("WorkerFactoryCredentials", credentials);
        JsonArray workers = new JsonArray();
        JsonArray workdones = new JsonArray();
        for (JsonObject w : companyWorkers(me)) {
            workers.add(store.workerJson(w, allowed));
            if (ongoingOf(w) != null) {
                workdones.add(store.out(ongoingOf(w), allowed));
            }
        }
        answer.add("Worker", workers);
        answer.add("Workdone", workdones);
        return answer;
    }

    /** Sets ("NULL" deletes) the PIN, card or NFC id of target_worker_id: one's own, or anyone's for ROLE_ADMIN. */
    JsonObject factoryCredentials(Map<String, String> q, JsonObject body) {
        JsonObject me = auth(q.get("apikey"));
        JsonObject target = null;
        for (JsonObject w : companyWorkers(me)) {
            if (String.valueOf(num(w, "id")).equals(q.get("target_worker_id"))) {
                target = w;
            }
        }
        if (target == null) {
            throw new Fail(404, "no such worker in the company");
        }
        if (target != me) {
            requireRole(me, "ROLE_ADMIN");
        }
        JsonObject row = null;
        for (JsonObject c : store.table("WorkerFactoryCredentials").values()) {
            if (str(target, "uuid").equals(link(c, "worker"))) {
                row = c;
            }
        }
        for (String kind : new String[]{"pin", "rfid", "nfc"}) {
            String value = str(body, kind);
            if (value == null) {
                continue;
            }
            for (JsonObject c : store.table("WorkerFactoryCredentials").values()) {
                if (c != row && !value.equals("NULL") && value.equals(str(c, "factory_" + kind))
                        && link(me, "company").equals(store.companyOf("WorkerFactoryCredentials", c))) {
                    throw new Fail(409, "credential in use");
                }
            }
            if (row == null) {
                row = store.create("WorkerFactoryCredentials", null);
                row.addProperty("is_archived", false);
                row.add("worker", ref(target));
            }
            row.add("factory_" + kind, value.equals("NULL") ? JsonNull.INSTANCE : body.get(kind));
        }
        if (row == null) {
            throw new Fail(400, "pin, rfid or nfc required");
        }
        store.touch(row);
        return store.out(row, store.secretsFor(me));
    }
}
