/*
 * Stand-in for the app maker's two servers, which can't be had: the forms server (AppConstants.SURVEY_HEART_URL,
 * refactor/network/FormApiClient and the older FormAPIService, ApiClient) and the quiz server
 * (AppConstants.QUIZ_BASE_URL, refactor/network/QuizApiClient and the older QuizAPIService). A small working
 * replacement on 127.0.0.1: it keeps users, forms, quizzes, responses, answers, collaborators and notifications
 * in memory and computes every reply from that state, knowing the caller by the "authorization: Bearer <token>"
 * header with a token it issued at POST /appuser. Forms and quizzes are JSON documents keyed by _id; a caller's
 * role in one is 3 as its owner, else its collaborator role (2 administrator, 1 editor, 0 viewer).
 * Tests and the app's start call start(), point the app's base URL settings at formsUrl() and quizUrl(), and stop().
 */
package com.torrafen.stubs.server;

import com.android.vending.billing.PlayBillingServiceStandIn;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import static com.torrafen.stubs.server.Reports.*;

/**
 * Runs two HTTP servers on the loopback address that share one daemon-thread pool, one account map
 * and one lock, while each side keeps its own documents, entries, notifications, tokens and route
 * table. The constructor registers every route; start() then binds and starts both servers, and
 * formsUrl(), quizUrl() and stop() work only after that. Each request becomes a Call, which is
 * matched by method and by path-segment count and chooses a literal route over one with {id}. Its
 * handler then runs under the lock. A Fail becomes its status with {"result": message} and any
 * other runtime error becomes 400. Replies are Gson JSON unless a handler returns Raw bytes with a
 * content type and an optional attachment name.
 */
public final class StandInServer {
    private static final int VIEWER = 0, EDITOR = 1, ADMIN = 2, OWNER = 3;
    private static final String[] ROLES = {"viewer", "editor", "administrator", "owner"};
    /** The server's word lists: forms asking for these are flagged (blocked_words_found), the others are scanned for abuse. */
    private static final List<String> BLOCKED_WORDS = List.of("password", "credit card number", "bank account number");
    private static final List<String> ABUSE_WORDS = List.of("scam", "phishing");

    /** One of the two servers: the form side or the quiz side, each with its own documents, tokens and routes. */
    private static final class Side {
        final String name; // "form" or "quiz"
        final Map<String, JsonObject> docs = new LinkedHashMap<>(); // forms or quizzes by _id
        final Map<String, JsonObject> entries = new LinkedHashMap<>(); // responses or answers by _id, each with form_id
        final List<JsonObject> notifications = new ArrayList<>();
        final Map<String, String> tokens = new HashMap<>(); // API token -> user id
        final List<Route> routes = new ArrayList<>();
        HttpServer http;

        Side(String name) {
            this.name = name;
        }
    }

    private record Route(String method, String[] path, Handler handler) {
    }

    private interface Handler {
        Object handle(Call c) throws IOException;
    }

    /** A reply that is not JSON. */
    private record Raw(byte[] bytes, String type, String fileName) {
    }

    private static final class Fail extends RuntimeException {
        final int status;

        Fail(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private final Side forms = new Side("form"), quiz = new Side("quiz");
    private final Map<String, JsonObject> accounts = new HashMap<>(); // user id (e-mail) -> account
    private final Object lock = new Object();
    private final ExecutorService executor = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "stand-in-server");
        t.setDaemon(true);
        return t;
    });
    private final Gson gson = new Gson();
    private long lastId;

    /** Starts both servers on free ports of 127.0.0.1. */
    public static StandInServer start() {
        return start(0, 0);
    }

    /** Starts the forms server on formsPort and the quiz server on quizPort (0 for a free port). */
    public static StandInServer start(int formsPort, int quizPort) {
        StandInServer s = new StandInServer();
        s.listen(s.forms, formsPort);
        s.listen(s.quiz, quizPort);
        return s;
    }

    /** The forms server's base URL, for AppConstants.SURVEY_HEART_URL: http://127.0.0.1:port, no trailing slash. */
    public String formsUrl() {
        return "http://127.0.0.1:" + forms.http.getAddress().getPort();
    }

    /** The quiz server's base URL, for AppConstants.QUIZ_BASE_URL. */
    public String quizUrl() {
        return "http://127.0.0.1:" + quiz.http.getAddress().getPort();
    }

    /** What following the link in the confirmation mail that POST /v2/web/signup sends does: the e-mail is verified. */
    public void confirmEmail(String userId) {
        synchronized (lock) {
            accounts.get(userId.trim().toLowerCase()).addProperty("is_email_verified", true);
        }
    }

    public void stop() {
        forms.http.stop(0);
        quiz.http.stop(0);
        executor.shutdownNow();
    }

    private StandInServer() {
        for (Side s : List.of(forms, quiz)) {
            String kind = s.name, kinds = s == forms ? "forms" : "quizzes", docPath = s == forms ? "/v2/form" : "/quiz";
            // users
            on(s, "POST /appuser", this::appUser);
            on(s, "DELETE /v2/deleteaccount", this::deleteAccount);
            // forms and quizzes
            on(s, "POST " + docPath, this::create);
            on(s, "PUT " + docPath + "/{id}", this::update);
            on(s, "POST " + docPath + "/{id}", c -> view(c.side, doc(c, c.param, VIEWER)));
            on(s, "PUT " + docPath, this::status);
            on(s, "DELETE " + docPath + "/{id}", c -> json("result", deleteDocs(c, List.of(c.param))));
            on(s, "POST /v2/get" + kinds, c -> json("result", docsOf(c, true)));
            on(s, "POST /v2/" + kind + "/collaboration/getshared" + kinds, c -> json("result", docsOf(c, false)));
            on(s, "PUT /v2/setmultiple" + kinds + "favourite", this::favourite);
            on(s, "POST /v2/" + kind + "/collaborator/add", this::addCollaborator);
            on(s, "POST /v2/" + kind + "/collaborator/changerole", this::changeRole);
            on(s, "DELETE /v2/" + kind + "/collaborator/remove", this::removeCollaborator);
            on(s, "POST /v2/" + kind + "/collaboration/leave", this::leave);
            // responses and answers
            on(s, "POST /v1/responses", this::submit);
            on(s, "GET /v2/excel", this::export);
            // notifications
            on(s, "POST /getnotifications", c -> json("result", mine(c).stream().sorted((a, b) -> Double.compare(num(b, "date"), num(a, "date"))).toList()));
            on(s, "POST /notified", c -> {
                mine(c).forEach(n -> n.addProperty("is_notified", true));
                return json("result", true);
            });
            on(s, "DELETE /deletenotification", c -> {
                Set<String> ids = strings(arr(c.body(), "notification_ids"));
                c.side.notifications.removeAll(mine(c).stream().filter(n -> ids.contains(str(n, "_id"))).toList());
                return json("result", true);
            });
            on(s, "DELETE /clearallnotification", c -> {
                c.side.notifications.removeAll(mine(c));
                return json("result", true);
            });
            // storage
            on(s, "POST /downloadfiles", c -> files(c, false));
            on(s, "POST /downloadfilesby" + kind, c -> files(c, false));
            on(s, "POST /downloadfilesby" + kind + "questions", c -> files(c, false));
            on(s, "DELETE /removefilesby" + (s == forms ? "forms" : "quizzes"), c -> files(c, true));
            on(s, "DELETE /removefilesbyquestion", c -> files(c, true));
            on(s, "GET /v2/getblockedwords", c -> words(BLOCKED_WORDS));
            on(s, "GET /v2/getabusescanwords", c -> words(ABUSE_WORDS));
        }
        // forms server only
        for (String action : List.of("userid/validation", "signin", "signup", "signup/email/resend", "email/reset/password"))
            on(forms, "POST /v2/web/" + action, c -> web(c, action));
        on(forms, "DELETE /v2/form/delete/many", c -> json("result", deleteDocs(c, List.copyOf(strings(arr(c.data(), "form_ids"))))));
        on(forms, "POST /getresponsesbypage", this::page);
        on(forms, "POST /searchresponses", this::page);
        on(forms, "POST /v2/getresponses", this::allEntries);
        on(forms, "DELETE /v2/form/delete/responses", this::deleteEntries);
        on(forms, "DELETE /v2/response", this::deleteEntries);
        on(forms, "DELETE /removefiles", c -> files(c, true));
        on(forms, "POST /getusertotalstorage", this::usage);
        on(forms, "POST /searchquestiondata", this::searchQuestions);
        on(forms, "POST /removedeletedquestionsattachment", this::removeImage);
        on(forms, "POST /removedeletedtheme", this::removeImage);
        on(forms, "GET /v2/linkpreview", c -> linkPreview(c.query.getOrDefault("url", "")));
        // every account is on the free plan until a purchase verifies, and only one that the Play Store stand-in made on
        // a test's own call does (verifyPurchase)
        on(forms, "GET /subscriptionplan", c -> json("result", "SUCCESS", "subscription_data", plan(account(c.user())), "user_id", c.user()));
        on(forms, "GET /getpurchasetoken", c -> {
            JsonObject sub = obj(account(c.user()), "subscription");
            return sub == null ? refuse(c, 404, "No purchase token")
                    : json("result", "SUCCESS", "purchase_token", str(sub, "purchase_token"), "subscription_id", str(sub, "subscription_id"));
        });
        on(forms, "POST /cancelsubscription", c -> {
            JsonObject sub = obj(account(c.user()), "subscription");
            if (sub == null) return refuse(c, 400, "No active subscription");
            sub.addProperty("is_canceled", true);
            return json("result", "SUCCESS", "subscription_data", plan(account(c.user())));
        });
        on(forms, "POST /verifyandsavegoogleplaysubscriptiondata", this::verifyPurchase);
        on(forms, "POST /getbillinghistory", c -> {
            List<JsonObject> history = new ArrayList<>();
            arr(account(c.user()), "billing_history").forEach(e -> history.add(e.getAsJsonObject()));
            return json("billing_history", slice(history, c.body()), "total_billing_history_count", history.size());
        });
        on(forms, "POST /createzohodeskticket", this::createTicket);
        on(forms, "GET /getopenzohodesktickets", c -> json("result", "success", "open_tickets", arr(account(c.user()), "tickets")));
        // quiz server only
        on(quiz, "POST /v1/quiz/setting", c -> {
            JsonObject d = doc(c, c.id(), EDITOR);
            obj(c.body(), "setting").entrySet().forEach(e -> child(d, "setting").add(e.getKey(), e.getValue()));
            return json("result", true);
        });
        on(quiz, "DELETE /v2/quiz/deletemany", c -> json("result", deleteDocs(c, List.copyOf(strings(arr(c.data(), "form_ids", "quiz_ids"))))));
        on(quiz, "POST /v1/publish", c -> {
            doc(c, c.id(), EDITOR).addProperty("is_publish", true);
            return json("result", true);
        });
        on(quiz, "POST /getanswersbypage", this::page);
        on(quiz, "POST /searchanswers", this::page);
        on(quiz, "POST /getanswers", this::allEntries);
        on(quiz, "DELETE /v2/quiz/delete/answers", this::deleteEntries);
        on(quiz, "DELETE /answer", this::deleteEntries);
        on(quiz, "POST /v1/marks", this::marks);
        on(quiz, "DELETE /removeawsfiles", c -> files(c, true));
        on(quiz, "POST /searchquizquestiondata", this::searchQuestions);
        on(quiz, "POST /removedeletedquizquestionsattachment", this::removeImage);
        on(quiz, "POST /removedeletedthemequiz", this::removeImage);
    }

    // ---- HTTP

    private void on(Side side, String route, Handler handler) {
        String[] mp = route.split(" ");
        side.routes.add(new Route(mp[0], mp[1].substring(1).split("/"), handler));
    }

    private void listen(Side side, int port) {
        try {
            side.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        side.http.createContext("/", ex -> serve(side, ex));
        side.http.setExecutor(executor);
        // started from a daemon thread, so its dispatcher thread is a daemon too and never holds the JVM open
        try {
            executor.submit(side.http::start).get();
        } catch (InterruptedException | ExecutionException e) {
            throw new IllegalStateException(e);
        }
    }

    private void serve(Side side, HttpExchange ex) throws IOException {
        int status = 200;
        Object reply;
        try {
            try {
                Call c = new Call(side, ex);
                Route route = null; // a literal path wins over one with {id}
                for (Route r : side.routes)
                    if (r.method.equals(ex.getRequestMethod()) && c.matches(r.path) && (route == null || !String.join("/", r.path).contains("{"))) route = r;
                if (route == null) throw new Fail(404, "No such endpoint: " + ex.getRequestMethod() + " " + ex.getRequestURI().getPath());
                c.matches(route.path);
                synchronized (lock) {
                    reply = route.handler.handle(c);
                }
            } catch (Fail f) {
                status = f.status;
                reply = json("result", f.getMessage());
            } catch (RuntimeException e) {
                status = 400;
                reply = json("result", "Bad request: " + e);
            }
            Raw raw = reply instanceof Raw r ? r : new Raw(gson.toJson(reply).getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8", null);
            ex.getResponseHeaders().set("Content-Type", raw.type);
            if (raw.fileName != null) ex.getResponseHeaders().set("Content-Disposition", "attachment; filename=\"" + raw.fileName + "\"");
            ex.sendResponseHeaders(status, raw.bytes.length == 0 ? -1 : raw.bytes.length);
            ex.getResponseBody().write(raw.bytes);
        } finally {
            ex.close();
        }
    }

    /** One request: its side, path parameter, query, body and caller. */
    private final class Call {
        final Side side;
        final String[] path;
        final Map<String, String> query = new HashMap<>();
        final byte[] raw;
        final Headers headers;
        String param;
        private JsonObject body;

        Call(Side side, HttpExchange ex) throws IOException {
            this.side = side;
            this.path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "").split("/+");
            String q = ex.getRequestURI().getRawQuery();
            if (q != null) for (String kv : q.split("&")) {
                String[] p = kv.split("=", 2);
                query.put(URLDecoder.decode(p[0], StandardCharsets.UTF_8), p.length > 1 ? URLDecoder.decode(p[1], StandardCharsets.UTF_8) : "");
            }
            this.raw = ex.getRequestBody().readAllBytes();
            this.headers = ex.getRequestHeaders();
        }

        boolean matches(String[] pattern) {
            if (pattern.length != path.length) return false;
            for (int i = 0; i < path.length; i++)
                if (pattern[i].startsWith("{")) param = path[i];
                else if (!pattern[i].equals(path[i])) return false;
            return true;
        }

        JsonObject body() {
            if (body == null) {
                String text = new String(raw, StandardCharsets.UTF_8).trim();
                JsonElement e = text.isEmpty() ? null : JsonParser.parseString(text);
                body = e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
            }
            return body;
        }

        /** The body without its wrapper: {"formsAppData": ...}, {"quizAppData": ...} or {"torraFen": ...}. */
        JsonObject data() {
            for (String w : List.of("formsAppData", "quizAppData", "torraFen", "torrafen"))
                if (obj(body(), w) != null) return obj(body(), w);
            return body();
        }

        /** The form or quiz the body names. */
        String id() {
            return str(data(), "form_id", "quiz_id", "formId");
        }

        /** The signed-in caller, from the bearer token (or a token query parameter, as export links carry). */
        String user() {
            String auth = headers.getFirst("authorization");
            String token = auth != null && auth.regionMatches(true, 0, "Bearer ", 0, 7) ? auth.substring(7).trim() : query.getOrDefault("token", "");
            String user = side.tokens.get(token);
            if (user == null) throw new Fail(401, "Unauthorized");
            return user;
        }
    }

    // ---- users

    private String newId() {
        return String.format("%08x%016x", System.currentTimeMillis() / 1000, ++lastId);
    }

    private static String now() {
        return String.valueOf(System.currentTimeMillis());
    }

    private JsonObject account(String user) {
        JsonObject a = accounts.get(user);
        if (a == null) throw new Fail(404, "No such user");
        return a;
    }

    /** POST /appuser {"torraFen" or "quizAppData": {"user": {user_id, fcm_ids, app_id, referrer}}}: registers the device and issues a token. */
    private Object appUser(Call c) {
        JsonObject u = obj(c.data(), "user") != null ? obj(c.data(), "user") : c.data();
        String user = str(u, "user_id").trim().toLowerCase();
        if (user.isEmpty()) throw new Fail(400, "user_id missing");
        JsonObject a = accounts.computeIfAbsent(user, k -> json("user_id", k, "is_google_user", true, "is_email_verified", true));
        for (String k : List.of("fcm_ids", "app_id", "referrer")) if (u.has(k)) a.add(k, u.get(k));
        a.addProperty("is_android_app_user", true);
        String token = UUID.randomUUID().toString().replace("-", "");
        c.side.tokens.put(token, user);
        return json("result", "success", "token", token);
    }

    /** The /v2/web/* calls of the sign-in screen; body Validation {"torraFen": {"user": {user_id, password, is_create_password}}}. */
    private Object web(Call c, String action) {
        JsonObject u = obj(c.data(), "user") != null ? obj(c.data(), "user") : c.data();
        String user = str(u, "user_id").trim().toLowerCase(), password = hash(str(u, "password"));
        JsonObject a = accounts.get(user);
        boolean verified = a != null && bool(a, "is_email_verified", false);
        switch (action) {
            case "signup":
                if (a == null && !user.isEmpty()) accounts.put(user, json("user_id", user, "password", password, "is_email_verified", false));
                else if (a != null && bool(u, "is_create_password", false) && !a.has("password")) a.addProperty("password", password);
                else return json("result", false, "is_existing_user", a != null, "is_email_verified", verified);
                return json("result", true, "is_existing_user", a != null, "is_email_verified", verified);
            case "signup/email/resend":
                return json("result", a != null && !verified);
            case "email/reset/password":
                return json("result", a != null);
            default: // userid/validation, signin
                JsonObject r = json("is_existing_user", a != null);
                if (a != null) {
                    r.addProperty("is_android_app_user", bool(a, "is_android_app_user", false));
                    r.addProperty("is_password_not_present", !a.has("password"));
                    r.addProperty("is_google_user", bool(a, "is_google_user", false));
                    r.addProperty("is_email_verified", verified);
                }
                if (action.equals("signin")) r.addProperty("is_valid", a != null && password.equals(str(a, "password")));
                return r;
        }
    }

    private static String hash(String password) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** DELETE /v2/deleteaccount {user_id}: the caller's forms or quizzes, their responses, collaborations and tokens go. */
    private Object deleteAccount(Call c) {
        String user = c.user();
        if (!user.equalsIgnoreCase(str(c.body(), "user_id"))) throw new Fail(403, "Forbidden");
        Side s = c.side;
        s.docs.values().removeIf(d -> {
            removeIf(arr(d, "collaborators"), col -> user.equalsIgnoreCase(str(col, "user_id")));
            return user.equalsIgnoreCase(str(d, "user_id"));
        });
        s.entries.values().removeIf(e -> !s.docs.containsKey(str(e, "form_id")));
        s.notifications.removeIf(n -> user.equalsIgnoreCase(str(n, "user_id")));
        s.tokens.values().removeIf(user::equalsIgnoreCase);
        if (s == forms) accounts.remove(user);
        return json("result", true);
    }

    private static Object refuse(Call c, int status, String why) {
        c.user();
        throw new Fail(status, why);
    }

    /** The plan GET /subscriptionplan reports: free-user until a purchase is verified. */
    private static JsonObject plan(JsonObject account) {
        JsonObject sub = obj(account, "subscription");
        return json("subscription_plan", sub == null ? "free-user" : str(sub, "subscription_plan"), "is_expired", false,
                "is_canceled", sub != null && bool(sub, "is_canceled", false), "expires_on", sub == null ? null : str(sub, "expires_on"),
                "response_addon_count", 0, "subscription_platform", sub == null ? null : "ANDROID");
    }

    /**
     * POST /verifyandsavegoogleplaysubscriptiondata {purchase_token, subscription_id}: Google Play can't be asked, so a
     * token verifies only when PlayBillingServiceStandIn issued it for that subscription, i.e. on a test's own call to
     * its purchase(...). The plan then becomes the caller's (replacing an earlier one) and enters the billing history, newest first.
     */
    private Object verifyPurchase(Call c) {
        JsonObject a = account(c.user());
        String token = str(c.body(), "purchase_token"), id = str(c.body(), "subscription_id");
        Matcher m = Pattern.compile("com\\.torrafen\\.(starter|bronze|silver|gold)(\\.yearly)?").matcher(id);
        if (!m.matches() || !PlayBillingServiceStandIn.issued(id, token)) throw new Fail(400, "Could Not Verify Purchase Token");
        String plan = m.group(1) + (m.group(2) == null ? "-monthly" : "-yearly");
        String expires = String.valueOf(System.currentTimeMillis() + (m.group(2) == null ? 30L : 365L) * 86_400_000L);
        a.add("subscription", json("subscription_plan", plan, "subscription_id", id, "purchase_token", token, "expires_on", expires, "is_canceled", false));
        childArray(a, "billing_history").asList().add(0, json("_id", newId(), "user_id", c.user(), "plan", plan, "status", "paid", "date_time", now(),
                "purchase_token", token, "subscription_id", id, "subscription_platform", "ANDROID", "transaction_id", newId()));
        return json("result", "SUCCESS", "subscription_data", plan(a));
    }

    /** POST /createzohodeskticket, multipart: subject, description, category, channel, phone_number, attachment, file. */
    private Object createTicket(Call c) {
        JsonArray tickets = childArray(account(c.user()), "tickets");
        String type = String.valueOf(c.headers.getFirst("Content-Type"));
        String text = new String(c.raw, StandardCharsets.ISO_8859_1);
        JsonObject ticket = json("ticketNumber", String.valueOf(1001 + tickets.size()), "status", "Open", "created_time", now());
        Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
        if (boundary.find()) for (String part : text.split(Pattern.quote("--" + boundary.group(1)))) {
            int split = part.indexOf("\r\n\r\n");
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(split < 0 ? "" : part.substring(0, split));
            if (!name.find()) continue;
            String value = new String(part.substring(split + 4, Math.max(split + 4, part.length() - 2)).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(part.substring(0, split));
            ticket.addProperty(name.group(1), file.find() ? file.group(1) : value);
        }
        tickets.add(ticket);
        return json("result", "success", "ticket_data", ticket);
    }

    // ---- forms and quizzes

    private static int role(JsonObject doc, String user) {
        if (user.equalsIgnoreCase(str(doc, "user_id"))) return OWNER;
        for (JsonObject col : objects(arr(doc, "collaborators")))
            if (user.equalsIgnoreCase(str(col, "user_id"))) return (int) num(col, "role");
        return -1;
    }

    private JsonObject doc(Call c, String id, int minRole) {
        JsonObject d = c.side.docs.get(id);
        if (d == null) throw new Fail(404, "No such " + c.side.name);
        if (role(d, c.user()) < minRole) throw new Fail(403, "Forbidden");
        return d;
    }

    /** A form or quiz as the app reads it, with its response count and storage worked out from its responses. */
    private JsonObject view(Side s, JsonObject d) {
        JsonObject v = d.deepCopy();
        List<JsonObject> entries = entriesOf(s, str(d, "_id"));
        v.addProperty("response_count", entries.size());
        v.addProperty("storage_used", (long) entries.stream().mapToDouble(e -> num(e, "storage_used")).sum());
        child(v, "subscription_data").add("current_subscription", json("plan", "free-user", "rank", 0));
        return v;
    }

    private List<JsonObject> docsOf(Call c, boolean own) {
        String user = c.user();
        return c.side.docs.values().stream().filter(d -> own ? role(d, user) == OWNER : role(d, user) >= VIEWER && role(d, user) < OWNER)
                .map(d -> view(c.side, d)).toList();
    }

    /** Ids for each object of a form or quiz that lacks one (pages, questions, choices, rows, columns, collaborators). */
    private void ensureIds(JsonElement e) {
        if (e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) {
            if (x.isJsonObject() && !x.getAsJsonObject().has("_id")) x.getAsJsonObject().addProperty("_id", newId());
            ensureIds(x);
        }
        else if (e.isJsonObject()) for (JsonElement x : e.getAsJsonObject().asMap().values()) ensureIds(x);
    }

    /** The blocked words a form or quiz asks for; it is valid without them. */
    private static void moderate(JsonObject d) {
        String text = String.join(" ", values(d.get("pages") == null ? new JsonArray() : d.get("pages"), new ArrayList<>())).toLowerCase() + " " + title(d).toLowerCase()
                + " " + str(obj(d, "welcome_screen"), "description").toLowerCase();
        JsonArray found = new JsonArray();
        BLOCKED_WORDS.stream().filter(text::contains).forEach(found::add);
        d.add("blocked_words_found", found);
        d.addProperty("is_valid", found.isEmpty());
    }

    private JsonObject saved(Side s, JsonObject d) {
        return json("result", true, "form_id", str(d, "_id"), "formData", view(s, d), "user_blocked", false, "user_can_save_data", true);
    }

    /** POST /v2/form, POST /quiz: {"formsAppData" or "quizAppData": form or quiz}. */
    private Object create(Call c) {
        String user = c.user();
        JsonObject d = c.data().deepCopy();
        d.addProperty("_id", newId());
        d.addProperty("user_id", user);
        d.addProperty("date_created", now());
        d.addProperty("date_edited", str(d, "date_created"));
        d.addProperty("__v", 0);
        if (!child(d, "setting").has("is_active")) child(d, "setting").addProperty("is_active", true);
        ensureIds(d);
        moderate(d);
        removeIf(arr(d, "collaborators"), col -> role(d, str(col, "user_id")) == OWNER);
        c.side.docs.put(str(d, "_id"), d);
        for (JsonObject col : objects(arr(d, "collaborators"))) notify(c.side, str(col, "user_id"), "collab_added", d, user);
        return saved(c.side, d);
    }

    /** PUT /v2/form/{id}, PUT /quiz/{id}: editors and up replace the content; owner, collaborators, dates and favourite stay. */
    private Object update(Call c) {
        JsonObject old = c.side.docs.get(c.param);
        if (old == null) throw new Fail(404, "No such " + c.side.name);
        if (role(old, c.user()) < EDITOR)
            return json("result", false, "user_blocked", false, "user_can_save_data", false);
        JsonObject d = c.data().deepCopy();
        for (String k : List.of("_id", "user_id", "collaborators", "date_created", "date_favoured", "is_publish"))
            if (old.has(k)) d.add(k, old.get(k));
            else d.remove(k);
        d.addProperty("date_edited", now());
        d.addProperty("last_edited_by", c.user());
        d.addProperty("__v", (long) num(old, "__v") + 1);
        ensureIds(d);
        moderate(d);
        c.side.docs.put(c.param, d);
        return saved(c.side, d);
    }

    /** PUT /v2/form, PUT /quiz: {"formsAppData" or "quizAppData": {form_id, status}} opens or closes it. */
    private Object status(Call c) {
        child(doc(c, c.id(), EDITOR), "setting").addProperty("is_active", bool(c.data(), "status", true));
        return json("result", true);
    }

    /** The owner deletes forms or quizzes with their responses; true when every one went. */
    private boolean deleteDocs(Call c, List<String> ids) {
        boolean all = true;
        for (String id : ids) {
            JsonObject d = c.side.docs.get(id);
            if (d == null || role(d, c.user()) != OWNER) {
                all = false;
                continue;
            }
            c.side.docs.remove(id);
            c.side.entries.values().removeIf(e -> id.equals(str(e, "form_id")));
        }
        return all;
    }

    /** {form_ids or quiz_ids, date_favoured}: a form not favoured yet gets the date; one that is, loses it. The reply is the new date ("" for none). */
    private Object favourite(Call c) {
        String date = str(c.body(), "date_favoured").isEmpty() ? now() : "";
        for (String id : strings(arr(c.body(), "form_ids", "quiz_ids"))) doc(c, id, VIEWER).addProperty("date_favoured", date);
        return json("result", date);
    }

    private void notify(Side s, String to, String type, JsonObject d, String by) {
        String what = s == forms ? "form" : "quiz", title = title(d);
        String text = switch (type) {
            case "collab_added" -> by + " shared the " + what + " \"" + title + "\" with you as " + roleName(d, to);
            case "collab_role_changed" -> by + " made you " + roleName(d, to) + " of the " + what + " \"" + title + "\"";
            default -> by + " removed you from the " + what + " \"" + title + "\"";
        };
        JsonObject n = json("_id", newId(), "user_id", to, "type", type, "title", title, "description", text, "date", now(), "is_notified", false, "__v", 0);
        n.addProperty(what + "_id", str(d, "_id"));
        s.notifications.add(n);
    }

    private static String roleName(JsonObject d, String user) {
        int r = role(d, user);
        return r >= 0 && r < ROLES.length ? ROLES[r] : "collaborator";
    }

    private List<JsonObject> mine(Call c) {
        String user = c.user();
        return c.side.notifications.stream().filter(n -> user.equalsIgnoreCase(str(n, "user_id"))).collect(Collectors.toList());
    }

    /** {form_id or quiz_id, user_id, role, shared_by}: administrators add a collaborator; the reply's result is its _id. */
    private Object addCollaborator(Call c) {
        JsonObject d = doc(c, c.id(), ADMIN);
        String user = str(c.body(), "user_id").trim().toLowerCase();
        if (user.isEmpty() || role(d, user) >= 0) throw new Fail(409, "Already has access");
        JsonObject col = json("_id", newId(), "user_id", user, "role", (int) num(c.body(), "role"));
        childArray(d, "collaborators").add(col);
        notify(c.side, user, "collab_added", d, c.user());
        return json("result", str(col, "_id"));
    }

    private JsonObject collaborator(JsonObject d, String id) {
        for (JsonObject col : objects(arr(d, "collaborators"))) if (id.equals(str(col, "_id"))) return col;
        throw new Fail(404, "No such collaborator");
    }

    private Object changeRole(Call c) {
        JsonObject d = doc(c, c.id(), ADMIN), col = collaborator(d, str(c.body(), "collaborator_id"));
        col.addProperty("role", (int) num(c.body(), "role"));
        notify(c.side, str(col, "user_id"), "collab_role_changed", d, c.user());
        return json("result", true);
    }

    private Object removeCollaborator(Call c) {
        JsonObject d = doc(c, c.id(), ADMIN), col = collaborator(d, str(c.body(), "collaborator_id"));
        arr(d, "collaborators").remove(col);
        notify(c.side, str(col, "user_id"), "collab_removed", d, c.user());
        return json("result", true);
    }

    /** {form_id or quiz_id}: a collaborator leaves. */
    private Object leave(Call c) {
        JsonObject d = doc(c, c.id(), VIEWER);
        String user = c.user();
        if (role(d, user) == OWNER) throw new Fail(400, "The owner cannot leave");
        removeIf(arr(d, "collaborators"), col -> user.equalsIgnoreCase(str(col, "user_id")));
        return json("result", true);
    }

    /** {form_image_url, quiz_image_url or theme_image_url}: a deleted image leaves the caller's forms or quizzes (themes, attachments). */
    private Object removeImage(Call c) {
        String url = str(c.body(), "form_image_url", "quiz_image_url", "theme_image_url"), user = c.user();
        int changed = 0;
        for (JsonObject d : c.side.docs.values()) if (role(d, user) == OWNER && !url.isEmpty() && scrub(d, url)) changed++;
        return json("result", "success", "updated", changed);
    }

    private static boolean scrub(JsonElement e, String url) {
        boolean changed = false;
        if (e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) changed |= scrub(x, url);
        if (e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject();
            for (String k : List.copyOf(o.keySet()))
                if (o.get(k).isJsonPrimitive() && url.equals(o.get(k).getAsString())) changed |= o.remove(k) != null;
                else changed |= scrub(o.get(k), url);
        }
        return changed;
    }

    /** {page_index, limit, search_text}: questions of the caller's forms or quizzes whose title has the text, with form_title. */
    private Object searchQuestions(Call c) {
        String user = c.user(), text = str(c.body(), "search_text").trim().toLowerCase();
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject d : c.side.docs.values())
            if (role(d, user) >= VIEWER) for (JsonObject q : questions(d))
                if (!str(q, "type").equals("SECTION") && str(q, "title").toLowerCase().contains(text)) {
                    JsonObject copy = q.deepCopy();
                    copy.addProperty("form_title", title(d));
                    hits.add(copy);
                }
        return json("result", "success", "questionsData", slice(hits, c.body()));
    }

    private static List<JsonObject> slice(List<JsonObject> list, JsonObject q) {
        int limit = str(q, "limit").isEmpty() ? 50 : (int) num(q, "limit"), from = Math.min(list.size(), (int) num(q, "page_index") * limit);
        return list.subList(from, Math.min(list.size(), from + limit));
    }

    private static Object words(List<String> words) {
        JsonArray a = new JsonArray();
        words.forEach(w -> a.add(json("word", w)));
        return a;
    }

    // ---- responses and answers

    private List<JsonObject> entriesOf(Side s, String docId) {
        return s.entries.values().stream().filter(e -> docId.equals(str(e, "form_id")))
                .sorted((a, b) -> Double.compare(num(b, "submit_time"), num(a, "submit_time"))).collect(Collectors.toList());
    }

    /**
     * POST /v1/responses {form_id or quiz_id, responses}: a respondent's submission, open to all while the form or quiz
     * is active. responses is one respondent's items [{question_id, type, text, choice, choices, value, ...}] or a
     * list of respondents, each such a list or {responses, responder_email_id, form_user_data or quiz_data, submit_time}.
     */
    private Object submit(Call c) {
        String id = c.id();
        JsonObject d = c.side.docs.get(id);
        if (d == null) throw new Fail(404, "No such " + c.side.name);
        if (!bool(obj(d, "setting"), "is_active", true)) return json("result", false, "reason", "not accepting responses");
        JsonArray list = arr(c.body(), "responses");
        boolean one = list.size() > 0 && list.get(0).isJsonObject() && list.get(0).getAsJsonObject().has("question_id");
        List<JsonElement> respondents = one ? List.of(list) : list.asList();
        JsonArray ids = new JsonArray();
        for (JsonElement r : respondents) {
            JsonObject e = r.isJsonArray() ? json("responses", r) : r.getAsJsonObject().deepCopy();
            e.addProperty("_id", newId());
            e.addProperty("form_id", id);
            if (str(e, "submit_time").isEmpty()) e.addProperty("submit_time", now());
            e.addProperty("storage_used", (long) objects(arr(e, "responses")).stream().mapToDouble(i -> num(i, "fileSize")).sum());
            if (c.side == quiz) grade(d, e);
            c.side.entries.put(str(e, "_id"), e);
            ids.add(str(e, "_id"));
        }
        return json("result", true, "response_ids", ids);
    }

    /** getresponsesbypage, searchresponses, getanswersbypage, searchanswers: one page of the matching responses or answers. */
    private Object page(Call c) {
        JsonObject d = doc(c, c.id(), VIEWER);
        List<JsonObject> hits = query(d, entriesOf(c.side, str(d, "_id")), c.body());
        if (c.side == quiz)
            return json("result", "success", "answers_data", slice(hits, c.body()), "answers_count", hits.size(), "quizData", view(c.side, d));
        return json("response_data", slice(hits, c.body()), "formData", view(c.side, d), "response_count", hits.size(),
                "response_analytics", analytics(d, hits), "is_analytics_calculating", false);
    }

    /** The older clients' POST /v2/getresponses and /getanswers {form_id}: all of them at once. */
    private Object allEntries(Call c) {
        JsonObject d = doc(c, c.id(), VIEWER);
        return json("formData", view(c.side, d), "formResponses", json("_id", str(d, "_id"), "form_id", str(d, "_id"), "respondents", entriesOf(c.side, str(d, "_id"))));
    }

    /** {form_id or quiz_id, response_ids or answer_ids} (or one response_id): editors and up delete responses or answers. */
    private Object deleteEntries(Call c) {
        JsonObject d = doc(c, c.id(), EDITOR);
        Set<String> ids = strings(arr(c.body(), "response_ids", "answer_ids"));
        if (!str(c.body(), "response_id").isEmpty()) ids.add(str(c.body(), "response_id"));
        boolean removed = c.side.entries.values().removeIf(e -> ids.contains(str(e, "_id")) && str(d, "_id").equals(str(e, "form_id")));
        return json("result", removed, "user_can_save_data", true);
    }

    /** POST /v1/marks {quiz_id, answer_id, question_id, marks, is_publish}: marks given by hand; the answer's results follow. */
    private Object marks(Call c) {
        JsonObject d = doc(c, c.id(), EDITOR), e = c.side.entries.get(str(c.body(), "answer_id"));
        if (e == null || !str(d, "_id").equals(str(e, "form_id"))) throw new Fail(404, "No such answer");
        String qid = str(c.body(), "question_id");
        JsonObject item = item(e, qid);
        if (item == null) childArray(e, "responses").add(item = json("question_id", qid));
        item.addProperty("marks", whole(num(c.body(), "marks")));
        if (c.body().has("is_publish")) e.addProperty("is_publish", bool(c.body(), "is_publish", false));
        grade(d, e);
        return json("result", true);
    }

    /** GET /v2/excel?format=xlsx|csv&id=&time_zone_offset=: the responses or answers as a file. */
    private Object export(Call c) throws IOException {
        JsonObject d = doc(c, c.query.getOrDefault("id", ""), VIEWER);
        String format = c.query.getOrDefault("format", "xlsx").equalsIgnoreCase("csv") ? "csv" : "xlsx";
        byte[] bytes = Reports.export(d, entriesOf(c.side, str(d, "_id")), format, c.query.getOrDefault("time_zone_offset", ""), c.side == quiz);
        String name = (title(d).isBlank() ? str(d, "_id") : title(d)).replaceAll("[^\\w .-]", "_") + "." + format;
        return new Raw(bytes, format.equals("csv") ? "text/csv; charset=utf-8" : "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", name);
    }

    /**
     * The files respondents uploaded (items with a fileSize, their URL in text), picked by form_ids / quiz_ids or by
     * download_data / delete_data [{respondent_id or form_id or quiz_id, question_id}]. Downloads give a zip with an
     * internet shortcut per file (the files themselves stay in the media store); deletes, by the owner, drop them.
     */
    private Object files(Call c, boolean delete) throws IOException {
        String user = c.user();
        Set<String> docIds = strings(arr(c.body(), "form_ids", "quiz_ids"));
        List<JsonObject> picks = objects(arr(c.body(), "download_data", "delete_data"));
        Map<String, byte[]> found = new LinkedHashMap<>();
        int count = 0;
        for (JsonObject e : c.side.entries.values()) {
            JsonObject d = c.side.docs.get(str(e, "form_id"));
            if (d == null || role(d, user) < (delete ? OWNER : VIEWER)) continue;
            for (JsonObject item : objects(arr(e, "responses"))) {
                String qid = str(item, "question_id");
                boolean picked = docIds.contains(str(d, "_id")) || picks.stream().anyMatch(p -> qid.equals(str(p, "question_id"))
                        && (str(e, "_id").equals(str(p, "respondent_id")) || str(d, "_id").equals(str(p, "form_id", "quiz_id"))));
                if (!picked || num(item, "fileSize") <= 0) continue;
                count++;
                if (delete) {
                    removeStored(str(item, "text"));
                    item.addProperty("fileSize", 0);
                    item.addProperty("text", "");
                } else {
                    String url = str(item, "text"), name = url.substring(url.lastIndexOf('/') + 1).replaceAll("[^\\w .-]", "_");
                    found.put(title(d).replaceAll("[^\\w .-]", "_") + "/" + str(e, "_id") + "_" + qid + "_" + name + ".url",
                            ("[InternetShortcut]\r\nURL=" + url + "\r\n").getBytes(StandardCharsets.UTF_8));
                }
            }
            if (delete) e.addProperty("storage_used", (long) objects(arr(e, "responses")).stream().mapToDouble(i -> num(i, "fileSize")).sum());
        }
        return delete ? json("result", true, "deleted", count) : new Raw(zip(found), "application/zip", "files.zip");
    }

    /** Deletes an uploaded file from the storage on this machine that holds it (the local S3 stand-in), as the real server does from S3. */
    private static void removeStored(String url) throws IOException {
        URI uri = URI.create(url);
        if (!"http".equals(uri.getScheme()) || !InetAddress.getByName(uri.getHost()).isLoopbackAddress()) return;
        HttpURLConnection connection = (HttpURLConnection) uri.toURL().openConnection();
        connection.setRequestMethod("DELETE");
        connection.getResponseCode();
        connection.disconnect();
    }

    /** POST getusertotalstorage: the storage and number of responses and answers of the caller's forms and quizzes. */
    private Object usage(Call c) {
        String user = c.user();
        long storage = 0, count = 0;
        for (Side s : List.of(forms, quiz))
            for (JsonObject e : s.entries.values()) {
                JsonObject d = s.docs.get(str(e, "form_id"));
                if (d != null && role(d, user) == OWNER) {
                    storage += (long) num(e, "storage_used");
                    count++;
                }
            }
        return json("total_user_storage", storage, "total_user_response_count", count);
    }
}
