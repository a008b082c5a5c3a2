/*
 * A stand-in for the app's backend, which can't be had here (see BackendServer): the DTO-shaping
 * helpers. They turn what the Store keeps into the JSON bodies that the app's DTOs (api/dto) decode,
 * with every key present, and make the files (PDF sketches, images) the app downloads.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import javax.imageio.ImageIO;

public final class Shapes {
    private Shapes() {
    }

    // ---- JSON and time helpers ----

    /** A JSON object from key/value pairs; null values stay as explicit nulls. */
    public static JsonObject obj(Object... keysAndValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) o.add((String) keysAndValues[i], json(keysAndValues[i + 1]));
        return o;
    }

    public static JsonArray arr(Object... items) {
        return json(List.of(items)).getAsJsonArray();
    }

    static JsonElement json(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return ((JsonElement) v).deepCopy();
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof Iterable) {
            JsonArray a = new JsonArray();
            for (Object item : (Iterable<?>) v) a.add(json(item));
            return a;
        }
        return new JsonPrimitive(v.toString());
    }

    public static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    public static double num(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
    }

    public static boolean bool(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    public static JsonObject sub(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || !e.isJsonObject() ? null : e.getAsJsonObject();
    }

    public static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ");

    /** yyyy-MM-dd'T'HH:mm:ssZ, the app's toISODate (e.g. 2026-12-17T08:00:00+0100). */
    public static String iso(OffsetDateTime t) {
        return t.format(ISO);
    }

    /** yyyy-MM-dd HH:mm:ss, for lines and the legacy (v1) timestamps. */
    public static String line(OffsetDateTime t) {
        return t.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    /** ISO-8601 with a true offset (2026-12-17T08:00:00+01:00), the app's String.toCalendar(). */
    public static String zoned(OffsetDateTime t) {
        return t.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME);
    }

    public static String zoned(LocalDate day) {
        return zoned(day.atTime(9, 0).atZone(ZoneId.systemDefault()).toOffsetDateTime());
    }

    /** A page of the items that pass the filter, newest first as given. */
    static <T> List<T> page(List<T> items, Predicate<T> filter, int offset, int limit) {
        List<T> out = new ArrayList<>();
        int skipped = 0;
        for (T item : items) {
            if (!filter.test(item)) continue;
            if (skipped++ < offset) continue;
            if (out.size() == limit) break;
            out.add(item);
        }
        return out;
    }

    static boolean contains(String value, String search) {
        return value != null && value.toLowerCase().contains(search.toLowerCase());
    }

    // ---- documents ----

    /** SingleInvoiceResponse (v3 invoice/{id}, unfreeze). */
    static JsonObject detail(Store store, Store.Company c, Store.Doc d, String files) {
        JsonObject debtor = c.debtors.get(d.debtorId()), details = sub(debtor, "debtor"), address = sub(debtor, "address");
        double[] totals = d.totals();
        JsonArray lines = new JsonArray();
        for (JsonObject l : d.lines)
            lines.add(obj("id", str(l, "id"), "createdAt", str(l, "createdAt"), "updateAt", str(l, "updatedAt"),
                    "discountRate", num(l, "discountRate"), "displayOrder", (int) num(l, "displayOrder"),
                    "description", str(l, "description"), "productCategoryId", str(l, "productCategoryId"),
                    "reference", str(l, "reference"), "quantity", num(l, "quantity"), "taxRateId", str(l, "taxRateId"),
                    "unit", str(l, "unit"), "unitPrice", num(l, "unitPrice")));
        List<JsonObject> inPayments = new ArrayList<>();
        for (JsonObject p : d.payments)
            inPayments.add(obj("id", str(p, "id"), "amount", num(p, "amount"), "date", str(p, "date"), "documentId", null));
        JsonObject body = d.body;
        JsonArray attachments = new JsonArray();
        for (String name : d.attachments) attachments.add(obj("fileName", name, "fileUrl", files + "c" + c.id + "/" + name));
        return obj("id", d.id, "updatedAt", iso(d.updatedAt), "attachments", attachments, "currency", store.currency(c, d),
                "customer", obj("addressLine1", c.addressLine1, "addressLine2", c.addressLine2, "city", c.city,
                        "countryCode", c.countryCode, "name", c.name, "postCode", c.postCode, "vatNumber", c.vatNumber),
                "customFields", new JsonArray(), "date", d.date(), "paymentDate", d.paymentDate,
                "debtor", debtor == null ? null : obj("id", str(debtor, "id"), "addressLine1", str(address, "addressLine"),
                        "addressLine2", str(address, "addressLine2"), "city", str(address, "city"),
                        "countryCode", str(address, "countryCode"), "name", str(details, "name"), "name2", str(details, "name2"),
                        "postCode", str(address, "postCode"), "reference", str(details, "reference"),
                        "vatNumber", str(details, "vatNumber")),
                "detailAmount", obj("totalAmount", totals[3], "totalNetAmount", totals[0], "totalTaxAmount", totals[2],
                        "discountRate", num(body, "discountRate"), "downPayment", num(body, "downPayment"),
                        "selectedExtraTaxes", body.get("extraTaxes"), "extraTaxes", extraTaxes(d, false), "taxReductions", extraTaxes(d, true)),
                "detailBalance", obj("balance", d.balance(), "inPayments", inPayments, "creditNotes", arr(d.creditNotes.toArray())),
                "documentType", d.type, "dueDate", d.dueDate(), "histories", d.history,
                "isValid", debtor != null && !d.lines.isEmpty(), "language", str(body, "language"), "lines", lines,
                "note", null, "number", d.number, "paymentInstruction", paymentInstruction(store, c, d),
                "paymentTerm", str(body, "paymentTerm"), "payment", payment(store, c, d),
                "sketch", files + "c" + c.id + "/sketch-" + d.id + ".pdf", "status", d.status,
                "reminderLevel", d.reminderLevel, "can", can(store, c, d), "options", body.get("options"));
    }

    /** The amounts of the surcharge sent, or of the IRPF sent (reductions), by code. */
    static JsonObject extraTaxes(Store.Doc d, boolean reductions) {
        JsonObject amounts = new JsonObject();
        d.extraTaxes().forEach((code, amount) -> {
            if (Store.IRPF.containsKey(code) == reductions) amounts.addProperty(code, amount);
        });
        return amounts;
    }

    /** The history codes the app knows, in the order of its HistoryType (History.historyStrings). */
    private static final List<String> HISTORY = List.of("none", "drafted", "mailed", "posted", "downloaded", "double_paid",
            "settled", "reminder1", "reminder2", "reminder3", "canceled", "disputed", "quote_accepted", "quote_refused",
            "financing_requested", "financed", "payment_received");

    /** InvoiceResponse, an entry of the v1 invoices and quotations lists, with its lines and history. */
    static JsonObject item(Store store, Store.Company c, Store.Doc d) {
        double[] totals = d.totals();
        // The app adds net and tax for the row's total: the tax brings the net to the document's
        // total, IRPF and surcharge included; a credit note's row is signed by the app.
        double total = d.type.equals("CN") ? -totals[3] : totals[3];
        JsonArray lines = new JsonArray(), history = new JsonArray();
        for (JsonObject l : d.lines) {
            JsonObject rate = store.taxRateById(c, str(l, "taxRateId"));
            lines.add(obj("CreationTime", str(l, "createdAt"), "LastModificationTime", str(l, "updatedAt"), "Id", str(l, "id"),
                    "DiscountRate", String.valueOf(num(l, "discountRate")), "DisplayOrder", (int) num(l, "displayOrder"),
                    "Description", str(l, "description"), "ProductId", str(l, "productId"),
                    "ProductCategoryId", str(l, "productCategoryId"), "ProductReference", str(l, "reference"),
                    "Quantity", String.valueOf(num(l, "quantity")), "TaxRateCode", str(rate, "code"), "Unit", str(l, "unit"),
                    "UnitPrice", String.valueOf(num(l, "unitPrice"))));
        }
        for (JsonObject h : d.history)
            history.add(obj("Date", line(OffsetDateTime.parse(str(h, "date"), ISO)), "Code", HISTORY.indexOf(str(h, "code")), "linkId", null));
        return obj("Id", d.id, "CreationTime", line(d.createdAt), "LastModificationTime", line(d.updatedAt),
                "DocumentType", d.type, "Number", d.number, "DebtorId", d.debtorId(),
                "DebtorName", str(sub(c.debtors.get(d.debtorId()), "debtor"), "name"), "Date", d.date(), "DueDate", d.dueDate(),
                "Currency", store.currency(c, d), "TotalNetAmount", totals[1], "TotalTaxAmount", round(total - totals[1]), "Balance", d.balance(),
                "Status", d.status, "ReminderLevel", d.reminderLevel, "Lines", lines, "History", history, "Attachments", new JsonArray());
    }

    static String structured(Store.Doc d) {
        long base = Long.parseLong(d.id) % 10_000_000_000L;
        long check = base % 97 == 0 ? 97 : base % 97;
        String s = String.format("%010d%02d", base, check);
        return "+++" + s.substring(0, 3) + "/" + s.substring(3, 7) + "/" + s.substring(7) + "+++";
    }

    static String creditorReference(Store.Doc d) {
        String base = d.id;
        int check = 98 - new BigInteger(Store.digits(base + "RF00")).mod(BigInteger.valueOf(97)).intValue();
        return "RF" + String.format("%02d", check) + base;
    }

    static String communicationType(Store.Doc d) {
        String type = str(d.paymentInstruction, "communicationType");
        return type == null ? "BE" : type;
    }

    static String communication(Store.Doc d) {
        switch (communicationType(d)) {
            case "BE": return structured(d);
            case "EU": return creditorReference(d);
            default:
                String free = str(d.paymentInstruction, "communication");
                return free == null ? d.number : free;
        }
    }

    static String instruction(Store store, Store.Company c, Store.Doc d) {
        String iban = d.paymentInstruction == null ? c.iban : str(d.paymentInstruction, "iban");
        return "Please pay " + String.format("%.2f", d.balance()) + " " + store.currency(c, d) + " to " + iban
                + " by " + d.dueDate() + " with the communication " + communication(d) + ".";
    }

    /** PaymentInstructionResponse: the invoice's own instructions, else the account's IBAN. */
    static JsonObject paymentInstruction(Store store, Store.Company c, Store.Doc d) {
        JsonObject own = d.paymentInstruction;
        return obj("iban", own == null ? c.iban : str(own, "iban"), "bic", own == null ? c.bic : str(own, "bic"),
                "communication", communication(d), "communicationComputedBE", structured(d),
                "communicationComputedEU", creditorReference(d), "communicationComputedFREE", d.number,
                "instruction", instruction(store, c, d), "communicationType", communicationType(d));
    }

    /** PaymentResponse (financing reply; its iban and bic also serve SingleInvoiceResponse.payment). */
    static JsonObject payment(Store store, Store.Company c, Store.Doc d) {
        JsonObject pi = paymentInstruction(store, c, d);
        return obj("communication", str(pi, "communication"), "communicationType", str(pi, "communicationType"),
                "communicationEditable", d.status == 10,
                "communicationComputed", obj("EU", obj("value", creditorReference(d), "label", "EU", "editable", false),
                        "FREE", obj("value", d.number, "label", "FREE", "editable", true)),
                "instructions", str(pi, "instruction"), "instructionsFormatted", str(pi, "instruction"),
                "assignement", d.financingRequested ? "This invoice is assigned to the financing of " + c.name + "." : null,
                "hidden", null, "date", d.dueDate(), "iban", str(pi, "iban"), "bic", str(pi, "bic"));
    }

    /** CanResponse: what the app may do with the document now. */
    static JsonObject can(Store store, Store.Company c, Store.Doc d) {
        boolean draft = d.status == 10, open = draft || d.status == 20;
        String mailAddress = str(sub(c.debtors.get(d.debtorId()), "debtor"), "mailAddress");
        return obj("reEdit", d.status == 20 && d.payments.isEmpty(), "delete", draft || d.type.equals("Q"),
                "editCommunication", draft, "editNumbering", d.number == null, "editPaymentInstructions", open,
                "editNotes", true, "copyTo", obj("invoice", true, "creditNote", d.type.equals("I"), "recurringInvoice", false,
                        "quotation", true, "reversal", false, "purchaseOrder", false, "deliveryForm", false),
                "send", open && d.debtorId() != null && !d.lines.isEmpty(),
                // An invoice goes by post and e-mail together when its debtor has an e-mail address, else by post alone.
                "sendAs", !d.type.equals("I") ? arr("email") : mailAddress == null || mailAddress.isBlank()
                        ? arr("email", "post") : arr("email", "postAndEmail"),
                "eInvoice", false, "preview", true,
                "email", obj("saveAsDefault", true, "editSubject", true, "editMessage", true,
                        "sendDebtorExplanation", d.financingRequested),
                "reminder", d.overdue(), "payment", obj("add", d.status == 20, "delete", !d.payments.isEmpty()));
    }

    /** FinancingResponse. */
    static JsonObject financing(Store store, Store.Company c, Store.Doc d) {
        boolean relevant = store.financingRelevant(c, d), overLimit = relevant && store.overDebtorLimit(c, d);
        String status = !relevant ? null : !c.hasContract ? "nocontract" : overLimit ? "debtorlimit"
                : d.financingRequested ? (d.status == 20 ? "financed" : "requested") : "available";
        return obj("requested", d.financingRequested, "eligible", store.eligible(c, d),
                "sent", d.financingRequested && d.status == 20, "relevant", relevant,
                "message", overLimit ? "DEBTOR_LIMIT_REACHED" : null, "tooltip", null, "waiting", d.waiting,
                "calculating", false, "status", status, "mandatory", false, "autoFinanceAll", c.autoFinanceAll,
                "debtorLimitIncrease", obj("opportunity", overLimit && !d.limitIncreaseAsked,
                        "askBeforeRaise", !c.autoFinanceAll, "askBeforeWait", true));
    }

    /** InvoiceFinancingResponse (v3 invoice/{id}/financing...). */
    static JsonObject invoiceFinancing(Store store, Store.Company c, Store.Doc d) {
        boolean valid = d.debtorId() != null && !d.lines.isEmpty();
        return obj("id", Long.parseLong(d.id), "payment", payment(store, c, d),
                "validation", obj("valid", valid, "status", valid ? "VALID" : "INVALID"), "notes", null,
                "financing", financing(store, c, d), "can", can(store, c, d));
    }

    // ---- sending ----

    /** MailInvoiceResponse: the mail the app offers to send, with the number a draft would get. */
    static JsonObject mailInvoice(Store store, Store.Company c, Store.Doc d) {
        JsonObject debtor = c.debtors.get(d.debtorId());
        return obj("from", c.owner.email, "to", str(sub(debtor, "debtor"), "mailAddress"), "cc", null,
                "subject", "Invoice " + (d.number == null ? store.prefix(d) + store.nextNumber(c, d) : d.number) + " from " + c.name,
                "body", "Hello,\n\nPlease find attached our invoice.\n" + instruction(store, c, d) + "\n\n" + c.name,
                "bcc", false, "acknowledge", false, "attachments", false, "numberAttachments", 0,
                "sendExplanation", d.financingRequested,
                "numbering", d.number == null ? obj("documentNumber", store.nextNumber(c, d), "prefix", store.prefix(d)) : null);
    }

    /** MailQuotation (v1 mail, for quotations and credit notes). */
    static JsonObject mailQuotation(Store store, Store.Company c, Store.Doc d) {
        JsonObject debtor = c.debtors.get(d.debtorId());
        String kind = d.type.equals("CN") ? "Credit note" : "Quotation";
        String to = str(sub(debtor, "debtor"), "mailAddress");
        return obj("From", c.owner.email, "To", to == null ? "" : to,
                "Subject", kind + " " + (d.number == null ? store.prefix(d) + store.nextNumber(c, d) : d.number) + " from " + c.name,
                "Body", "Hello,\n\nPlease find attached our " + kind.toLowerCase() + ".\n\n" + c.name);
    }

    /** PostSettingResponse: pages and cost of sending the invoice by post with these settings. */
    static JsonObject postSetting(Store store, Store.Company c, Store.Doc d, JsonObject settings) {
        boolean express = "EXPRESS".equals(str(settings, "send"));
        String envelope = str(settings, "envelope") == null ? "C5_6" : str(settings, "envelope");
        int pages = Math.max(1, (d.lines.size() + 19) / 20);
        double stamps = express ? 2.5 : 6.5, cost = round(stamps + 0.1 * pages + (envelope.equals("C4") ? 0.3 : 0));
        List<JsonObject> posted = new ArrayList<>();
        for (JsonObject s : d.sends) if ("posted".equals(str(s, "channel"))) posted.add(s);
        return obj("pages", obj("invoice", pages, "documents", 0, "total", pages),
                "settings", obj("attachments", bool(settings, "attachments"), "envelope", envelope, "mandatoryEnvelope", false,
                        "send", express ? "EXPRESS" : "REGISTERED", "cost", cost, "alreadySent", !posted.isEmpty(),
                        "alreadySentDate", posted.isEmpty() ? null : str(posted.get(posted.size() - 1), "date"),
                        "alreadySentCount", posted.size(), "forceRegistered", false, "realcost", cost),
                "stamps", obj("amount", c.stamps),
                "numbering", d.number == null ? obj("documentNumber", store.nextNumber(c, d), "prefix", store.prefix(d)) : null);
    }

    // ---- account, debtors, products, purchases ----

    /** UserAccount (v1 account). */
    static JsonObject account(Store.Company c) {
        Store.User u = c.owner;
        JsonObject user = obj("FirstName", u.firstName, "LastName", u.lastName, "EmailAddress", u.email,
                "PhoneNumber", u.phone, "Language", u.language);
        return obj("Company", obj("Name", c.name, "Activity", c.activity, "AddressLine1", c.addressLine1,
                        "AddressLine2", c.addressLine2, "City", c.city, "CountryCode", c.countryCode, "CurrencyCode", c.currency,
                        "PostCode", c.postCode, "TaxNumber", c.taxNumber, "VatNumber", c.vatNumber),
                "Subscription", obj("SubscriptionCode", c.subscriptionCode, "Debtors", c.debtors.size(),
                        "MaxDebtors", c.maxDebtors, "UserCount", 1,
                        "Invoicing", obj("Name", c.name, "AddressLine1", c.addressLine1, "AddressLine2", c.addressLine2,
                                "PostCode", c.postCode, "City", c.city, "CountryCode", c.countryCode)),
                "User", user, "Users", arr(user));
    }

    /** DebtorResponse, from the DebtorBody the app sent. */
    static JsonObject debtor(Store store, Store.Company c, JsonObject d) {
        JsonObject address = sub(d, "address"), contact = sub(d, "contact"), details = sub(d, "debtor"),
                export = sub(d, "accountantExport"), prefs = sub(d, "invoicePreferences");
        // The app sends the rate's id under defaultTaxRateCode and reads it back as taxRateId.
        JsonObject rate = prefs == null ? null : store.taxRateById(c, str(prefs, "defaultTaxRateCode"));
        JsonObject detailsOut = obj("name", str(details, "name"), "name2", str(details, "name2"),
                "email", str(details, "mailAddress"), "reference", str(details, "reference"),
                "vatNumber", str(details, "vatNumber"), "isAutoReminderOff", prefs != null && bool(prefs, "isAutoReminderOff"));
        return obj("id", str(d, "id"), "updatedAt", str(d, "updatedAt"),
                "address", address == null ? null : obj("addressLine1", str(address, "addressLine"),
                        "addressLine2", str(address, "addressLine2"), "city", str(address, "city"),
                        "countryCode", str(address, "countryCode"), "postCode", str(address, "postCode")),
                "accountantExport", export == null ? null : obj("accountantNumber", str(export, "accountantNumber"),
                        "accountantReference", str(export, "accountantReference")),
                "comments", str(d, "comment"),
                "contact", contact == null ? null : obj("name", str(contact, "name"), "phoneNumber", str(contact, "phoneNumber"),
                        "phoneNumber2", str(contact, "phoneNumber2")),
                "debtor", details == null ? null : detailsOut,
                "invoicePreferences", prefs == null ? null : obj("taxRateId", str(rate, "id"), "language", str(prefs, "language"),
                        "paymentTerm", str(prefs, "defaultPaymentTerm")));
    }

    /** ProductResponse, from the ProductBody the app sent. */
    static JsonObject product(Store store, Store.Company c, JsonObject p, String language) {
        JsonArray descriptions = new JsonArray();
        if (p.has("descriptions") && p.get("descriptions").isJsonArray())
            for (JsonElement text : p.getAsJsonArray("descriptions")) descriptions.add(obj("language", language, "description", text));
        JsonObject rate = store.taxRateByCode(c, str(p, "taxRateCode"));
        return obj("id", str(p, "id"), "createdAt", str(p, "createdAt"), "updatedAt", str(p, "updatedAt"), "deletedAt", null,
                "descriptions", descriptions, "productCategoryId", str(p, "productCategoryId"), "reference", str(p, "reference"),
                "taxRateId", str(rate, "id"), "unit", str(p, "unit"), "unitPrice", num(p, "unitPrice"));
    }

    /** A stored object whose "files/..." paths become absolute URLs on the TLS port. */
    static JsonObject withFiles(JsonObject o, String files) {
        JsonObject out = new JsonObject();
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            JsonElement v = e.getValue();
            if (v.isJsonPrimitive() && v.getAsString().startsWith("files/")) v = json(files + v.getAsString().substring(6));
            else if (v.isJsonArray()) {
                JsonArray a = new JsonArray();
                for (JsonElement x : v.getAsJsonArray())
                    a.add(x.isJsonPrimitive() && x.getAsString().startsWith("files/") ? json(files + x.getAsString().substring(6)) : x);
                v = a;
            }
            out.add(e.getKey(), v);
        }
        return out;
    }

    // ---- dashboard ----

    /** Dashboard (v1 dashboard): every figure computed from the stored documents, purchases and receipts. */
    static JsonObject dashboard(Store store, Store.Company c) {
        LocalDate today = LocalDate.now();
        double[] sales = new double[13], expenses = new double[13];
        double[] toReceive = new double[3], toPay = new double[3], aging = new double[5];
        for (Store.Doc d : c.docs.values()) {
            if (d.type.equals("Q") || d.status == 10) continue;
            LocalDate date = LocalDate.parse(d.date());
            if (date.getYear() == today.getYear()) sales[date.getMonthValue()] += d.totals()[1] * (d.type.equals("CN") ? -1 : 1);
            if (d.status != 20 || d.type.equals("CN")) continue;
            long late = today.toEpochDay() - LocalDate.parse(d.dueDate()).toEpochDay();
            toReceive[bucket(-late)] += d.balance();
            aging[late <= 0 ? 0 : late <= 30 ? 1 : late <= 60 ? 2 : late <= 90 ? 3 : 4] += d.balance();
        }
        Map<String, Double> byCategory = new java.util.LinkedHashMap<>();
        for (JsonObject p : c.purchases) {
            LocalDate date = LocalDate.parse(str(p, "Date"));
            if (date.getYear() == today.getYear()) {
                expenses[date.getMonthValue()] += num(p, "TotalNetAmount");
                byCategory.merge(str(p, "ExpenseCategoryId"), num(p, "TotalNetAmount"), Double::sum);
            }
            if (!bool(p, "IsPaid") && str(p, "DueDate") != null)
                toPay[bucket(LocalDate.parse(str(p, "DueDate")).toEpochDay() - today.toEpochDay())] += num(p, "Balance");
        }
        for (JsonObject r : c.receipts) {
            LocalDate date = LocalDate.parse(str(r, "Date"));
            if (date.getYear() != today.getYear()) continue;
            expenses[date.getMonthValue()] += num(r, "Price");
            byCategory.merge(str(r, "ExpenseCategoryId"), num(r, "Price"), Double::sum);
        }
        JsonArray results = new JsonArray();
        double salesYear = 0, expensesYear = 0;
        for (int m = 1; m <= 12; m++) {
            results.add(obj("Month", m, "Sales", round(sales[m]), "Expenses", round(expenses[m]), "Margin", round(sales[m] - expenses[m])));
            salesYear += sales[m];
            expensesYear += expenses[m];
        }
        List<JsonObject> lines = new ArrayList<>();
        for (JsonObject cat : c.expenseCategories) {
            double amount = byCategory.getOrDefault(str(cat, "Id"), 0.0);
            lines.add(obj("Id", str(cat, "Id"), "IsBudgetized", false, "Target", 0.0, "Amount", round(amount),
                    "Ratio", expensesYear == 0 ? 0.0 : round(amount / expensesYear), "Name", str(cat, "NameEN"), "Children", null));
        }
        JsonArray accounts = new JsonArray();
        for (JsonObject account : c.bankAccounts) {
            double balance = 0;
            String last = null;
            for (JsonObject t : c.bankTransactions) {
                if (!str(account, "id").equals(str(t, "bankAccountId"))) continue;
                balance += ("CREDIT".equals(str(t, "type")) ? 1 : -1) * num(t, "totalAmount");
                String day = str(t, "date").substring(0, 10);
                if (last == null || day.compareTo(last) > 0) last = day;
            }
            accounts.add(obj("Id", str(account, "id"), "Number", str(account, "number"), "Name", str(account, "name"),
                    "Balance", round(balance), "Date", last));
        }
        double used = store.fundingUsed(c);
        return obj("BankAccounts", obj("HasLinkedAccounts", accounts.size() > 0, "Accounts", accounts),
                "Funding", obj("Available", round(Math.max(0, c.fundingLimit - used)), "Used", used,
                        "ContractExists", c.hasContract, "HasContract", c.hasContract),
                "KeyFigures", obj("Sales", round(salesYear), "Expenses", round(expensesYear), "Margin", round(salesYear - expensesYear)),
                "Results", results,
                "Budget", obj("Sales", obj("Id", "sales", "IsBudgetized", false, "Target", 0.0, "Amount", round(salesYear), "Ratio", 0.0, "Children", null),
                        "Expenses", obj("Id", "expenses", "IsBudgetized", false, "Target", 0.0, "Amount", round(expensesYear), "Ratio", 0.0, "Children", lines),
                        "Margin", obj("Id", "margin", "IsBudgetized", false, "Target", 0.0, "Amount", round(salesYear - expensesYear), "Ratio", 0.0, "Children", null),
                        "IsBudget", false),
                "Timeline", obj("To30Days", obj("ToPay", round(toPay[0]), "ToReceive", round(toReceive[0])),
                        "Current", obj("ToPay", round(toPay[1]), "ToReceive", round(toReceive[1])),
                        "UpTo30Days", obj("ToPay", round(toPay[2]), "ToReceive", round(toReceive[2]))),
                "AmountsToReceive", obj("NotDue", round(aging[0]), "Between0And30Days", round(aging[1]),
                        "Between30And60days", round(aging[2]), "Between60And90days", round(aging[3]), "UpTo90days", round(aging[4])));
    }

    /** 0: due now or overdue, 1: due within 30 days, 2: due later. */
    private static int bucket(long daysToDue) {
        return daysToDue <= 0 ? 0 : daysToDue <= 30 ? 1 : 2;
    }

    // ---- VAT-number lookup ----

    /** The lookup's own data set: {VAT number, name, email, street, post code, city, phone}. */
    private static final String[][] VAT_REGISTER = {
            {"BE0403170701", "Brasserie du Parc", "contact@brasserieduparc.example", "Place Royale 4", "1000", "Brussels", "+3225550101"},
            {"BE0417497106", "Atelier Verhaegen", "info@verhaegen.example", "Meir 12", "2000", "Antwerpen", "+3235550102"},
            {"NL004495445B01", "Kaasmakerij De Vries", "verkoop@devries.example", "Kerkstraat 8", "1017", "Amsterdam", "+31205550103"},
            {"FR40303265045", "Librairie Moreau", "bonjour@moreau.example", "Rue de Rivoli 20", "75001", "Paris", "+33155550104"}};

    /** VatNumberResponse: the company registered under the number, or all nulls when none is. */
    static JsonObject vatNumber(String vat) {
        String wanted = vat.replaceAll("[ .]", "").toUpperCase();
        for (String[] e : VAT_REGISTER)
            if (e[0].equals(wanted))
                return obj("address", obj("addressLine1", e[3], "addressLine2", null, "city", e[5], "countryCode", e[0].substring(0, 2),
                                "postCode", e[4]), "contact", obj("phoneNumber", e[6]),
                        "debtor", obj("name", e[1], "names", null, "email", e[2], "vatNumber", e[0]));
        return obj("address", null, "contact", null, "debtor", null);
    }

    // ---- files ----

    /** A one-page PDF showing these lines. */
    static byte[] pdf(List<String> lines) {
        StringBuilder text = new StringBuilder("BT /F1 12 Tf 50 790 Td 16 TL\n");
        for (String l : lines) text.append('(').append(l.replaceAll("([()\\\\])", "\\\\$1").replaceAll("[^\\x20-\\x7e]", "?")).append(") Tj T*\n");
        text.append("ET");
        String[] objects = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 5 0 R >> >> /Contents 4 0 R >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.length; i++) {
            offsets.add(pdf.length());
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) pdf.append(String.format("%010d 00000 n \n", offset));
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    /** The PDF sketch of a document: its number, parties, lines and totals. */
    static byte[] sketch(Store store, Store.Company c, Store.Doc d) {
        JsonObject debtor = sub(c.debtors.get(d.debtorId()), "debtor");
        List<String> lines = new ArrayList<>(List.of(c.name, c.addressLine1 + ", " + c.postCode + " " + c.city, "",
                (d.type.equals("Q") ? "Quotation " : d.type.equals("CN") ? "Credit note " : "Invoice ")
                        + (d.number == null ? "(draft)" : d.number) + "   Date " + d.date() + "   Due " + d.dueDate(),
                "To: " + (debtor == null ? "-" : str(debtor, "name")), ""));
        for (JsonObject l : d.lines)
            lines.add(num(l, "quantity") + " x " + str(l, "description") + " @ " + num(l, "unitPrice"));
        double[] t = d.totals();
        lines.addAll(List.of("", "Net " + t[1] + "   VAT " + t[2] + "   Total " + t[3] + " " + store.currency(c, d)));
        return pdf(lines);
    }

    /** A small square PNG in one colour (purchase and receipt scans). */
    static byte[] png(Color color) throws IOException {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 64; x++) for (int y = 0; y < 64; y++) image.setRGB(x, y, color.getRGB());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
