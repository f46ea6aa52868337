/*
 * Stand-in for the app's REST server (the middleware behind com.dorleza.azhelps.api), which cannot
 * be had here, and for the message bodies of the Urban Airship inbox. It serves ConfigurationApi,
 * LifestyleApi, MedicationApi, RefillApi, UserApi and MessageCenterApi at http://localhost:<port>/
 * (18080, the app's base_url): the content from the JSON files beside it, and users, savings cards,
 * enrolments, refills, savings history and mail-order claims from what it is sent, held in memory
 * while it runs.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Each request goes handle, then route, then one endpoint method, which returns an Answer that
 * handle writes out. The endpoint methods share the maps below: users is keyed by user id and
 * members by savings-card member id, and both point at the same user JsonObject, so a change made
 * through one map shows through the other. No executor is set on the HttpServer, so its one
 * dispatcher thread runs the exchanges one at a time, and that is what the unsynchronized maps and
 * counters rely on.
 */
public class AppServer {
    /**
     * main falls back to this when it is given no port argument; start itself accepts any port.
     */
    public static final int DEFAULT_PORT = 18080;

    // The savings-card program the cards are issued under, and how the pharmacy fills them.
    private static final String BIN = "600000";
    private static final String PCN = "STANDIN";
    private static final String GROUP_NUMBER = "GRP00001";
    /**
     * Each member and medication pair starts with three refills. Every successful order uses one,
     * so the fourth order gets a 409.
     */
    private static final int REFILLS_PER_PRESCRIPTION = 3;
    private static final int DAYS_SUPPLY = 30;
    /**
     * With a last fill on day D, a check reports the refill as due on day D+30 and as eligible
     * from day D+23.
     */
    private static final int DAYS_ELIGIBLE_BEFORE_DUE = 7;
    /**
     * Each successful order adds one Approved history entry for this amount, which dollars formats
     * as "$25.00".
     */
    private static final BigDecimal SAVINGS_PER_FILL = new BigDecimal("25.00");

    /**
     * SLASH_DATE is used for savings-history entry dates. COMPACT_DATE is used for the due and
     * eligible dates in a refill check: eight digits with no separators.
     */
    private static final DateTimeFormatter SLASH_DATE = DateTimeFormatter.ofPattern("MM/dd/yyyy");
    private static final DateTimeFormatter COMPACT_DATE = DateTimeFormatter.ofPattern("MMddyyyy");

    /**
     * Each pattern captures whole path segments and is used with matches(), so the entire path
     * must fit. For example, "/v1/users/a/b" does not match USER_PATH.
     */
    private static final Pattern USER_PATH = Pattern.compile("/v1/users/([^/]+)");
    private static final Pattern ENROLL_PATH = Pattern.compile("/v1/enroll/([^/]+)");
    /**
     * The captured word is the action that refill switches on, so that switch only ever sees
     * check, order or status.
     */
    private static final Pattern REFILL_PATH = Pattern.compile("/v1/content/medication_refill_(check|order|status)");
    private static final Pattern MESSAGE_BODY_PATH = Pattern.compile("/api/user/([^/]+)/messages/message/([^/]+)/body/?");

    /**
     * These files are read from the classpath when the object is built, and a missing file makes
     * construction fail. The three Strings are served byte for byte as they were read.
     */
    private final String generalInfo = read("general_info.json");
    private final String medications = read("medications.json");
    private final String articles = read("articles.json");
    private final JsonObject pharmacy = JsonParser.parseString(read("pharmacy.json")).getAsJsonObject();
    private final JsonObject messages = JsonParser.parseString(read("messages.json")).getAsJsonObject();
    /**
     * Filled once by the constructor. enroll and refill answer 404 for any code that is not in
     * this set.
     */
    private final Set<String> medicationCodes = new HashSet<>();

    /**
     * users is keyed by "user-N" ids. members maps each MemberId to its holder and never gets a
     * null key, because fitSavingsCard always stores a non-null MemberId.
     */
    private final Map<String, JsonObject> users = new HashMap<>();
    private final Map<String, JsonObject> members = new HashMap<>();
    /**
     * Keyed by "memberId/code". Entries are never removed, not even when a member loses its card.
     */
    private final Map<String, Refill> refills = new HashMap<>();
    private final Map<String, List<JsonObject>> savingsHistory = new HashMap<>();
    /**
     * The counters only ever grow, so user ids and member ids are never handed out twice.
     */
    private int userCount;
    private int cardCount;

    /**
     * One member's prescription of one medication at the pharmacy. It counts as filled the day the
     * stand-in first hears of it.
     */
    private static class Refill {
        int refillsRemaining = REFILLS_PER_PRESCRIPTION;
        LocalDate lastFill = LocalDate.now();
        /**
         * "1" after a successful order, and "0" once an order is refused because no refills
         * remain; status reports this value.
         */
        String status = "1";
    }

    /**
     * A null type sends no Content-Type header, and a null body sends an empty response.
     */
    private static class Answer {
        final int status;
        final String type;
        final String body;

        Answer(int status, String type, String body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    private AppServer() {
        // Each element must be an object with an epsilon_code; any other shape throws, and the
        // server never starts.
        for (JsonElement medication : JsonParser.parseString(medications).getAsJsonArray()) {
            medicationCodes.add(medication.getAsJsonObject().get("epsilon_code").getAsString());
        }
    }

    public static void main(String[] args) throws IOException {
        // A port argument that is not a number throws NumberFormatException before anything is
        // bound.
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        start(port);
        System.out.println("Server stand-in listening on http://localhost:" + port + "/");
    }

    /**
     * Starts a server with empty state on localhost; stop it with stop(0).
     */
    public static HttpServer start(int port) throws IOException {
        AppServer server = new AppServer();
        // A backlog of 0 lets the system choose the length of the connection queue.
        HttpServer httpServer = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        // A single context at "/" sends every path to handle, and route does the dispatching.
        httpServer.createContext("/", server::handle);
        httpServer.start();
        return httpServer;
    }

    private void handle(HttpExchange exchange) throws IOException {
        Answer answer;
        try {
            answer = route(exchange);
        } catch (RuntimeException e) {
            answer = error(400, "Malformed request: " + e);
        }
        byte[] bytes = answer.body == null ? new byte[0] : answer.body.getBytes(StandardCharsets.UTF_8);
        if (answer.type != null) {
            exchange.getResponseHeaders().set("Content-Type", answer.type);
        }
        // A length of -1 tells HttpServer that there is no body; 0 would mean a chunked body
        // instead.
        exchange.sendResponseHeaders(answer.status, bytes.length == 0 ? -1 : bytes.length);
        // Closing the body stream finishes the exchange.
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Answer route(HttpExchange exchange) {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        // The query is parsed for every request, and a parameter that is absent comes back as null
        // from the map.
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        Matcher matcher;

        // Exact paths are checked first, then the patterns. Any other method, or a GET that
        // matches neither, falls through to the 404 at the end.
        if (method.equals("GET")) {
            switch (path) {
                case "/v1/content/general_info":
                    return json(200, generalInfo);
                case "/v1/content/medicationsV2":
                    return json(200, medications);
                case "/v1/content/mobile_app_articles":
                    return json(200, articles);
                case "/v1/savings/savings_card_history":
                    return savingsCardHistory(query.get("savings_card_member_id"));
                case "/v1/savings/total_savings_amount":
                    return totalSavingsAmount(query.get("savings_card_member_id"));
            }
            if ((matcher = REFILL_PATH.matcher(path)).matches()) {
                // A missing memberID is null, which members never holds, so the request gets a
                // 404.
                return refill(matcher.group(1), query.get("memberID"), query.get("medication"));
            }
            if ((matcher = MESSAGE_BODY_PATH.matcher(path)).matches()) {
                return messageBody(matcher.group(1), matcher.group(2),
                        exchange.getRequestHeaders().getFirst("Authorization"));
            }
        } else if (method.equals("POST")) {
            if (path.equals("/v1/users")) {
                // body throws on an empty or non-object body, and handle turns that into a 400.
                return registerUser(body(exchange));
            }
            if (path.equals("/v1/mail_order_reimbursement")) {
                return mailOrderReimbursement(body(exchange));
            }
            if ((matcher = ENROLL_PATH.matcher(path)).matches()) {
                return enroll(matcher.group(1), body(exchange));
            }
        } else if (method.equals("PUT") && (matcher = USER_PATH.matcher(path)).matches()) {
            return updateUser(matcher.group(1), body(exchange));
        }
        return error(404, "No such endpoint: " + method + " " + path);
    }

    /**
     * A sent id that names a known user registers that user again; otherwise a new user is made.
     */
    private Answer registerUser(JsonObject sent) {
        // A missing id is null, which users never holds, so a new user is made. For example, the
        // third new user gets "user-3" and "AZC0000003".
        JsonObject user = users.get(string(sent, "id"));
        if (user == null) {
            userCount++;
            user = sent.deepCopy();
            user.addProperty("id", "user-" + userCount);
            user.addProperty("AZConsumerId", String.format("AZC%07d", userCount));
            // A card sent along (a migrated user's) is taken over unless another member holds it.
            JsonObject card = object(sent, "savings_card");
            // A sent card without a MemberId is kept here, but fitSavingsCard then replaces it
            // with a newly issued card.
            if (card == null || members.containsKey(string(card, "MemberId"))) {
                user.remove("savings_card");
            }
            users.put(string(user, "id"), user);
        } else {
            for (Map.Entry<String, JsonElement> field : sent.entrySet()) {
                // The sent id matches the key, so the user keeps its id. AZConsumerId and the card
                // can change only through the steps below or through updateUser.
                if (!field.getKey().equals("AZConsumerId") && !field.getKey().equals("savings_card")) {
                    user.add(field.getKey(), field.getValue());
                }
            }
        }
        // This runs on both paths, so a change of healthcare_coverage on re-registration can issue
        // or withdraw a card.
        fitSavingsCard(user);
        return json(200, userResponse(user, "User registered").toString());
    }

    private Answer updateUser(String id, JsonObject sent) {
        JsonObject user = users.get(id);
        if (user == null) {
            return error(404, "Unknown user " + id);
        }
        // Only the fields inside "updates" are applied, and any other part of the body is ignored.
        // Unlike registerUser, no field is held back here.
        JsonObject updates = object(sent, "updates");
        if (updates != null) {
            for (Map.Entry<String, JsonElement> update : updates.entrySet()) {
                user.add(update.getKey(), update.getValue());
            }
        }
        fitSavingsCard(user);
        return json(200, userResponse(user, "User updated").toString());
    }

    /**
     * Medicare or Medicaid coverage holds no savings card; any other coverage holds one, issued
     * the first time it is needed.
     */
    private void fitSavingsCard(JsonObject user) {
        JsonObject card = object(user, "savings_card");
        if ("medicare-medicaid".equals(string(user, "healthcare_coverage"))) {
            // The freed member id leaves members, while its refills and history stay in their
            // maps. From then on every member-keyed endpoint answers 404 for that id.
            if (card != null) {
                members.remove(string(card, "MemberId"));
                user.remove("savings_card");
            }
            return;
        }
        if (card == null || string(card, "MemberId") == null) {
            cardCount++;
            card = new JsonObject();
            // The first card ever issued gets "10000000001": 10000000000 plus 1, printed as eleven
            // digits.
            card.addProperty("MemberId", String.format("%011d", 10000000000L + cardCount));
            card.addProperty("Bin", BIN);
            card.addProperty("GroupNum", GROUP_NUMBER);
            card.addProperty("Pcn", PCN);
            card.addProperty("AutoApply", "true");
            user.add("savings_card", card);
        }
        // This also runs for a card the user already held, which registers a card that arrived
        // through a registration or an update.
        members.put(string(card, "MemberId"), user);
    }

    private static JsonObject userResponse(JsonObject user, String message) {
        JsonObject response = new JsonObject();
        JsonObject card = object(user, "savings_card");
        response.addProperty("AZConsumerId", string(user, "AZConsumerId"));
        response.addProperty("userId", string(user, "id"));
        response.addProperty("message", message);
        // A user is enrolled in the savings program as long as it holds a card.
        response.addProperty("enrollment", card != null);
        if (card != null) {
            response.add("savingsCard", card.deepCopy());
        }
        return response;
    }

    /**
     * The path names the user by its id or by its savings-card member id. The medications are added
     * to the user's, and opt_in is kept as its auto-refill choice.
     */
    private Answer enroll(String id, JsonObject sent) {
        // The user id is tried before the member id. For example, both "user-1" and "10000000001"
        // can name the same user.
        JsonObject user = users.containsKey(id) ? users.get(id) : members.get(id);
        if (user == null) {
            return error(404, "Unknown user " + id);
        }
        JsonArray enrolled = sent.has("medications") ? sent.getAsJsonArray("medications") : new JsonArray();
        // Every code is checked before any medication is added, so one unknown or missing code
        // leaves the user unchanged and answers 404.
        for (JsonElement medication : enrolled) {
            String code = string(medication.getAsJsonObject(), "code");
            if (!medicationCodes.contains(code)) {
                return error(404, "Unknown medication " + code);
            }
        }
        // A medications value that is not an array is replaced by a new array.
        JsonArray held = user.has("medications") && user.get("medications").isJsonArray()
                ? user.getAsJsonArray("medications") : new JsonArray();
        for (JsonElement medication : enrolled) {
            // Codes are compared against the growing list, so a code already held, or repeated
            // later in the same request, is added only once.
            if (!containsCode(held, string(medication.getAsJsonObject(), "code"))) {
                held.add(medication);
            }
        }
        user.add("medications", held);
        // A missing opt_in counts as false.
        user.addProperty("has_opted_for_auto_refil", sent.has("opt_in") && sent.get("opt_in").getAsBoolean());
        return new Answer(204, null, null);
    }

    private Answer refill(String action, String memberId, String code) {
        if (!members.containsKey(memberId)) {
            return error(404, "Unknown member " + memberId);
        }
        if (!medicationCodes.contains(code)) {
            return error(404, "Unknown medication " + code);
        }
        // The first request of any action creates the record, so even a first check counts as the
        // fill day.
        Refill refill = refills.computeIfAbsent(memberId + "/" + code, key -> new Refill());
        JsonObject response = new JsonObject();
        switch (action) {
            case "check":
                // The answer starts from a copy of pharmacy.json, so all of that file's fields
                // come back with it.
                response = pharmacy.deepCopy();
                response.addProperty("medication", code);
                response.addProperty("refillDue", COMPACT_DATE.format(refill.lastFill.plusDays(DAYS_SUPPLY)));
                response.addProperty("refillElligible",
                        COMPACT_DATE.format(refill.lastFill.plusDays(DAYS_SUPPLY - DAYS_ELIGIBLE_BEFORE_DUE)));
                // check sends refillsRemaining as a JSON number, while order and status send it as
                // a string.
                response.addProperty("refillsRemaining", refill.refillsRemaining);
                break;
            case "order":
                // Three orders take the count from 3 down to 0, and the fourth lands here. Nothing
                // besides the status changes.
                if (refill.refillsRemaining == 0) {
                    refill.status = "0";
                    return error(409, "No refills remaining");
                }
                refill.refillsRemaining--;
                refill.lastFill = LocalDate.now();
                refill.status = "1";
                addSavings(memberId, dollars(SAVINGS_PER_FILL), SLASH_DATE.format(refill.lastFill), "Approved",
                        "Retail Pharmacy");
                response.addProperty("refillsRemaining", String.valueOf(refill.refillsRemaining));
                break;
            case "status":
                response.addProperty("refillStatus", refill.status);
                response.addProperty("refillsRemaining", String.valueOf(refill.refillsRemaining));
                break;
        }
        return json(200, response.toString());
    }

    /**
     * The claim carries no amount, so it stands in the history as a pending $0.00 until settled.
     */
    private Answer mailOrderReimbursement(JsonObject sent) {
        String memberId = string(sent, "memberId");
        if (!members.containsKey(memberId)) {
            return error(404, "Unknown member " + memberId);
        }
        // The date is taken from the sent body exactly as given. Pending entries are never counted
        // in totalSavingsAmount.
        addSavings(memberId, dollars(BigDecimal.ZERO), string(sent, "dateOfTransaction"), "Pending", "Mail-Order");
        JsonObject response = new JsonObject();
        response.addProperty("message", "Mail order reimbursement received");
        return json(200, response.toString());
    }

    private void addSavings(String memberId, String amount, String date, String status, String type) {
        JsonObject entry = new JsonObject();
        entry.addProperty("amount", amount);
        entry.addProperty("date", date);
        entry.addProperty("reason", "");
        entry.addProperty("status", status);
        entry.addProperty("type", type);
        // Entries are appended in call order, so the history lists the oldest entry first.
        savingsHistory.computeIfAbsent(memberId, key -> new ArrayList<>()).add(entry);
    }

    private Answer savingsCardHistory(String memberId) {
        if (!members.containsKey(memberId)) {
            return error(404, "Unknown member " + memberId);
        }
        JsonArray history = new JsonArray();
        // A member with no entries gets an empty array with status 200.
        for (JsonObject entry : savingsHistory.getOrDefault(memberId, new ArrayList<>())) {
            history.add(entry);
        }
        return json(200, history.toString());
    }

    /**
     * The total adds up the approved entries; the last transaction is the latest approved one.
     */
    private Answer totalSavingsAmount(String memberId) {
        if (!members.containsKey(memberId)) {
            return error(404, "Unknown member " + memberId);
        }
        List<JsonObject> history = savingsHistory.getOrDefault(memberId, new ArrayList<>());
        BigDecimal total = BigDecimal.ZERO;
        JsonObject last = null;
        for (JsonObject entry : history) {
            if (string(entry, "status").equals("Approved")) {
                // Every stored amount is made by dollars, so dropping the leading "$" leaves a
                // number. For example, two orders total "$50.00", and a pending claim adds
                // nothing.
                total = total.add(new BigDecimal(string(entry, "amount").substring(1)));
                last = entry;
            }
        }
        JsonObject response = new JsonObject();
        response.addProperty("amount", dollars(total));
        if (last != null) {
            // When nothing is approved, these two fields are left out entirely.
            response.addProperty("last_transaction_amount", string(last, "amount"));
            response.addProperty("last_transaction_date", string(last, "date"));
        }
        response.addProperty("id", memberId);
        // This is true as soon as any entry exists, including one that is only pending.
        response.addProperty("savingsHistory", !history.isEmpty());
        return json(200, response.toString());
    }

    /**
     * Only the inbox user named in the path may read its messages: Basic user id:password.
     */
    private Answer messageBody(String userId, String messageId, String authorization) {
        String credentials = "";
        // Anything after "Basic " is base64-decoded, and text that fails to decode leaves the
        // credentials empty, which then fails the check below.
        if (authorization != null && authorization.startsWith("Basic ")) {
            try {
                credentials = new String(Base64.getDecoder().decode(authorization.substring(6).trim()),
                        StandardCharsets.UTF_8);
            } catch (IllegalArgumentException e) {
                credentials = "";
            }
        }
        // The colon keeps one id from passing as another: "ab:x" does not pass for user "a".
        if (!credentials.startsWith(userId + ":")) {
            return error(401, "Not authorized for user " + userId);
        }
        if (!messages.has(messageId)) {
            return error(404, "Unknown message " + messageId);
        }
        // Each value in messages.json must be a JSON string, which is served as HTML.
        return new Answer(200, "text/html; charset=utf-8", messages.get(messageId).getAsString());
    }

    private static Answer json(int status, String body) {
        return new Answer(status, "application/json; charset=utf-8", body);
    }

    /**
     * Every error has the same JSON shape: an object with a single "message" field.
     */
    private static Answer error(int status, String message) {
        JsonObject body = new JsonObject();
        body.addProperty("message", message);
        return json(status, body.toString());
    }

    private static JsonObject body(HttpExchange exchange) {
        JsonElement body = JsonParser.parseReader(
                new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8));
        if (!body.isJsonObject()) {
            throw new JsonParseException("expected a JSON object");
        }
        return body.getAsJsonObject();
    }

    private static Map<String, String> query(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                // The limit of 2 keeps any "=" inside a value. A key with no "=" maps to "", and
                // when a key repeats, the last value wins. For example, "a=1&b" gives a=1 and
                // b="".
                String[] keyValue = pair.split("=", 2);
                query.put(URLDecoder.decode(keyValue[0], StandardCharsets.UTF_8),
                        keyValue.length > 1 ? URLDecoder.decode(keyValue[1], StandardCharsets.UTF_8) : "");
            }
        }
        return query;
    }

    private static String string(JsonObject object, String key) {
        JsonElement value = object.get(key);
        // A missing field or a JSON null gives null. An object or array value throws, and the
        // request then fails with a 400.
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static JsonObject object(JsonObject object, String key) {
        JsonElement value = object.get(key);
        // Returns null for anything that is not a JSON object, so callers treat a malformed card
        // like a missing one.
        return value != null && value.isJsonObject() ? value.getAsJsonObject() : null;
    }

    private static boolean containsCode(JsonArray medications, String code) {
        for (JsonElement medication : medications) {
            // code is never null here, because enroll has already checked it against
            // medicationCodes. Held entries without a code never match.
            if (code.equals(string(medication.getAsJsonObject(), "code"))) {
                return true;
            }
        }
        return false;
    }

    private static String dollars(BigDecimal amount) {
        // setScale(2) with no rounding mode throws if more than two decimals would be lost, and
        // every amount used here has at most two. For example, BigDecimal.ZERO gives "$0.00".
        return "$" + amount.setScale(2);
    }

    private static String read(String name) {
        // The name is resolved against this class's own package, so the JSON files sit beside the
        // class.
        try (InputStream in = AppServer.class.getResourceAsStream(name)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read " + name, e);
        }
    }
}
