/*
 * A stand-in for the app's backend, which can't be had here (see BackendServer): its in-memory
 * store. It keeps what the app sends, per company, and applies the rules the app's screens rest on:
 * numbering and sending, payments, payment instructions, financing and debtor limits, quotation
 * answers. What the app only reads (tax rates, categories, creditors, purchases, receipts, bank
 * accounts) starts from the small data set that seed() writes for each new company.
 */
package backend;

import static backend.Shapes.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.math.BigInteger;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class Store {

    /** A refused request: the HTTP status and the error code the app reads. */
    public static class Fail extends RuntimeException {
        public final int status;

        public Fail(int status, String code) {
            super(code);
            this.status = status;
        }
    }

    public static class User {
        public final String email;
        public String password, firstName, lastName, phone, language = "en";
        public final String accessToken = UUID.randomUUID().toString();
        public boolean verificationRequired, verified = true;
        public final List<Company> companies = new ArrayList<>();

        User(String email, String password) {
            this.email = email;
            this.password = password;
        }
    }

    public static class Company {
        public final int id;
        public final String token = UUID.randomUUID().toString();
        public final User owner;
        public String name, activity = "Consulting", vatNumber, taxNumber, addressLine1, addressLine2, postCode = "1000",
                city = "Brussels", countryCode = "BE", currency = "EUR", iban, bic, subscriptionCode = "PRO";
        public int maxDebtors;
        /** stamps: the balance that sending by post draws on. */
        public double fundingLimit = 50000, debtorLimit = 10000, stamps = 50;
        public boolean hasContract = true, autoFinanceAll;
        public final Map<String, Doc> docs = new LinkedHashMap<>();
        public final Map<String, JsonObject> debtors = new LinkedHashMap<>(), products = new LinkedHashMap<>();
        public final Map<String, Double> debtorLimits = new HashMap<>();
        public final List<JsonObject> taxRates = new ArrayList<>(), productCategories = new ArrayList<>(),
                expenseCategories = new ArrayList<>(), creditors = new ArrayList<>(), purchases = new ArrayList<>(),
                receipts = new ArrayList<>(), bankAccounts = new ArrayList<>(), bankTransactions = new ArrayList<>();
        private int seq = 100;

        Company(int id, User owner, String name) {
            this.id = id;
            this.owner = owner;
            this.name = name;
        }

        public String nextId() {
            return String.valueOf(++seq);
        }
    }

    /** An invoice ("I"), credit note ("CN") or quotation ("Q"): the body the app sent, and what followed. */
    public static class Doc {
        public final String id, type;
        public int status = 10, reminderLevel;
        public String number, paymentDate;
        public JsonObject body, paymentInstruction;
        public final OffsetDateTime createdAt = now();
        public OffsetDateTime updatedAt = createdAt;
        public final List<JsonObject> lines = new ArrayList<>(), payments = new ArrayList<>(),
                history = new ArrayList<>(), sends = new ArrayList<>();
        /** Files joined to the document (names), and the credit notes reconciled with it ({id, amount, date, documentId}). */
        public final List<String> attachments = new ArrayList<>();
        public final List<JsonObject> creditNotes = new ArrayList<>();
        public boolean financingRequested, waiting, limitIncreaseAsked;

        Doc(String id, String type) {
            this.id = id;
            this.type = type;
        }

        public String debtorId() {
            return str(body, "debtorId");
        }

        public String date() {
            String date = str(body, "date");
            return date == null || !date.matches("\\d{4}-\\d{2}-\\d{2}") ? LocalDate.now().toString() : date;
        }

        /** The due date the payment term gives, as the app computes it (PaymentTerm.calculateDueDate). */
        public String dueDate() {
            String term = str(body, "paymentTerm");
            LocalDate date = LocalDate.parse(date());
            if (term == null || !term.matches("\\d+[A-Z]{3}")) return date.plusDays(30).toString();
            int days = Integer.parseInt(term.substring(0, term.length() - 3));
            switch (term.substring(term.length() - 3)) {
                case "MON": return date.plusMonths(days).toString();
                case "EOM": return date.withDayOfMonth(date.lengthOfMonth()).plusDays(days).toString();
                default: return date.plusDays(days).toString();
            }
        }

        /** {net before the global discount, net after it, tax, total}, as Invoice.calculateTotals does. */
        public double[] totals() {
            double[] sums = sums();
            double total = sums[1] + sums[2];
            for (Map.Entry<String, Double> extra : extraTaxes(sums).entrySet())
                total += IRPF.containsKey(extra.getKey()) ? -extra.getValue() : extra.getValue();
            return new double[]{round(sums[0]), round(sums[1]), round(sums[2]), round(type.equals("CN") ? -total : total)};
        }

        /** {net, net after the global discount, tax, the equivalence surcharge on that net}. */
        private double[] sums() {
            JsonObject options = sub(body, "options");
            boolean vatIncluded = options != null && bool(options, "showAmountsVatIncluded");
            double discount = num(body, "discountRate"), net = 0, tax = 0, surcharge = 0;
            for (JsonObject line : lines) {
                double price = num(line, "quantity") * num(line, "unitPrice");
                price -= num(line, "discountRate") * price;
                double rate = num(line, "taxRateValue"), lineNet = vatIncluded ? price / (1 + rate) : price;
                net += lineNet;
                tax += vatIncluded ? price - lineNet : price * rate;
                surcharge += lineNet * num(line, "surcharge");
            }
            return new double[]{net, net * (1 - discount), tax * (1 - discount), surcharge * (1 - discount)};
        }

        /**
         * The amount of each known code sent in extraTaxes, as the app's ExtraTax (the surcharge on
         * each rate's net) and TaxReduction (the IRPF on the net) work it out; the IRPF is taken off
         * the total.
         */
        public Map<String, Double> extraTaxes() {
            return extraTaxes(sums());
        }

        private Map<String, Double> extraTaxes(double[] sums) {
            Map<String, Double> amounts = new LinkedHashMap<>();
            JsonElement codes = body.get("extraTaxes");
            if (codes == null || !codes.isJsonArray()) return amounts;
            for (JsonElement code : codes.getAsJsonArray()) {
                if (code.getAsString().equals(SURCHARGE)) amounts.put(SURCHARGE, round(sums[3]));
                if (IRPF.containsKey(code.getAsString())) amounts.put(code.getAsString(), round(sums[1] * IRPF.get(code.getAsString())));
            }
            return amounts;
        }

        public double paid() {
            return payments.stream().mapToDouble(p -> num(p, "amount")).sum();
        }

        public double balance() {
            return round(totals()[3] - num(body, "downPayment") - paid());
        }

        public boolean overdue() {
            return status == 20 && LocalDate.parse(dueDate()).isBefore(LocalDate.now());
        }

        void log(String code, String text) {
            history.add(obj("code", code, "date", iso(now()), "text", text));
        }
    }

    /** The Spanish equivalence surcharge: the code the app sends, and the share each Spanish VAT rate adds (TaxRate.getRecargo). */
    public static final String SURCHARGE = "ES_RECARGO_DE_EQUIVALENCIA";
    static final Map<String, Double> SURCHARGES = Map.of("ESVAT21", 0.052, "ESVAT10", 0.014, "ESVAT4", 0.005);
    /** The IRPF withholdings the app offers (TaxReduction.getIRPFS). */
    static final Map<String, Double> IRPF = Map.of("ES_IRPF_1", 0.01, "ES_IRPF_2", 0.02, "ES_IRPF_7", 0.07, "ES_IRPF_15", 0.15);

    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, User> codes = new HashMap<>();
    private int companySeq;

    static OffsetDateTime now() {
        return OffsetDateTime.now().truncatedTo(ChronoUnit.SECONDS);
    }

    // ---- sign-in ----

    /**
     * The user signing in with this email: made on first sight with one company, then held to the
     * password given that first time (null when it doesn't match).
     */
    public User signIn(String email, String password) {
        if (email == null || email.isBlank() || password == null || password.isEmpty()) return null;
        User user = users.get(email.toLowerCase());
        if (user == null) {
            user = new User(email.toLowerCase(), password);
            String local = email.replaceAll("@.*", "");
            user.firstName = Character.toUpperCase(local.charAt(0)) + local.substring(1);
            user.lastName = "";
            users.put(user.email, user);
            addCompany(user, user.firstName + " Company");
        }
        return user.password.equals(password) ? user : null;
    }

    /** A company in Belgium, or in Spain with Spanish VAT rates for a user whose e-mail address ends in ".es". */
    public Company addCompany(User user, String name) {
        Company company = new Company(++companySeq, user, name);
        if (user.email.endsWith(".es")) {
            company.countryCode = "ES";
            company.postCode = "28013";
            company.city = "Madrid";
            company.vatNumber = String.format("ESB%08d", 10000000 + company.id * 7919);
            company.addressLine1 = "Calle Mayor " + company.id;
            company.iban = iban("ES", String.format("21000418%012d", company.id));
            company.bic = "CAIXESBB";
        } else {
            company.vatNumber = String.format("BE0%09d", 100000000 + company.id * 7919);
            company.addressLine1 = "Rue de la Loi " + company.id;
            company.iban = iban("BE", String.format("%012d", 310000000000L + company.id));
            company.bic = "BBRUBEBB";
        }
        user.companies.add(company);
        seed(company);
        return company;
    }

    public String newCode(User user) {
        String code = UUID.randomUUID().toString();
        codes.put(code, user);
        return code;
    }

    /** The user an authorisation code was issued to; a code serves once. */
    public User redeem(String code) {
        return code == null ? null : codes.remove(code);
    }

    /** The user an authorisation code was issued to, leaving the code unused. */
    public User userByCode(String code) {
        return code == null ? null : codes.get(code);
    }

    public Company companyById(int id) {
        for (User user : users.values())
            for (Company company : user.companies) if (company.id == id) return company;
        return null;
    }

    public User userByAccessToken(String token) {
        return users.values().stream().filter(u -> u.accessToken.equals(token)).findFirst().orElse(null);
    }

    public Company companyByToken(String token) {
        for (User user : users.values())
            for (Company company : user.companies) if (company.token.equals(token)) return company;
        return null;
    }

    // ---- documents ----

    public Doc doc(Company c, String id) {
        Doc doc = c.docs.get(id);
        if (doc == null) throw new Fail(404, "INVOICE_NOT_EXIST");
        return doc;
    }

    /** Creates (doc null) or updates a document from an InvoiceBody; only drafts, and quotations still unanswered, change. */
    public Doc saveDoc(Company c, Doc doc, String type, JsonObject body) {
        String debtorId = str(body, "debtorId");
        if (debtorId != null && !c.debtors.containsKey(debtorId)) throw new Fail(422, "DEBTOR_NOT_EXIST");
        if (doc != null && !(doc.status == 10 || doc.type.equals("Q") && doc.status == 20))
            throw new Fail(409, "DOCUMENT_LOCKED");
        if (doc == null) {
            doc = new Doc(c.nextId(), type);
            c.docs.put(doc.id, doc);
            doc.log("drafted", "Created");
        }
        Map<String, JsonObject> old = new HashMap<>();
        doc.lines.forEach(line -> old.put(str(line, "id"), line));
        doc.lines.clear();
        JsonArray lines = body.has("lines") && body.get("lines").isJsonArray() ? body.getAsJsonArray("lines") : new JsonArray();
        for (JsonElement element : lines) {
            JsonObject line = element.getAsJsonObject().deepCopy();
            if (num(line, "toDelete") == 1) continue;
            JsonObject previous = old.get(str(line, "id")), rate = taxRateById(c, str(line, "taxRateId"));
            line.addProperty("surcharge", rate == null ? 0 : SURCHARGES.getOrDefault(str(rate, "code"), 0.0));
            if (previous == null) line.addProperty("id", c.nextId());
            line.addProperty("createdAt", previous == null ? line(now()) : str(previous, "createdAt"));
            line.addProperty("updatedAt", line(now()));
            doc.lines.add(line);
        }
        body = body.deepCopy();
        body.remove("lines");
        doc.body = body;
        doc.updatedAt = now();
        return doc;
    }

    public void deleteDoc(Company c, Doc doc) {
        if (!doc.type.equals("Q") && doc.status != 10) throw new Fail(409, "DOCUMENT_NOT_DELETABLE");
        c.docs.remove(doc.id);
    }

    /** A sent invoice with no payment goes back to draft, so that it can be edited again. */
    public void unfreeze(Doc doc) {
        if (doc.status != 20 || !doc.payments.isEmpty()) throw new Fail(409, "DOCUMENT_NOT_UNFREEZABLE");
        doc.status = 10;
        doc.updatedAt = now();
    }

    public String prefix(Doc doc) {
        return doc.type + LocalDate.parse(doc.date()).getYear() + "-";
    }

    /** The next free number after the highest one of this type and prefix. */
    public String nextNumber(Company c, Doc doc) {
        String prefix = prefix(doc);
        int max = c.docs.values().stream().filter(d -> d.number != null && d.number.startsWith(prefix))
                .mapToInt(d -> Integer.parseInt(d.number.substring(prefix.length()))).max().orElse(0);
        return String.format("%04d", max + 1);
    }

    /**
     * Records a send (channel "mailed" or "posted") against the document: a draft gets its number
     * (the one asked for, or the next) and becomes sent; sending an overdue invoice again is a
     * reminder.
     */
    public void send(Company c, Doc doc, String channel, JsonObject details, String documentNumber) {
        if (doc.lines.isEmpty()) throw new Fail(422, "NO_LINE");
        if (doc.debtorId() == null) throw new Fail(422, "DEBTOR_NOT_EXIST");
        if (doc.status != 10 && doc.status != 20) throw new Fail(409, "DOCUMENT_NOT_SENDABLE");
        if (doc.number == null) {
            String number = documentNumber == null ? nextNumber(c, doc) : documentNumber;
            if (!number.matches("\\d{1,9}")) throw new Fail(422, "NUMBER_INVALID");
            String full = prefix(doc) + String.format("%04d", Integer.parseInt(number));
            if (c.docs.values().stream().anyMatch(d -> full.equals(d.number))) throw new Fail(422, "NUMBER_ALREADY_USED");
            doc.number = full;
        }
        String to = details.has("to") ? str(details, "to") : "post";
        if (doc.status == 10) {
            doc.status = 20;
        } else if (doc.type.equals("I") && doc.overdue() && doc.reminderLevel < 3) {
            doc.reminderLevel++;
            doc.log("reminder" + doc.reminderLevel, "Reminder " + doc.reminderLevel + " to " + to);
        }
        record(c, doc, channel, details);
    }

    /** A copy of a document going out by a channel, logged and kept with its sends. */
    public void record(Company c, Doc doc, String channel, JsonObject details) {
        String to = details.has("to") ? str(details, "to") : "post";
        doc.log(channel, (channel.equals("mailed") ? "Sent by email to " : "Sent by post to ") + to);
        if (channel.equals("posted")) c.stamps = round(c.stamps - num(details, "cost"));
        details.addProperty("channel", channel);
        details.addProperty("date", line(now()));
        doc.sends.add(details);
        doc.waiting = false;
        doc.updatedAt = now();
    }

    /** An in-payment: the invoice is paid once nothing is left, or when it is not kept open. */
    public void pay(Company c, Doc doc, double amount, String date, boolean keepOpen) {
        if (amount <= 0) throw new Fail(422, "AMOUNT_INVALID");
        if (doc.status != 20) throw new Fail(409, "DOCUMENT_NOT_PAYABLE");
        String day = date == null || !date.matches("\\d{4}-\\d{2}-\\d{2}") ? LocalDate.now().toString() : date;
        doc.payments.add(obj("id", c.nextId(), "amount", round(amount), "date", day));
        doc.log("payment_received", "Payment of " + round(amount) + " " + currency(c, doc));
        if (!keepOpen || doc.balance() <= 0.005) {
            doc.status = 30;
            doc.paymentDate = day;
            doc.log("settled", "Paid");
        }
        JsonObject debtor = c.debtors.get(doc.debtorId());
        JsonObject account = c.bankAccounts.get(0);
        c.bankTransactions.add(obj("totalAmount", round(amount), "reconciledAmount", round(amount),
                "comments", "Payment " + doc.number, "date", zoned(LocalDate.parse(day)), "id", c.nextId(),
                "isFundingTransaction", false, "account", obj("name", str(account, "name"), "bankAccount", str(account, "number")),
                "counterParty", obj("name", debtor == null ? null : str(sub(debtor, "debtor"), "name"), "bankAccount", null),
                "status", "RECONCILED", "type", "CREDIT", "bankAccountId", str(account, "id")));
        doc.updatedAt = now();
    }

    public String currency(Company c, Doc doc) {
        String currency = str(doc.body, "currency");
        return currency == null || currency.isBlank() ? c.currency : currency.toUpperCase();
    }

    public void setPaymentInstruction(Doc doc, JsonObject body) {
        String iban = str(body, "iban");
        if (iban != null && !iban.isBlank() && !validIban(iban)) throw new Fail(422, "IBAN_INVALID");
        if (doc.status != 10 && doc.status != 20) throw new Fail(409, "DOCUMENT_LOCKED");
        doc.paymentInstruction = body.deepCopy();
        if (iban != null) doc.paymentInstruction.addProperty("iban", iban.replace(" ", "").toUpperCase());
        doc.updatedAt = now();
    }

    public void setAccountIban(Company c, String iban, String bic) {
        if (iban == null || !validIban(iban)) throw new Fail(422, "IBAN_INVALID");
        c.iban = iban.replace(" ", "").toUpperCase();
        c.bic = bic;
        c.bankAccounts.get(0).addProperty("number", c.iban);
    }

    public void answerQuotation(Doc doc, boolean accepted) {
        if (!doc.type.equals("Q")) throw new Fail(404, "QUOTATION_NOT_EXIST");
        if (doc.status != 10 && doc.status != 20) throw new Fail(409, "QUOTATION_ALREADY_ANSWERED");
        doc.status = accepted ? 40 : 50;
        doc.log(accepted ? "quote_accepted" : "quote_refused", accepted ? "Accepted" : "Refused");
        doc.updatedAt = now();
    }

    // ---- financing ----

    public boolean financingRelevant(Company c, Doc doc) {
        return doc.type.equals("I") && doc.status != 30 && doc.status != 70;
    }

    public boolean eligible(Company c, Doc doc) {
        return financingRelevant(c, doc) && c.hasContract && doc.debtorId() != null && doc.totals()[3] > 0 && doc.status <= 20;
    }

    /** What the debtor owes on the other invoices asked to be financed. */
    public double exposure(Company c, Doc doc) {
        return c.docs.values().stream().filter(d -> d != doc && d.financingRequested && d.status != 30
                && doc.debtorId() != null && doc.debtorId().equals(d.debtorId())).mapToDouble(d -> d.totals()[3]).sum();
    }

    public double debtorLimit(Company c, String debtorId) {
        return c.debtorLimits.getOrDefault(debtorId, c.debtorLimit);
    }

    public boolean overDebtorLimit(Company c, Doc doc) {
        return doc.debtorId() != null && exposure(c, doc) + doc.totals()[3] > debtorLimit(c, doc.debtorId());
    }

    /** Money used by the financed (sent, unpaid) invoices. */
    public double fundingUsed(Company c) {
        return round(c.docs.values().stream().filter(d -> d.financingRequested && d.status == 20)
                .mapToDouble(d -> d.totals()[3]).sum());
    }

    /** Whether the funding left covers this invoice, so that the debtor's limit can rise to it. */
    public boolean limitCanRise(Company c, Doc doc) {
        return doc.totals()[3] <= c.fundingLimit - fundingUsed(c);
    }

    /**
     * Switches the financing request of the invoice on or off. Over the debtor's limit, asking for it
     * needs a raise of that limit, so it is refused when the funding left can't cover one.
     */
    public void toggleFinancing(Company c, Doc doc) {
        if (!doc.financingRequested && !eligible(c, doc)) throw new Fail(422, "INVOICE_NOT_ELIGIBLE");
        if (!doc.financingRequested && overDebtorLimit(c, doc) && !limitCanRise(c, doc)) throw new Fail(422, "DEBTOR_LIMIT_REACHED");
        doc.financingRequested = !doc.financingRequested;
        doc.waiting = false;
        if (doc.financingRequested) doc.log("financing_requested", "Financing requested");
        doc.updatedAt = now();
    }

    /** Raises the debtor's limit to cover this invoice, as far as the funding limit allows. */
    public void raiseDebtorLimit(Company c, Doc doc) {
        if (!overDebtorLimit(c, doc)) throw new Fail(409, "DEBTOR_LIMIT_NOT_REACHED");
        if (!limitCanRise(c, doc)) throw new Fail(422, "DEBTOR_LIMIT_REACHED");
        doc.limitIncreaseAsked = true;
        c.debtorLimits.put(doc.debtorId(), Math.ceil((exposure(c, doc) + doc.totals()[3]) / 1000) * 1000);
        doc.waiting = false;
    }

    /** The invoice waits for the answer on its financing: it goes back to draft meanwhile. */
    public void waitAnswer(Doc doc) {
        if (!doc.financingRequested) throw new Fail(409, "FINANCING_NOT_REQUESTED");
        doc.waiting = true;
        if (doc.status == 20 && doc.payments.isEmpty()) doc.status = 10;
        doc.updatedAt = now();
    }

    // ---- debtors and products ----

    /** Stores a DebtorBody: a new debtor, or the one with the same reference. */
    public JsonObject saveDebtor(Company c, JsonObject body) {
        JsonObject details = sub(body, "debtor");
        String name = str(details, "name"), reference = str(details, "reference");
        if (name == null || name.isBlank()) throw new Fail(422, "NAME_REQUIRED");
        JsonObject debtor = reference == null || reference.isBlank() ? null : c.debtors.values().stream()
                .filter(d -> reference.equals(str(sub(d, "debtor"), "reference"))).findFirst().orElse(null);
        if (debtor == null && c.maxDebtors > 0 && c.debtors.size() >= c.maxDebtors) throw new Fail(422, "DEBTOR_LIMIT_REACHED");
        String id = debtor == null ? c.nextId() : str(debtor, "id");
        debtor = body.deepCopy();
        debtor.addProperty("id", id);
        debtor.addProperty("updatedAt", iso(now()));
        c.debtors.put(id, debtor);
        return debtor;
    }

    public JsonObject saveProduct(Company c, String id, JsonObject body) {
        if (str(body, "reference") == null || str(body, "reference").isBlank()) throw new Fail(422, "REFERENCE_REQUIRED");
        JsonObject previous = id == null ? null : c.products.get(id);
        if (id != null && previous == null) throw new Fail(404, "PRODUCT_NOT_EXIST");
        JsonObject product = body.deepCopy();
        product.addProperty("id", id == null ? c.nextId() : id);
        product.addProperty("createdAt", previous == null ? zoned(now()) : str(previous, "createdAt"));
        product.addProperty("updatedAt", zoned(now()));
        c.products.put(str(product, "id"), product);
        return product;
    }

    public JsonObject taxRateByCode(Company c, String code) {
        return c.taxRates.stream().filter(t -> str(t, "code").equals(code)).findFirst().orElse(null);
    }

    public JsonObject taxRateById(Company c, String id) {
        return c.taxRates.stream().filter(t -> str(t, "id").equals(id)).findFirst().orElse(null);
    }

    // ---- helpers ----

    /** ISO 13616 check: the country and check digits moved to the end, taken mod 97, give 1. */
    public static boolean validIban(String iban) {
        String s = iban.replace(" ", "").toUpperCase();
        if (!s.matches("[A-Z]{2}\\d{2}[A-Z0-9]{8,30}")) return false;
        return new BigInteger(digits(s.substring(4) + s.substring(0, 4))).mod(BigInteger.valueOf(97)).intValue() == 1;
    }

    static String iban(String country, String bban) {
        int check = 98 - new BigInteger(digits(bban + country + "00")).mod(BigInteger.valueOf(97)).intValue();
        return country + String.format("%02d", check) + bban;
    }

    static String digits(String s) {
        StringBuilder out = new StringBuilder();
        for (char ch : s.toCharArray()) out.append(Character.isDigit(ch) ? String.valueOf(ch) : String.valueOf(ch - 'A' + 10));
        return out.toString();
    }

    /** The small data set a new company starts with, for what the app only reads. */
    void seed(Company c) {
        String[][] rates = c.countryCode.equals("ES") ? new String[][]{{"ESVAT21", "0.21"}, {"ESVAT10", "0.10"}, {"ESVAT4", "0.04"}}
                : new String[][]{{"VAT21", "0.21"}, {"VAT12", "0.12"}, {"VAT6", "0.06"}, {"VAT0", "0.0"}};
        for (String[] rate : rates)
            c.taxRates.add(obj("id", c.nextId(), "code", rate[0], "value", Double.parseDouble(rate[1]),
                    "description", Math.round(Double.parseDouble(rate[1]) * 100) + "%"));
        for (String name : new String[]{"Services", "Goods"})
            c.productCategories.add(obj("id", c.nextId(), "createdAt", iso(now()), "description", name));
        String[][] categories = {{"Office supplies", "Fournitures", "Kantoorbenodigdheden", "604000", "#4E79A7"},
                {"Travel", "Voyages", "Reizen", "613000", "#F28E2B"}, {"Software", "Logiciels", "Software", "611000", "#59A14F"}};
        for (String[] cat : categories)
            c.expenseCategories.add(obj("CreationTime", line(now()), "LastModificationTime", line(now()), "Id", c.nextId(),
                    "ExpenseAccount", cat[3], "NameFR", cat[1], "NameEN", cat[0], "NameNL", cat[2], "NameDE", cat[0],
                    "NameES", cat[0], "NameCA", cat[0], "ParentId", null, "Thumbnail", null, "BackgroundColor", cat[4]));
        String[][] creditors = {{"Paperworks Ltd", "BE0411222333", "orders@paperworks.example", "Avenue Louise 10"},
                {"Rail Travel", "BE0444555666", "billing@railtravel.example", "Rue du Midi 3"}};
        for (String[] cr : creditors)
            c.creditors.add(obj("Id", c.nextId(), "CreationTime", line(now()), "LastModificationTime", line(now()),
                    "ExpenseCategoryId", str(c.expenseCategories.get(c.creditors.size()), "Id"), "Reference", "S" + (c.creditors.size() + 1),
                    "Name", cr[0], "ContactPerson", null, "EmailAddress", cr[2], "PhoneNumber1", null, "PhoneNumber2", null,
                    "AddressLine1", cr[3], "AddressLine2", null, "PostCode", "1050", "City", "Brussels", "CountryCode", "BE",
                    "VatNumber", cr[1], "IBAN", iban("BE", String.format("%012d", 550000000000L + c.creditors.size())),
                    "BIC", "GEBABEBB", "Comments", null));
        LocalDate today = LocalDate.now();
        Object[][] purchases = {{0, 0, 240.0, 40, true}, {1, 1, 86.5, 12, false}, {0, 2, 49.0, 3, false}};
        for (Object[] p : purchases) {
            JsonObject creditor = c.creditors.get((int) p[0]);
            LocalDate date = today.minusDays((int) p[3]);
            double net = (double) p[2];
            boolean paid = (boolean) p[4];
            String id = c.nextId();
            c.purchases.add(obj("Id", id, "CreationTime", line(now()), "LastModificationTime", line(now()), "Balance", paid ? 0.0 : round(net * 1.21),
                    "BIC", str(creditor, "BIC"), "IBAN", str(creditor, "IBAN"), "CreditorId", str(creditor, "Id"),
                    "CreditorName", str(creditor, "Name"), "Currency", c.currency, "Date", date.toString(),
                    "DueDate", date.plusDays(30).toString(), "DocumentType", "I", "DocumentNumber", Integer.parseInt(id),
                    "Number", "P-" + id, "InvoiceId", null, "NetAmount1", net, "NetAmount2", null, "NetAmount3", null,
                    "TaxAmount1", round(net * 0.21), "TaxAmount2", null, "TaxAmount3", null, "TotalNetAmount", net,
                    "TotalTaxAmount", round(net * 0.21), "PaymentDate", paid ? date.plusDays(5).toString() : null,
                    "PaymentCommunication", null, "ExpenseCategoryId", str(c.expenseCategories.get((int) p[1]), "Id"),
                    "IsPaid", paid, "Status", paid ? 30 : 20, "PageCount", 1.0,
                    "Attachments", arr("files/c" + c.id + "/purchase-" + id + ".png")));
        }
        // Statuses among those the receipts list shows by default (OK, PROCESSING, REJECTED).
        Object[][] receipts = {{"Station cafe", 12.4, 8, 1, "OK"}, {"Copy shop", 23.0, 20, 0, "PROCESSING"}};
        for (Object[] r : receipts) {
            String id = c.nextId();
            c.receipts.add(obj("CreationTime", line(now()), "LastModificationTime", line(now()), "Id", id,
                    "AppReceiptId", Long.parseLong(id), "Date", today.minusDays((int) r[2]).toString(), "Currency", c.currency,
                    "Price", r[1], "UserPrice", r[1], "Note", null, "Supplier", r[0], "IsRefundable", false, "Status", r[4],
                    "ExpenseCategoryId", str(c.expenseCategories.get((int) r[3]), "Id"),
                    "Image", "files/c" + c.id + "/receipt-" + id + ".png", "Annex", null));
        }
        c.bankAccounts.add(obj("id", c.nextId(), "name", "Current account", "number", c.iban));
        JsonObject paid = c.purchases.get(0);
        Object[][] transactions = {{5000.0, 60, "Opening balance", null, "CREDIT", "RECONCILED"},
                {num(paid, "TotalNetAmount") + num(paid, "TotalTaxAmount"), 35, "Invoice " + str(paid, "Number"),
                        str(paid, "CreditorName"), "DEBIT", "RECONCILED"},
                {250.0, 2, "Transfer", "Unknown sender", "CREDIT", "TO_RECONCILE"}};
        for (Object[] t : transactions)
            c.bankTransactions.add(obj("totalAmount", round((double) t[0]),
                    "reconciledAmount", t[5].equals("RECONCILED") ? round((double) t[0]) : 0.0, "comments", t[2],
                    "date", zoned(today.minusDays((int) t[1])), "id", c.nextId(), "isFundingTransaction", false,
                    "account", obj("name", "Current account", "bankAccount", c.iban),
                    "counterParty", obj("name", t[3], "bankAccount", null), "status", t[5], "type", t[4],
                    "bankAccountId", str(c.bankAccounts.get(0), "id")));
    }
}
