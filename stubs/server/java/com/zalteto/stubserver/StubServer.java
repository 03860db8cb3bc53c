// Stand-in for the operator's REST server, for the tests and the start command. It serves the
// endpoints that the app's ApiClient calls, plus the two pages of the app's web views, on
// 127.0.0.1 only. Its data is read from stubs/server/seed.json at each start and held in memory;
// every answer is computed from that data and the request, and PUTs change it until the next start.
//
// Users in the seed:
//   rossi.impianti / Impianti2024  identity 100245, accounts 7012345 (8 numbers) and 7019876 (3 numbers)
//   bianchi.bar    / Caffe2024     no identity (phone-numbers path), account 7023456 (2 numbers)
//   verdi.studio   / Studio2024    identity 100311, account 7034567 (no numbers yet)
package com.zalteto.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.GZIPOutputStream;

public class StubServer {

    public static final int PORT = 8089;

    static final String SEED_FILE = "stubs/server/seed.json";
    static final String SESSION_COOKIE = "JSESSIONID";
    static final String SESSION_ERROR = "Sessione non valida";
    static final List<String> CLASSES = Arrays.asList("Basic", "Class A", "Class B", "Class C", "Class D");
    static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm");
    static final BigDecimal IVA_RATE = new BigDecimal("0.22");

    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final JsonObject data;
    private final Map<String, Session> sessions = new HashMap<>();
    private final HttpServer server;
    private final ExecutorService executor;

    /** A session cookie value maps to the user who logged in and the account it is bound to. */
    static class Session {
        final String id;
        final JsonObject user;
        JsonObject account;

        Session(String id, JsonObject user, JsonObject account) {
            this.id = id;
            this.user = user;
            this.account = account;
        }
    }

    /** One computed answer. */
    static class Reply {
        final int status;
        final String contentType;
        final byte[] body;
        String setCookie;

        Reply(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }
    }

    private StubServer(JsonObject data, int port) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
    }

    /** Reads the seed afresh and starts listening on 127.0.0.1:port. */
    public static StubServer start(int port) {
        try (Reader reader = Files.newBufferedReader(Paths.get(SEED_FILE), StandardCharsets.UTF_8)) {
            JsonObject seed = JsonParser.parseReader(reader).getAsJsonObject();
            StubServer stub = new StubServer(seed, port);
            stub.server.start();
            return stub;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws InterruptedException {
        StubServer stub = start(PORT);
        Path seed = Paths.get(SEED_FILE).toAbsolutePath();
        System.out.println("Stub server on http://127.0.0.1:" + PORT + "/ (seed " + seed + ")");
        Runtime.getRuntime().addShutdownHook(new Thread(stub::stop));
        new CountDownLatch(1).await();
    }

    // ---------------------------------------------------------------- HTTP plumbing

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String method = exchange.getRequestMethod().toUpperCase(Locale.ROOT);
            String path = exchange.getRequestURI().getPath();
            while (path.startsWith("/")) path = path.substring(1);
            while (path.endsWith("/")) path = path.substring(0, path.length() - 1);
            Headers headers = exchange.getRequestHeaders();
            // A GET may declare a Content-Length without sending a body (the accounts call does):
            // reading it would wait forever, so it is left unread and the connection is closed
            // after the answer.
            boolean readBody = method.equals("POST") || method.equals("PUT");
            byte[] body = readBody ? exchange.getRequestBody().readAllBytes() : new byte[0];
            boolean unreadBody = !readBody && declaredLength(headers) > 0;

            Reply reply;
            synchronized (this) {
                try {
                    reply = route(method, path, body, headers);
                } catch (RuntimeException e) {
                    reply = error(500, "500", "Errore interno del server");
                }
            }

            Headers out = exchange.getResponseHeaders();
            out.set("Content-Type", reply.contentType);
            if (reply.setCookie != null) out.set("Set-Cookie", reply.setCookie);
            if (unreadBody) out.set("Connection", "close");
            // Like most servers, it compresses the answer for a client that accepts gzip.
            byte[] payload = reply.body;
            String accepted = headers.getFirst("Accept-Encoding");
            if (payload.length > 0 && accepted != null && accepted.contains("gzip")) {
                ByteArrayOutputStream packed = new ByteArrayOutputStream();
                try (GZIPOutputStream gzip = new GZIPOutputStream(packed)) {
                    gzip.write(payload);
                }
                payload = packed.toByteArray();
                out.set("Content-Encoding", "gzip");
            }
            exchange.sendResponseHeaders(reply.status, payload.length == 0 ? -1 : payload.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(payload);
            }
        } finally {
            exchange.close();
        }
    }

    private static long declaredLength(Headers headers) {
        String value = headers.getFirst("Content-Length");
        if (value == null) return 0;
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private Reply json(int status, JsonElement element) {
        return new Reply(status, "application/json; charset=utf-8", gson.toJson(element).getBytes(StandardCharsets.UTF_8));
    }

    private Reply ok(JsonElement element) {
        return json(200, element);
    }

    private Reply error(int status, String code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("errorCode", code);
        o.addProperty("errorMessage", message);
        return json(status, o);
    }

    private Reply sessionError() {
        return error(401, "401", SESSION_ERROR);
    }

    private Reply badRequest() {
        return error(400, "400", "Richiesta non valida");
    }

    // ---------------------------------------------------------------- routing

    private Reply route(String method, String path, byte[] body, Headers headers) {
        String[] seg = path.split("/");
        Session session = findSession(headers);

        if (path.equals("login")) {
            if (!method.equals("POST")) return methodNotAllowed();
            return login(body, null, session);
        }
        if (seg.length == 2 && seg[0].equals("login")) {
            if (!method.equals("POST")) return methodNotAllowed();
            return login(body, seg[1], session);
        }
        if (path.equals("identity/credential/pass")) {
            if (!method.equals("POST")) return methodNotAllowed();
            return identityLogin(body);
        }
        if (seg.length == 2 && seg[0].equals("pages") && (seg[1].equals("assistenza") || seg[1].equals("ricarica"))) {
            if (!method.equals("GET")) return methodNotAllowed();
            return page(seg[1], session);
        }

        String expected = expectedMethod(path, seg);
        if (expected == null) return error(404, "404", "Servizio non trovato");
        if (!expected.contains(method)) return methodNotAllowed();
        if (session == null) return sessionError();

        if (seg[0].equals("identities")) return identityAccounts(session, seg[1]);
        if (seg[0].equals("consumption")) return consumption(session, seg[1]);
        if (seg[0].equals("invoices") && seg.length == 2) return invoicePdf(session, seg[1]);
        switch (path) {
            case "usiminfo":
                return usimInfo(session);
            case "phonenumbers":
                return phoneNumbers(session);
            case "invoices":
                return invoices(session);
            case "sites":
                return sites(session);
            case "sts/callforward/resources":
                return lines(session);
            case "sts/callforward/verification":
                return verifyForward(session, body);
            case "sts/callforward":
                return updateForward(session, body);
            default: // classenablingmobile
                return method.equals("GET") ? classEnabling(session) : updateClassEnabling(session, body);
        }
    }

    /** The method(s) a session endpoint answers, or null for an unknown path. */
    private static String expectedMethod(String path, String[] seg) {
        if (seg.length == 3 && seg[0].equals("identities") && seg[2].equals("accounts")) return "GET";
        if (seg.length == 2 && (seg[0].equals("consumption") || seg[0].equals("invoices"))) return "GET";
        switch (path) {
            case "usiminfo":
            case "phonenumbers":
            case "invoices":
            case "sites":
            case "sts/callforward/resources":
                return "GET";
            case "sts/callforward/verification":
                return "POST";
            case "sts/callforward":
                return "PUT";
            case "classenablingmobile":
                return "GET PUT";
            default:
                return null;
        }
    }

    private Reply methodNotAllowed() {
        return error(405, "405", "Metodo non consentito");
    }

    // ---------------------------------------------------------------- data helpers

    private JsonObject findUser(String username, String password) {
        for (JsonElement e : data.getAsJsonArray("users")) {
            JsonObject user = e.getAsJsonObject();
            if (str(user, "username").equals(username) && str(user, "password").equals(password)) return user;
        }
        return null;
    }

    private JsonObject findAccount(String id) {
        for (JsonElement e : data.getAsJsonArray("accounts")) {
            if (str(e.getAsJsonObject(), "id").equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    private static boolean ownsAccount(JsonObject user, String accountId) {
        for (JsonElement e : user.getAsJsonArray("accounts")) {
            if (e.getAsString().equals(accountId)) return true;
        }
        return false;
    }

    private static JsonObject findById(JsonArray array, String key, String value) {
        for (JsonElement e : array) {
            if (str(e.getAsJsonObject(), key).equals(value)) return e.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject identity(JsonObject user) {
        JsonElement identity = user.get("identity");
        return identity == null || identity.isJsonNull() ? null : identity.getAsJsonObject();
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static JsonObject parseObject(byte[] body) {
        try {
            JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            return e.isJsonObject() ? e.getAsJsonObject() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Italian money format, e.g. 1234.5 gives "1234,50". */
    static String money(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString().replace('.', ',');
    }

    private static BigDecimal amount(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? BigDecimal.ZERO : e.getAsBigDecimal();
    }

    private static String fullName(JsonObject user) {
        JsonObject identity = identity(user);
        if (identity != null) return (str(identity, "name") + " " + str(identity, "surname")).trim();
        return (str(user, "firstname") + " " + str(user, "lastname")).trim();
    }

    // ---------------------------------------------------------------- sessions

    private Session findSession(Headers headers) {
        List<String> values = headers.get("Cookie");
        if (values == null) return null;
        for (String value : values) {
            for (String part : value.split(";")) {
                String[] pair = part.trim().split("=", 2);
                if (pair.length == 2 && pair[0].trim().equals(SESSION_COOKIE)) {
                    Session s = sessions.get(pair[1].trim());
                    if (s != null) return s;
                }
            }
        }
        return null;
    }

    private Session newSession(JsonObject user, JsonObject account) {
        String id = UUID.randomUUID().toString().replace("-", "").toUpperCase(Locale.ROOT);
        Session s = new Session(id, user, account);
        sessions.put(id, s);
        return s;
    }

    private static String cookieHeader(Session s) {
        return SESSION_COOKIE + "=" + s.id + "; Path=/; HttpOnly";
    }

    private Reply wrongCredentials() {
        return error(401, "1001", "Username o password errati");
    }

    /**
     * POST login and POST login/{account}: checks the body's credentials and answers the account's
     * profile with a session cookie. Without {account} the session takes the user's first account;
     * with it, a session of the same user that the request carries is rebound, otherwise a new
     * one is opened.
     */
    private Reply login(byte[] body, String accountId, Session current) {
        JsonObject request = parseObject(body);
        if (request == null) return badRequest();
        JsonObject user = findUser(str(request, "username"), str(request, "password"));
        if (user == null) return wrongCredentials();
        if (accountId == null) {
            accountId = user.getAsJsonArray("accounts").get(0).getAsString();
        } else if (!ownsAccount(user, accountId)) {
            return error(403, "1003", "Account " + accountId + " non associato all'utente");
        }
        JsonObject account = findAccount(accountId);
        Session session;
        if (current != null && current.user == user) {
            session = current;
            session.account = account;
        } else {
            session = newSession(user, account);
        }

        JsonObject profile = new JsonObject();
        JsonObject details = new JsonObject();
        JsonObject identity = identity(user);
        details.addProperty("firstname", identity != null ? str(identity, "name") : str(user, "firstname"));
        details.addProperty("lastname", identity != null ? str(identity, "surname") : str(user, "lastname"));
        profile.add("personalDetails", details);
        JsonArray numbers = account.getAsJsonArray("numbers");
        profile.addProperty("msisdn", numbers.size() > 0 ? str(numbers.get(0).getAsJsonObject(), "number") : "");
        for (String flag : new String[]{"enableInfoconsumi", "enableClassService", "enableAssistance", "enableSTS"}) {
            profile.addProperty(flag, str(account, flag).equals("Y") ? "Y" : "N");
        }
        Reply reply = ok(profile);
        reply.setCookie = cookieHeader(session);
        return reply;
    }

    /**
     * POST identity/credential/pass: a LoginResponse with the user's identity (null for a user
     * without one) and a new session. lastLoginDate is the previous login's time; this login's
     * time is stored for the next one.
     */
    private Reply identityLogin(byte[] body) {
        JsonObject request = parseObject(body);
        if (request == null) return badRequest();
        JsonObject user = findUser(str(request, "username"), str(request, "password"));
        if (user == null) return wrongCredentials();
        Session session = newSession(user, findAccount(user.getAsJsonArray("accounts").get(0).getAsString()));

        JsonObject response = new JsonObject();
        response.addProperty("cookie", SESSION_COOKIE + "=" + session.id);
        response.add("contractKind", user.has("contractKind") ? user.get("contractKind").deepCopy() : new JsonArray());
        JsonObject identity = identity(user);
        if (identity != null) {
            JsonObject info = identity.deepCopy();
            info.addProperty("username", str(user, "username"));
            response.add("identityInfo", info);
            identity.addProperty("lastLoginDate", ZonedDateTime.now(ZoneId.of("Europe/Rome")).format(DATE_TIME));
        } else {
            response.add("identityInfo", JsonNull.INSTANCE);
        }
        response.addProperty("passwordStatus", str(user, "passwordStatus"));
        Reply reply = ok(response);
        reply.setCookie = cookieHeader(session);
        return reply;
    }

    // ---------------------------------------------------------------- session endpoints

    /** GET identities/{id}/accounts: the account ids of the session user's identity. */
    private Reply identityAccounts(Session session, String identityId) {
        JsonObject identity = identity(session.user);
        if (identity == null || !str(identity, "idIdentity").equals(identityId)) {
            return error(403, "1004", "Identit\u00e0 non associata all'utente");
        }
        JsonObject response = new JsonObject();
        response.add("accounts", session.user.getAsJsonArray("accounts").deepCopy());
        return ok(response);
    }

    /** GET usiminfo: the session account's numbers. */
    private Reply usimInfo(Session session) {
        JsonArray all = new JsonArray();
        for (JsonElement e : session.account.getAsJsonArray("numbers")) {
            JsonObject n = e.getAsJsonObject();
            JsonObject usim = new JsonObject();
            usim.addProperty("number", str(n, "number"));
            usim.addProperty("cardType", str(n, "cardType"));
            usim.addProperty("billingType", str(n, "billingType"));
            all.add(usim);
        }
        JsonObject list = new JsonObject();
        list.add("allUsim", all);
        JsonObject response = new JsonObject();
        response.add("usimList", list);
        return ok(response);
    }

    /** GET phonenumbers: the session account's numbers as plain strings. */
    private Reply phoneNumbers(Session session) {
        JsonArray numbers = new JsonArray();
        for (JsonElement e : session.account.getAsJsonArray("numbers")) {
            numbers.add(str(e.getAsJsonObject(), "number"));
        }
        JsonObject list = new JsonObject();
        list.add("number", numbers);
        JsonObject response = new JsonObject();
        response.add("listNumber", list);
        return ok(response);
    }

    /** GET consumption/{number}: the number's plafonds, the account's shared ones and its totals. */
    private Reply consumption(Session session, String number) {
        JsonObject entry = findById(session.account.getAsJsonArray("numbers"), "number", number);
        if (entry == null) return error(404, "1005", "Numero " + number + " non trovato");

        JsonObject usim = new JsonObject();
        usim.add("plafondBean", plafonds(entry.getAsJsonArray("plafonds")));
        JsonObject share = new JsonObject();
        JsonArray shared = session.account.getAsJsonArray("sharedPlafonds");
        share.add("plafondBean", plafonds(shared == null ? new JsonArray() : shared));

        JsonObject extra = entry.has("extraCosts") ? entry.getAsJsonObject("extraCosts") : new JsonObject();
        JsonObject total = new JsonObject();
        total.addProperty("balance", money(amount(entry, "balance")));
        total.addProperty("totalVoice", money(amount(extra, "voice")) + " \u20ac");
        total.addProperty("totalData", money(amount(extra, "data")) + " \u20ac");
        total.addProperty("totalSms", money(amount(extra, "sms")) + " \u20ac");
        total.addProperty("lastModDate", str(entry, "lastModDate"));

        JsonObject response = new JsonObject();
        response.add("listPlafondUsim", usim);
        response.add("listPlafondShare", share);
        response.add("totalConsumption", total);
        return ok(response);
    }

    /** Plafond beans with residual and threshold worked out from total and used. */
    private static JsonArray plafonds(JsonArray seed) {
        JsonArray beans = new JsonArray();
        for (JsonElement e : seed) {
            JsonObject p = e.getAsJsonObject();
            long total = p.get("total").getAsLong();
            long used = p.get("used").getAsLong();
            JsonObject bean = new JsonObject();
            bean.addProperty("label", str(p, "label"));
            bean.addProperty("description", str(p, "description"));
            if (p.has("plafondType")) bean.addProperty("plafondType", str(p, "plafondType"));
            bean.addProperty("unitOfMeasurment", str(p, "unitOfMeasurment"));
            bean.addProperty("total", String.valueOf(total));
            bean.addProperty("used", String.valueOf(used));
            bean.addProperty("residual", String.valueOf(Math.max(0, total - used)));
            bean.addProperty("threshold", (total == 0 ? 0 : (int) Math.ceil(used * 100.0 / total)) + "%");
            beans.add(bean);
        }
        return beans;
    }

    /** Invoice fields: taxable = fee + share, IVA 22% of it, total = taxable + IVA. */
    private static JsonObject invoice(JsonObject seed) {
        BigDecimal fee = amount(seed, "fee");
        BigDecimal share = amount(seed, "share");
        BigDecimal rateable = fee.add(share).setScale(2, RoundingMode.HALF_UP);
        BigDecimal iva = rateable.multiply(IVA_RATE).setScale(2, RoundingMode.HALF_UP);
        JsonObject o = new JsonObject();
        o.addProperty("billingCenter", str(seed, "billingCenter"));
        o.addProperty("date", str(seed, "date"));
        o.addProperty("fee", money(fee));
        o.addProperty("idDocument", str(seed, "idDocument"));
        o.addProperty("iva", money(iva));
        o.addProperty("number", str(seed, "number"));
        o.addProperty("rateable", money(rateable));
        o.addProperty("share", money(share));
        o.addProperty("total", money(rateable.add(iva)));
        return o;
    }

    /** GET invoices: the session account's invoices. */
    private Reply invoices(Session session) {
        JsonArray list = new JsonArray();
        for (JsonElement e : session.account.getAsJsonArray("invoices")) {
            list.add(invoice(e.getAsJsonObject()));
        }
        JsonObject response = new JsonObject();
        response.add("invoices", list);
        return ok(response);
    }

    /** GET invoices/{idDocument}: that invoice of the session account as a one-page PDF. */
    private Reply invoicePdf(Session session, String idDocument) {
        JsonObject seed = findById(session.account.getAsJsonArray("invoices"), "idDocument", idDocument);
        if (seed == null) return error(404, "1006", "Fattura " + idDocument + " non trovata");
        JsonObject inv = invoice(seed);
        byte[] pdf = InvoicePdf.build("Fattura " + str(inv, "number"), Arrays.asList(
                "Zalteto - Fattura n. " + str(inv, "number"),
                "",
                "Data: " + str(inv, "date"),
                "Documento: " + str(inv, "idDocument"),
                "Intestatario: " + fullName(session.user),
                "Account: " + str(session.account, "id"),
                "Centro di fatturazione: " + str(inv, "billingCenter"),
                "",
                "Canoni: " + str(inv, "fee") + " \u20ac",
                "Quote: " + str(inv, "share") + " \u20ac",
                "Imponibile: " + str(inv, "rateable") + " \u20ac",
                "IVA 22%: " + str(inv, "iva") + " \u20ac",
                "Totale: " + str(inv, "total") + " \u20ac"));
        return new Reply(200, "application/pdf", pdf);
    }

    /** GET sites: an array, or a single object when the account has one site. */
    private Reply sites(Session session) {
        JsonArray list = new JsonArray();
        for (JsonElement e : session.account.getAsJsonArray("sites")) {
            list.add(e.deepCopy());
        }
        JsonObject response = new JsonObject();
        response.add("sites", list.size() == 1 ? list.get(0) : list);
        return ok(response);
    }

    private static JsonObject lineBean(JsonObject line) {
        JsonObject o = new JsonObject();
        for (String key : new String[]{"id", "number", "siteId", "voiceProtocol"}) {
            o.addProperty(key, str(line, key));
        }
        o.addProperty("isLocked", line.get("isLocked").getAsBoolean());
        o.addProperty("isStsActive", line.get("isStsActive").getAsBoolean());
        return o;
    }

    /** GET sts/callforward/resources: the session account's lines. */
    private Reply lines(Session session) {
        JsonArray list = new JsonArray();
        for (JsonElement e : session.account.getAsJsonArray("lines")) {
            list.add(lineBean(e.getAsJsonObject()));
        }
        JsonObject response = new JsonObject();
        response.add("resources", list);
        return ok(response);
    }

    /** The account's line with the id of a Line sent by the app, or an error reply. */
    private Object serviceLine(Session session, JsonObject sent) {
        JsonObject line = findById(session.account.getAsJsonArray("lines"), "id", str(sent, "id"));
        if (line == null) return error(404, "1007", "Linea " + str(sent, "id") + " non trovata");
        if (line.get("isLocked").getAsBoolean() || !line.get("isStsActive").getAsBoolean()) {
            return error(409, "1008", "Linea " + str(line, "number") + " non abilitata al trasferimento di chiamata");
        }
        return line;
    }

    /** POST sts/callforward/verification: the line's current forwarding. */
    private Reply verifyForward(Session session, byte[] body) {
        JsonObject sent = parseObject(body);
        if (sent == null) return badRequest();
        Object found = serviceLine(session, sent);
        if (found instanceof Reply) return (Reply) found;
        JsonObject line = (JsonObject) found;
        JsonElement configuration = line.get("configuration");
        if (configuration == null || configuration.isJsonNull()) {
            return error(503, "1009", "Configurazione della linea " + str(line, "number") + " non disponibile");
        }
        JsonObject stored = configuration.getAsJsonObject();
        JsonObject conf = new JsonObject();
        for (String key : new String[]{"fwdNumberAlways", "fwdNumberBusy", "fwdNumberNoAnswer"}) {
            conf.addProperty(key, str(stored, key));
        }
        JsonObject response = new JsonObject();
        response.add("configuration", conf);
        return ok(response);
    }

    /** PUT sts/callforward: stores the configuration on each of the given lines. */
    private Reply updateForward(Session session, byte[] body) {
        JsonObject request = parseObject(body);
        if (request == null || !(request.get("resources") instanceof JsonArray)
                || !(request.get("configuration") instanceof JsonObject)) return badRequest();
        JsonObject sent = request.getAsJsonObject("configuration");
        JsonObject conf = new JsonObject();
        for (String key : new String[]{"fwdNumberAlways", "fwdNumberBusy", "fwdNumberNoAnswer"}) {
            String number = str(sent, key).trim();
            if (!number.isEmpty() && !number.matches("\\+?[0-9]{3,15}")) {
                return error(400, "1010", "Numero di trasferimento non valido: " + number);
            }
            conf.addProperty(key, number);
        }
        JsonArray resources = request.getAsJsonArray("resources");
        JsonArray targets = new JsonArray();
        for (JsonElement e : resources) {
            Object found = serviceLine(session, e.getAsJsonObject());
            if (found instanceof Reply) return (Reply) found;
            targets.add((JsonObject) found);
        }
        for (JsonElement line : targets) {
            line.getAsJsonObject().add("configuration", conf.deepCopy());
        }
        return ok(new JsonObject());
    }

    /** GET classenablingmobile: the session account's numbers with their enabling class. */
    private Reply classEnabling(Session session) {
        JsonArray members = new JsonArray();
        for (JsonElement e : session.account.getAsJsonArray("numbers")) {
            JsonObject n = e.getAsJsonObject();
            JsonObject member = new JsonObject();
            member.addProperty("enablingClass", str(n, "enablingClass"));
            member.addProperty("number", str(n, "number"));
            members.add(member);
        }
        JsonObject list = new JsonObject();
        list.add("memberBean", members);
        JsonObject response = new JsonObject();
        response.add("listMemberBean", list);
        return ok(response);
    }

    /** PUT classenablingmobile: checks the credentials, then stores each number's new class. */
    private Reply updateClassEnabling(Session session, byte[] body) {
        JsonObject request = parseObject(body);
        if (request == null) return badRequest();
        if (!str(request, "username").equals(str(session.user, "username"))
                || !str(request, "password").equals(str(session.user, "password"))) {
            return wrongCredentials();
        }
        JsonElement list = request.get("listMemberBean");
        JsonElement members = list instanceof JsonObject ? ((JsonObject) list).get("memberBean") : null;
        if (!(members instanceof JsonArray)) return badRequest();
        JsonArray numbers = session.account.getAsJsonArray("numbers");
        Map<JsonObject, String> changes = new HashMap<>();
        for (JsonElement e : members.getAsJsonArray()) {
            JsonObject member = e.getAsJsonObject();
            JsonObject entry = findById(numbers, "number", str(member, "number"));
            if (entry == null) return error(404, "1005", "Numero " + str(member, "number") + " non trovato");
            String enablingClass = str(member, "enablingClass");
            if (!CLASSES.contains(enablingClass)) {
                return error(400, "1011", "Classe di abilitazione non valida: " + enablingClass);
            }
            changes.put(entry, enablingClass);
        }
        changes.forEach((entry, enablingClass) -> entry.addProperty("enablingClass", enablingClass));
        return ok(new JsonObject());
    }

    // ---------------------------------------------------------------- web-view pages

    private static String html(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** GET pages/assistenza and pages/ricarica: name the user and account of the session cookie. */
    private Reply page(String name, Session session) {
        String title = name.equals("assistenza") ? "Assistenza" : "Ricarica";
        StringBuilder b = new StringBuilder();
        b.append("<!DOCTYPE html>\n<html lang=\"it\"><head><meta charset=\"utf-8\">")
                .append("<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">")
                .append("<title>Zalteto - ").append(title).append("</title></head>\n<body>\n")
                .append("<h1>").append(title).append("</h1>\n");
        if (session == null) {
            b.append("<p id=\"session\">Sessione non valida: effettua di nuovo l'accesso.</p>\n</body></html>\n");
            return new Reply(401, "text/html; charset=utf-8", b.toString().getBytes(StandardCharsets.UTF_8));
        }
        String account = str(session.account, "id");
        b.append("<p id=\"user\">Utente: ").append(html(fullName(session.user)))
                .append(" (").append(html(str(session.user, "username"))).append(")</p>\n")
                .append("<p id=\"account\">Account: ").append(html(account)).append("</p>\n");
        if (name.equals("assistenza")) {
            b.append("<p>Per assistenza sull'account ").append(html(account))
                    .append(" scrivi dalla tua area clienti o chiama il servizio clienti Zalteto.</p>\n");
        } else {
            b.append("<p>Scegli il numero da ricaricare:</p>\n<ul>\n");
            for (JsonElement e : session.account.getAsJsonArray("numbers")) {
                JsonObject n = e.getAsJsonObject();
                b.append("<li>").append(html(str(n, "number"))).append(" - credito residuo ")
                        .append(money(amount(n, "balance"))).append(" \u20ac</li>\n");
            }
            b.append("</ul>\n");
        }
        b.append("</body></html>\n");
        return new Reply(200, "text/html; charset=utf-8", b.toString().getBytes(StandardCharsets.UTF_8));
    }
}
