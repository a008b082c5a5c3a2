/*
 * A stand-in for the app's backend, which can't be had here: a small working replacement that
 * serves, on loopback, every endpoint the app calls (api/services), keeping what the app sends in
 * memory (Store) and answering from it, and a plain stand-in for the sign-in service (a login page
 * and the token exchanges). Legacy v1 replies come wrapped as {"Status","Errors","response"} where
 * the app's DTO is such an envelope, v3 replies are bare JSON. Files (PDF sketches and attachments,
 * purchase and receipt images) are served over HTTPS on the TLS port, with a self-signed certificate
 * made at start. Ports: system properties backend.port (8089) and backend.tlsPort (8443).
 *
 * The account's subscription check stays in force: GET v1/account (and every other company call)
 * answers EXPIRED_ACCOUNT, as subscriptionActive() is false here; only a test subclass overrides it.
 */
package backend;

import static backend.Shapes.*;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.awt.Color;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class BackendServer {

    /** Starts the server until the process ends: see the README's start command. */
    public static void main(String[] args) throws Exception {
        BackendServer server = new BackendServer();
        server.start();
        System.out.println("Backend stand-in on http://localhost:" + server.port + "/, files on " + server.files());
    }

    public static final String KEY_PASSWORD = "changeit";
    private static KeyStore keyStore;

    public final Store store;
    public final int port = Integer.getInteger("backend.port", 8089), tlsPort = Integer.getInteger("backend.tlsPort", 8443);
    private HttpServer http;
    private HttpsServer https;
    private ExecutorService executor;
    private final List<Route> routes = new ArrayList<>();

    public BackendServer() {
        this(new Store());
    }

    public BackendServer(Store store) {
        this.store = store;
        routes();
    }

    /** The account's subscription: never active here (EXPIRED_ACCOUNT); only a test subclass may say otherwise. */
    protected boolean subscriptionActive() {
        return false;
    }

    public String files() {
        return "https://localhost:" + tlsPort + "/files/";
    }

    public void start() throws Exception {
        InetAddress loopback = InetAddress.getLoopbackAddress();
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore(), KEY_PASSWORD.toCharArray());
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keys.getKeyManagers(), null, null);
        http = HttpServer.create(new InetSocketAddress(loopback, port), 0);
        try {
            https = HttpsServer.create(new InetSocketAddress(loopback, tlsPort), 0);
        } catch (IOException e) {
            http.stop(0);
            throw e;
        }
        executor = Executors.newCachedThreadPool();
        http.createContext("/", this::handle);
        http.setExecutor(executor);
        https.setHttpsConfigurator(new HttpsConfigurator(tls));
        https.createContext("/files/", this::handle);
        https.setExecutor(executor);
        http.start();
        https.start();
    }

    public void stop() {
        if (http != null) http.stop(0);
        if (https != null) https.stop(0);
        if (executor != null) executor.shutdownNow();
    }

    /** The self-signed certificate (SAN localhost, 127.0.0.1) and its key, made once per JVM with keytool. */
    public static synchronized KeyStore keyStore() throws Exception {
        if (keyStore == null) {
            Path dir = Files.createTempDirectory("backend"), file = dir.resolve("backend.p12");
            Process keytool = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "keytool").toString(),
                    "-genkeypair", "-alias", "backend", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                    "-dname", "CN=localhost", "-ext", "SAN=dns:localhost,ip:127.0.0.1", "-keystore", file.toString(),
                    "-storetype", "PKCS12", "-storepass", KEY_PASSWORD, "-keypass", KEY_PASSWORD)
                    .redirectErrorStream(true).start();
            String output = new String(keytool.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            if (keytool.waitFor() != 0) throw new IOException("keytool failed: " + output);
            KeyStore store = KeyStore.getInstance("PKCS12");
            try (InputStream in = Files.newInputStream(file)) {
                store.load(in, KEY_PASSWORD.toCharArray());
            }
            Files.delete(file);
            Files.delete(dir);
            keyStore = store;
        }
        return keyStore;
    }

    // ---- routing ----

    /**
     * How a route answers, after the types its caller decodes: ENVELOPE wraps replies and errors in
     * the v1 envelope, WRAPPED only the replies; the others give bare replies and errors as an
     * ErrorResponse (CODE), an IntErrorResponse (INT), an ErrorResponse whose code is "HTTP_<status>"
     * (HTTP) or the status itself, e.g. "404" (STATUS), or a page (PAGE).
     */
    private enum Style { ENVELOPE, WRAPPED, CODE, INT, HTTP, STATUS, PAGE }

    private interface Handler {
        Object handle(Req r) throws Exception;
    }

    private static final class Route {
        final String method;
        final String[] pattern;
        final Style style;
        final Handler handler;

        Route(String method, String path, Style style, Handler handler) {
            this.method = method;
            this.pattern = path.split("/");
            this.style = style;
            this.handler = handler;
        }

        boolean matches(String method, String[] parts) {
            if (!this.method.equals(method) || pattern.length != parts.length) return false;
            for (int i = 0; i < parts.length; i++) if (!pattern[i].equals("*") && !pattern[i].equals(parts[i])) return false;
            return true;
        }
    }

    private static final class Req {
        final HttpExchange exchange;
        final String[] parts;
        final Map<String, String> query = new LinkedHashMap<>(), form = new LinkedHashMap<>();
        JsonObject body;
        Store.Company company;

        Req(HttpExchange exchange, String[] parts) {
            this.exchange = exchange;
            this.parts = parts;
        }

        String q(String key) {
            String value = query.get(key);
            return value == null || value.isEmpty() ? null : value;
        }

        int q(String key, int fallback) {
            String value = q(key);
            return value == null ? fallback : Integer.parseInt(value);
        }

        /** The values of the repeated query keys starting with the prefix (filter[Status][in][0], ...). */
        Set<String> values(String prefix) {
            Set<String> values = new HashSet<>();
            query.forEach((k, v) -> {
                if (k.startsWith(prefix) && !v.isEmpty()) values.add(v);
            });
            return values;
        }

        String bearer() {
            String header = exchange.getRequestHeaders().getFirst("Authorization");
            return header != null && header.startsWith("Bearer ") ? header.substring(7).trim() : null;
        }
    }

    private static final class Reply {
        final int status;
        final String type, location;
        final byte[] body;

        Reply(int status, String type, byte[] body, String location) {
            this.status = status;
            this.type = type;
            this.body = body;
            this.location = location;
        }
    }

    private static Reply reply(int status, JsonElement body) {
        return new Reply(status, "application/json; charset=utf-8",
                new GsonBuilder().serializeNulls().create().toJson(body).getBytes(StandardCharsets.UTF_8), null);
    }

    private static Reply html(String page) {
        return new Reply(200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8), null);
    }

    private static Reply redirect(String location) {
        return new Reply(302, "text/plain", new byte[0], location);
    }

    private void add(String method, String path, Style style, Handler handler) {
        routes.add(new Route(method, path, style, handler));
    }

    private void routes() {
        // Sign-in stand-in: the login page the web view shows, and the token exchanges.
        add("GET", "oauth/authorize", Style.PAGE, r -> redirect("/login?" + r.exchange.getRequestURI().getRawQuery()));
        add("GET", "login", Style.PAGE, r -> html(loginPage(r.query, null)));
        add("POST", "login", Style.PAGE, this::login);
        add("GET", "pick-user", Style.PAGE, this::pickUser);
        add("POST", "oauth/token", Style.CODE, r -> {
            Store.User user = store.redeem(str(r.body, "code"));
            if (user == null) throw new Store.Fail(400, "INVALID_GRANT");
            return obj("access_token", user.accessToken, "token_type", "Bearer", "expires_in", 3600);
        });
        add("GET", "api/accounts/current", Style.CODE, r -> {
            Store.User user = store.userByAccessToken(r.bearer());
            if (user == null) throw new Store.Fail(401, "INVALID_TOKEN");
            return obj("data", obj("verificationRequired", user.verificationRequired, "verified", user.verified));
        });
        add("POST", "v1/token", Style.CODE, r -> {
            Store.User user = store.signIn(str(r.body, "username"), str(r.body, "password"));
            if (user == null) throw new Store.Fail(401, "INVALID_CREDENTIALS");
            JsonArray tokens = new JsonArray();
            for (Store.Company c : user.companies) tokens.add(obj("id", c.id, "name", c.name, "token", c.token));
            return tokens;
        });

        // Legacy v1 API.
        add("GET", "v1/account", Style.ENVELOPE, r -> account(r.company));
        add("GET", "v1/dashboard", Style.ENVELOPE, r -> dashboard(store, r.company));
        add("GET", "v1/invoices", Style.ENVELOPE, r -> documents(r, false));
        add("GET", "v1/quotations", Style.ENVELOPE, r -> documents(r, true));
        add("POST", "v1/quotations", Style.CODE, r ->
                obj("id", store.saveDoc(r.company, null, "CN".equals(str(r.body, "documentType")) ? "CN" : "Q", r.body).id));
        add("PUT", "v1/quotations/*", Style.INT, r -> obj("id", store.saveDoc(r.company, doc(r), null, r.body).id));
        add("DELETE", "v1/quotations/*", Style.CODE, this::delete);
        add("PUT", "v1/quotations/*/accept", Style.WRAPPED, r -> answer(r, true));
        add("PUT", "v1/quotations/*/reject", Style.WRAPPED, r -> answer(r, false));
        add("GET", "v1/mail", Style.ENVELOPE, r -> mailQuotation(store, r.company, quotationOrCreditNote(r)));
        add("POST", "v1/mail", Style.ENVELOPE, r -> {
            store.send(r.company, quotationOrCreditNote(r), "mailed", mail(r.body, "To", "Subject"), null);
            return null;
        });
        add("GET", "v1/creditors", Style.ENVELOPE, r -> r.company.creditors);
        add("GET", "v1/expense-categories", Style.ENVELOPE, r -> r.company.expenseCategories);
        add("GET", "v1/purchases", Style.ENVELOPE, r -> listed(r, r.company.purchases, 20,
                p -> datedBetween(r, str(p, "Date")) && searched(r, str(p, "Number"), str(p, "CreditorName"))
                        && statusIn(r, String.valueOf((int) num(p, "Status")))));
        add("GET", "v1/receipts", Style.ENVELOPE, r -> listed(r, r.company.receipts, 20,
                p -> datedBetween(r, str(p, "Date")) && searched(r, str(p, "Supplier"), str(p, "Note"))));
        add("GET", "v1/bank-transaction/*", Style.CODE, this::bankTransactions);

        // v3 API.
        add("GET", "v3/account/preference", Style.CODE, r -> obj("currency", r.company.currency,
                "invoicePreferences", obj("iban", r.company.iban, "bic", r.company.bic, "paymentTerm", "30INV",
                        "alwaysShowQuantity", false, "alwaysHideProductReference", false),
                "quotationPreferences", obj("paymentTerm", "30INV")));
        add("POST", "v3/account/iban", Style.CODE, r -> {
            store.setAccountIban(r.company, str(r.body, "iban"), str(r.body, "bic"));
            return obj("iban", r.company.iban, "bic", r.company.bic);
        });
        add("GET", "v3/debtor", Style.CODE, r -> {
            JsonArray debtors = new JsonArray();
            for (JsonObject d : r.company.debtors.values()) debtors.add(debtor(store, r.company, d));
            return debtors;
        });
        add("GET", "v3/debtor/*", Style.INT, r -> {
            JsonObject d = r.company.debtors.get(r.parts[2]);
            if (d == null) throw new Store.Fail(404, "DEBTOR_NOT_EXIST");
            return debtor(store, r.company, d);
        });
        add("POST", "v3/debtor", Style.HTTP, r -> debtor(store, r.company, store.saveDebtor(r.company, r.body)));
        add("POST", "v3/invoice", Style.CODE, r -> obj("id", store.saveDoc(r.company, null, "I", r.body).id));
        add("GET", "v3/invoice/*", Style.CODE, r -> detail(store, r.company, doc(r), files()));
        add("PUT", "v3/invoice/*", Style.INT, r -> obj("id", store.saveDoc(r.company, doc(r), null, r.body).id));
        add("DELETE", "v3/invoice/*", Style.CODE, this::delete);
        add("PUT", "v3/invoice/*/unfreeze", Style.CODE, r -> {
            store.unfreeze(doc(r));
            return detail(store, r.company, doc(r), files());
        });
        add("POST", "v3/invoice/*/in-payment", Style.CODE, r -> {
            store.pay(r.company, doc(r), num(r.body, "amount"), str(r.body, "date"), bool(r.body, "isKeepInvoiceOpen"));
            return detail(store, r.company, doc(r), files());
        });
        add("PUT", "v3/invoice/*/payment-instruction", Style.CODE, r -> {
            store.setPaymentInstruction(doc(r), r.body);
            return paymentInstruction(store, r.company, doc(r));
        });
        add("GET", "v3/invoice/*/financing", Style.CODE, r -> invoiceFinancing(store, r.company, doc(r)));
        add("POST", "v3/invoice/*/financing", Style.CODE, r -> {
            store.toggleFinancing(r.company, doc(r));
            return invoiceFinancing(store, r.company, doc(r));
        });
        add("POST", "v3/invoice/*/financing/limit-increase/debtor", Style.CODE, r -> {
            store.raiseDebtorLimit(r.company, doc(r));
            return invoiceFinancing(store, r.company, doc(r));
        });
        add("POST", "v3/invoice/*/financing/wait-answer", Style.CODE, r -> {
            store.waitAnswer(doc(r));
            return invoiceFinancing(store, r.company, doc(r));
        });
        add("GET", "v3/invoice/*/mail", Style.INT, r -> mailInvoice(store, r.company, doc(r)));
        add("POST", "v3/invoice/*/mail", Style.CODE, r -> {
            Store.Doc d = doc(r);
            store.send(r.company, d, "mailed", mail(r.body, "to", "subject"), null);
            return arr(d.sends.get(d.sends.size() - 1));
        });
        add("POST", "v3/invoice/*/post-and-email", Style.INT, r -> {
            Store.Doc d = doc(r);
            JsonObject post = null;
            for (Map.Entry<String, JsonElement> e : r.body.entrySet())
                if (!e.getKey().equals("emailData") && e.getValue().isJsonObject() && e.getValue().getAsJsonObject().has("pages"))
                    post = e.getValue().getAsJsonObject();
            JsonObject email = sub(r.body, "emailData");
            if (post == null || email == null) throw new Store.Fail(400, "BAD_REQUEST");
            // The mail is checked before the letter is posted, so that a refusal changes nothing;
            // the two copies are one send.
            JsonObject mailed = mail(email, "to", "subject");
            store.send(r.company, d, "posted", posted(r.company, d, post), str(sub(r.body, "numbering"), "documentNumber"));
            store.record(r.company, d, "mailed", mailed);
            return arr(d.sends.get(d.sends.size() - 2), d.sends.get(d.sends.size() - 1));
        });
        add("POST", "v3/invoice/*/*/setting", Style.STATUS, r -> postSetting(store, r.company, doc(r), r.body));
        add("POST", "v3/invoice/*/*", Style.STATUS, this::sendByPost);
        add("POST", "v3/quotations/*/*", Style.STATUS, this::sendByPost);
        add("GET", "v3/product-category", Style.CODE, r -> r.company.productCategories);
        add("GET", "v3/product", Style.CODE, r -> {
            JsonArray products = new JsonArray();
            for (JsonObject p : r.company.products.values()) products.add(product(store, r.company, p, r.company.owner.language));
            return products;
        });
        add("POST", "v3/product", Style.CODE, r -> product(store, r.company, store.saveProduct(r.company, null, r.body), r.company.owner.language));
        add("PUT", "v3/product/*", Style.CODE, r -> product(store, r.company, store.saveProduct(r.company, r.parts[2], r.body), r.company.owner.language));
        add("GET", "v3/tax-rate", Style.CODE, r -> r.company.taxRates);
        add("GET", "v3/vat-number/*", Style.CODE, r -> {
            if (!r.parts[2].replaceAll("[ .]", "").toUpperCase().matches("[A-Z]{2}[0-9A-Z]{2,13}"))
                throw new Store.Fail(422, "VAT_NUMBER_INVALID");
            return vatNumber(r.parts[2]);
        });

        // Files, on the TLS port.
        add("GET", "files/*/*", Style.CODE, this::file);
    }

    // ---- handlers ----

    private Store.Doc doc(Req r) {
        return store.doc(r.company, r.parts[2]);
    }

    private Store.Doc quotationOrCreditNote(Req r) {
        Store.Doc d = store.doc(r.company, r.q("Id") == null ? "" : r.q("Id"));
        if (!d.type.equals(r.q("DocumentType"))) throw new Store.Fail(404, "INVOICE_NOT_EXIST");
        return d;
    }

    private Object delete(Req r) {
        store.deleteDoc(r.company, doc(r));
        return new JsonObject();
    }

    private Object answer(Req r, boolean accepted) {
        Store.Doc d = doc(r);
        store.answerQuotation(d, accepted);
        return arr(item(store, r.company, d));
    }

    private static JsonObject mail(JsonObject body, String to, String subject) {
        if (str(body, to) == null || str(body, to).isBlank()) throw new Store.Fail(422, "MAIL_TO_REQUIRED");
        return obj("to", str(body, to), "subject", str(body, subject));
    }

    private JsonObject posted(Store.Company c, Store.Doc d, JsonObject post) {
        JsonObject debtor = c.debtors.get(d.debtorId()), address = sub(debtor, "address");
        if (address == null || str(address, "addressLine") == null) throw new Store.Fail(422, "DEBTOR_ADDRESS_REQUIRED");
        JsonObject settings = sub(post, "settings");
        return obj("to", str(sub(debtor, "debtor"), "name") + ", " + str(address, "addressLine") + ", "
                        + str(address, "postCode") + " " + str(address, "city"),
                "cost", num(settings, "cost"), "send", str(settings, "send"), "envelope", str(settings, "envelope"));
    }

    private Object sendByPost(Req r) {
        Store.Doc d = doc(r);
        store.send(r.company, d, "posted", posted(r.company, d, r.body), str(sub(r.body, "numbering"), "documentNumber"));
        return arr(d.sends.get(d.sends.size() - 1));
    }

    private boolean datedBetween(Req r, String date) {
        String from = r.q("filter[Date][from]"), to = r.q("filter[Date][to]");
        return (from == null || date.compareTo(from) >= 0) && (to == null || date.compareTo(to) <= 0);
    }

    private boolean searched(Req r, String... fields) {
        String search = r.q("search");
        if (search == null) return true;
        for (String field : fields) if (contains(field, search)) return true;
        return false;
    }

    private boolean statusIn(Req r, String status) {
        Set<String> statuses = r.values("filter[Status]");
        return statuses.isEmpty() || statuses.contains(status);
    }

    private JsonArray listed(Req r, List<JsonObject> items, int defaultLimit, Predicate<JsonObject> filter) {
        List<JsonObject> sorted = new ArrayList<>(items);
        sorted.sort(Comparator.comparing((JsonObject o) -> str(o, "Date")).reversed());
        JsonArray out = new JsonArray();
        for (JsonObject o : page(sorted, filter, r.q("offset", 0), r.q("limit", defaultLimit))) out.add(withFiles(o, files()));
        return out;
    }

    /** The v1 invoices (invoices and credit notes) or quotations list, newest first. */
    private JsonArray documents(Req r, boolean quotations) {
        Set<String> reminders = r.values("filter[ReminderLevel]");
        List<Store.Doc> docs = new ArrayList<>(r.company.docs.values());
        docs.sort(Comparator.comparing(Store.Doc::date).thenComparing(d -> Long.parseLong(d.id)).reversed());
        JsonArray out = new JsonArray();
        for (Store.Doc d : page(docs, d -> d.type.equals("Q") == quotations && datedBetween(r, d.date())
                && statusIn(r, String.valueOf(d.status)) && (reminders.isEmpty() || reminders.contains(String.valueOf(d.reminderLevel)))
                && searched(r, d.number, str(sub(r.company.debtors.get(d.debtorId()), "debtor"), "name"),
                str(sub(r.company.debtors.get(d.debtorId()), "debtor"), "reference")), r.q("offset", 0), r.q("limit", 40)))
            out.add(item(store, r.company, d));
        return out;
    }

    /** A page of 15 transactions of one bank account, newest first. */
    private Object bankTransactions(Req r) {
        String from = r.q("start-date"), to = r.q("end-date"), search = r.q("search"), status = r.q("status");
        List<JsonObject> transactions = new ArrayList<>();
        for (JsonObject t : r.company.bankTransactions) if (r.parts[2].equals(str(t, "bankAccountId"))) transactions.add(t);
        if (transactions.isEmpty() && r.company.bankAccounts.stream().noneMatch(a -> r.parts[2].equals(str(a, "id"))))
            throw new Store.Fail(404, "BANK_ACCOUNT_NOT_EXIST");
        transactions.sort(Comparator.comparing((JsonObject t) -> str(t, "date")).reversed());
        return json(page(transactions, t -> {
            String day = str(t, "date").substring(0, 10);
            return (from == null || day.compareTo(from) >= 0) && (to == null || day.compareTo(to) <= 0)
                    && (status == null || List.of(status.split(",")).contains(str(t, "status")))
                    && (search == null || contains(str(t, "comments"), search) || contains(str(sub(t, "counterParty"), "name"), search));
        }, r.q("offset", 0), 15));
    }

    private Object file(Req r) throws IOException {
        Store.Company c = r.parts[1].matches("c\\d+") ? store.companyById(Integer.parseInt(r.parts[1].substring(1))) : null;
        String name = r.parts[2];
        if (c != null) {
            String id = name.replaceAll("^[a-z]+-|\\.[a-z]+$", "");
            if (name.startsWith("sketch-") && c.docs.containsKey(id))
                return new Reply(200, "application/pdf", sketch(store, c, c.docs.get(id)), null);
            for (Store.Doc d : c.docs.values())
                if (d.attachments.contains(name)) return new Reply(200, "application/pdf", pdf(List.of(name)), null);
            for (JsonObject p : c.purchases)
                if (name.equals("purchase-" + str(p, "Id") + ".png"))
                    return new Reply(200, "image/png", png(new Color(0xF28E2B + 0x1000 * c.purchases.indexOf(p))), null);
            for (JsonObject p : c.receipts)
                if (name.equals("receipt-" + str(p, "Id") + ".png"))
                    return new Reply(200, "image/png", png(new Color(0x4E79A7 + 0x1000 * c.receipts.indexOf(p))), null);
        }
        throw new Store.Fail(404, "FILE_NOT_FOUND");
    }

    // ---- sign-in pages ----

    private static String escape(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;");
    }

    private static String encode(String s) {
        return URLEncoder.encode(s == null ? "" : s, StandardCharsets.UTF_8);
    }

    private static String htmlPage(String title, String content) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + title + "</title></head><body><h1>" + title + "</h1>" + content + "</body></html>";
    }

    /** The login form: #email, #password and a .submit button, as the app's injected script expects. */
    private static String loginPage(Map<String, String> params, String error) {
        StringBuilder hidden = new StringBuilder();
        for (String key : new String[]{"redirect_uri", "state", "client_id"})
            hidden.append("<input type=\"hidden\" name=\"").append(key).append("\" value=\"").append(escape(params.get(key))).append("\">");
        return htmlPage("Sign in", (error == null ? "" : "<p class=\"error\">" + escape(error) + "</p>")
                + "<form method=\"post\" action=\"/login\">" + hidden
                + "<p><label>Email <input id=\"email\" name=\"email\" type=\"email\" value=\"" + escape(params.get("email")) + "\"></label></p>"
                + "<p><label>Password <input id=\"password\" name=\"password\" type=\"password\"></label></p>"
                + "<p><button class=\"submit\" type=\"submit\">Sign in</button></p></form>");
    }

    private static String callback(String redirectUri, String code, String state) {
        return redirectUri + (redirectUri.contains("?") ? "&" : "?") + "code=" + encode(code) + "&state=" + encode(state);
    }

    private Object login(Req r) {
        Store.User user = store.signIn(r.form.get("email"), r.form.get("password"));
        if (user == null) return html(loginPage(r.form, "Wrong email or password."));
        String code = store.newCode(user), redirectUri = r.form.get("redirect_uri"), state = r.form.get("state");
        if (user.companies.size() > 1)
            return redirect("/pick-user?code=" + encode(code) + "&redirect_uri=" + encode(redirectUri) + "&state=" + encode(state));
        return redirect(callback(redirectUri, code, state));
    }

    /** The company choice: one .company link per company, in a list, as the app's injected script expects. */
    private Object pickUser(Req r) {
        Store.User user = store.userByCode(r.q("code"));
        if (user == null) throw new Store.Fail(400, "INVALID_CODE");
        StringBuilder list = new StringBuilder("<ul>");
        for (Store.Company c : user.companies)
            list.append("<li><p><a class=\"company\" href=\"").append(escape(callback(r.q("redirect_uri"), r.q("code"), r.q("state"))))
                    .append("\">").append(escape(c.name)).append("</a></p></li>");
        return html(htmlPage("Choose a company", list + "</ul>"));
    }

    // ---- dispatch ----

    private void handle(HttpExchange exchange) {
        try (exchange) {
            Reply reply;
            try {
                reply = dispatch(exchange);
            } catch (Exception e) {
                reply = reply(500, obj("code", "SERVER_ERROR", "message", String.valueOf(e)));
            }
            exchange.getResponseHeaders().set("Connection", "close");
            if (reply.location != null) exchange.getResponseHeaders().set("Location", reply.location);
            exchange.getResponseHeaders().set("Content-Type", reply.type);
            exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
            if (reply.body.length > 0) exchange.getResponseBody().write(reply.body);
        } catch (IOException ignored) {
            // the client went away
        }
    }

    private Reply dispatch(HttpExchange exchange) throws Exception {
        String path = exchange.getRequestURI().getRawPath().replaceAll("^/+|/+$", "");
        String[] parts = path.split("/");
        for (int i = 0; i < parts.length; i++) parts[i] = URLDecoder.decode(parts[i], StandardCharsets.UTF_8);
        String method = exchange.getRequestMethod();
        Route route = routes.stream().filter(rt -> rt.matches(method, parts)).findFirst().orElse(null);
        boolean tls = exchange instanceof com.sun.net.httpserver.HttpsExchange;
        if (route == null || tls != parts[0].equals("files")) return reply(404, obj("code", "NOT_FOUND", "message", "NOT_FOUND"));
        Req r = new Req(exchange, parts);
        parse(exchange.getRequestURI().getRawQuery(), r.query);
        String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        if (contentType != null && contentType.contains("x-www-form-urlencoded")) parse(text, r.form);
        else if (!text.isBlank()) {
            JsonElement body = JsonParser.parseString(text);
            r.body = body.isJsonObject() ? body.getAsJsonObject() : null;
        }
        if (r.body == null) r.body = new JsonObject();
        try {
            synchronized (store) {
                if ((parts[0].equals("v1") || parts[0].equals("v3")) && !path.equals("v1/token")) {
                    r.company = store.companyByToken(r.bearer());
                    if (r.company == null) throw new Store.Fail(401, "INVALID_TOKEN");
                    if (!subscriptionActive()) throw new Store.Fail(403, "EXPIRED_ACCOUNT");
                }
                Object result = route.handler.handle(r);
                if (result instanceof Reply) return (Reply) result;
                boolean wrap = route.style == Style.ENVELOPE || route.style == Style.WRAPPED;
                return reply(200, wrap ? obj("Status", "OK", "response", result) : json(result));
            }
        } catch (Store.Fail fail) {
            return error(route.style, fail.status, fail.getMessage());
        }
    }

    /** The error body in the form the route's caller decodes. */
    private static Reply error(Style style, int status, String code) {
        switch (style) {
            case ENVELOPE:
                return reply(200, obj("Status", "ERROR", "Errors", arr(obj("code", code, "message", code)), "response", null));
            case INT:
                return reply(status, obj("number", code.startsWith("NUMBER") ? code : null, "code", status, "message", code));
            case HTTP:
                return reply(status, obj("code", "HTTP_" + status, "message", code));
            case STATUS:
                return reply(status, obj("code", String.valueOf(status), "message", code));
            case PAGE:
                return new Reply(status, "text/html; charset=utf-8", htmlPage("Error", escape(code)).getBytes(StandardCharsets.UTF_8), null);
            default:
                return reply(status, obj("code", code, "message", code));
        }
    }

    private static void parse(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }
}
