/*
 * Represents one event in a document's history: a HistoryType, the id of the document it belongs
 * to and a Calendar time, carried between components as a Parcel. Static converters turn API text
 * or a stored ordinal into a HistoryType and fall back to HISTORY_NONE. Instance methods map the
 * type to an icon, a title string resource and a formatted date for display. generateSendHistory
 * builds a mailed event for a given document, stamped with the current time.
 */
package com.brivotra.invoicefinancing.model.business;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivotra.invoicefinancing.R;
import com.brivotra.invoicefinancing.dao.room.entity.HistoryEntity;
import com.brivotra.invoicefinancing.model.HistoryType;
import com.brivotra.invoicefinancing.util.ConversionUtils;
import com.brivotra.invoicefinancing.util.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class History extends HistoryEntity implements Parcelable
{

    /**
     * An static initialized list of strings.
     */
    private static final List<String> historyStrings = new ArrayList<>(Arrays.asList(
            "none",
            "drafted",
            "mailed",
            "posted",
            "downloaded",
            "double_paid",
            "settled",
            "reminder1",
            "reminder2",
            "reminder3",
            "canceled",
            "disputed",
            "quote_accepted",
            "quote_refused",
            "financing_requested",
            "financed",
            "payment_received",
            "debtor_confirmed",
            "direct_invoiced",
            "created_from_quote",
            "po_from_this",
            "created_from_po",
            "invoice_from_this",
            "delivery_from_this",
            "created_from_invoice",
            "created_from_delivery",
            "created_from_deleted",
            "cloned_to_deleted",
            "debtor_viewed",
            "debtor_imported",
            "debtor_accepted",
            "debtor_refused"));

    /**
     * Mapping between api history type and the cached ones.
     *
     * @param historicType : Historic data from API.
     * @return matching HistoryType value.
     */

    public static HistoryType convertHistoricType(String historicType)
    {
        HistoryType result;

        try
        {
            // The list index is used directly as a HistoryType ordinal, so the list and the enum
            // must keep the same order; e.g. "mailed" at index 2 becomes values()[2]. An unknown
            // or null string gives index -1, values()[-1] throws, and the catch returns
            // HISTORY_NONE; matching is case-sensitive.
            int index = historyStrings.indexOf(historicType);
            result = HistoryType.values()[index];
        }
        catch (Exception e)
        {
            result = HistoryType.HISTORY_NONE;
        }
        return result;
    }

    public static HistoryType convertHistoricType(int historicType)
    {
        HistoryType result;
        try
        {
            // Used for stored ordinals; a negative or out-of-range value throws and is mapped to
            // HISTORY_NONE.
            result = HistoryType.values()[historicType];
        }
        catch (Exception e)
        {
            result = HistoryType.HISTORY_NONE;
        }
        return result;
    }

    /**
     * Get the drawable resource according to the specific history event type.
     *
     * @return Drawable resource id corresponding to history event type.
     */
    public int getHistoryDrawableResource()
    {
        int drawable;
        // Groups types by icon: creation and conversion events get the draft icon, sending events
        // the send icon, double payment and refusals the error icon, reminders and disputes the
        // warning icon. Every other type, HISTORY_NONE included, falls to the ok icon, and a null
        // type makes the switch throw NullPointerException.
        switch (this.getHistoryType())
        {
            case HISTORY_DRAFTED :
            case HISTORY_CREATED_FROM_DELETED :
            case HISTORY_CLONED_TO_DELETED :
            case HISTORY_CREATED_FROM_QUOTE :
            case HISTORY_CREATED_FROM_DELIVERY :
            case HISTORY_CREATED_FROM_INVOICE :
            case HISTORY_CREATED_FROM_PO :
            case HISTORY_PO_FROM_THIS:
            case HISTORY_DELIVERY_FROM_THIS:
            case HISTORY_INVOICE_FROM_THIS:
                drawable = R.drawable.ic_history_draft;
                break;
            case HISTORY_MAILED:
            case HISTORY_POSTED:
            case HISTORY_DOWNLOADED:
            case HISTORY_FINANCING_REQUESTED :
            case HISTORY_DIRECT_INVOICED:
                drawable = R.drawable.ic_history_send;
                break;
            case HISTORY_DOUBLE_PAID:
            case HISTORY_QUOTE_REFUSED :
            case HISTORY_DEBTOR_REFUSED :
                drawable = R.drawable.ic_history_error;
                break;
            case HISTORY_FIRST_REMINDER :
            case HISTORY_SECOND_REMINDER :
            case HISTORY_THIRD_REMINDER :
            case HISTORY_DISPUTED :
                drawable = R.drawable.ic_history_warning;
                break;
            default :
                drawable = R.drawable.ic_history_ok;
        }

        return drawable;
    }

    /**
     * Get the resource string id according to the specific history event type.
     *
     * @return String resource id corresponding to history event type.
     */
    public int getHistoricStringResource()
    {
        // Matches on ordinal, so a type parsed from "reminder1" (index 7) gets
        // title_historic_reminder_1, and one from "disputed" (index 11) gets the contested title.
        // Ordinals 0, 1, 6, 17 and 19 upward have no case and fall to the draft title.
        int string;

        // Ordinals follow the order of historyStrings.
        switch (this.getHistoryType().ordinal())
        {
            case 2:
                string = R.string.title_historic_send_email;
                break;
            case 3:
                string = R.string.title_historic_send_post;
                break;
            case 4:
                string = R.string.title_historic_send_print;
                break;
            case 5:
                string = R.string.title_historic_twice_payment;
                break;
            case 7:
                string = R.string.title_historic_reminder_1;
                break;
            case 8:
                string = R.string.title_historic_reminder_2;
                break;
            case 9:
                string = R.string.title_historic_reminder_3;
                break;
            case 10:
                string = R.string.title_historic_canceled;
                break;
            case 11:
                string = R.string.title_historic_contested;
                break;
            case 12:
                string = R.string.title_historic_accepted;
                break;
            case 13:
                string = R.string.title_historic_rejected;
                break;
            case 14:
                string = R.string.title_historic_funding_request;
                break;
            case 15:
                string = R.string.title_historic_funded;
                break;
            case 16:
                string = R.string.title_historic_payment_received;
                break;
            case 18:
                string = R.string.title_historic_direct_invoice;
                break;
            default:
                string = R.string.title_historic_draft;
                break;
        }

        return string;
    }

    /**
     * Formatted date.
     */
    public String formattedDate()
    {
        // How the stored Calendar is laid out as text is left entirely to StringUtils.
        return StringUtils.formatDateToDayMonthFullYearHoursMinutes(this.getDate());
    }

    public static History generateSendHistory(long id)
    {
        // The one-argument constructor stamps the event with Calendar.getInstance(), the current
        // time in the default time zone; the id argument only sets documentId, and the event's own
        // id is not set here.
        History item = new History(HistoryType.HISTORY_MAILED);
        item.setDocumentId(id);
        return item;
    }

    public History()
    {
    }

    /**
     * Stores the given Calendar as passed; the one-argument constructor below takes the current
     * time instead.
     */
    public History(HistoryType historyType, Calendar date)
    {
        this.setHistoryType(historyType);
        this.setDate(date);
    }

    public History(HistoryType historyType)
    {
        this.setHistoryType(historyType);
        this.setDate(Calendar.getInstance());
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * Reads id, type ordinal, document id and date in the order writeToParcel writes them; the
     * ordinal indexes HistoryType.values() directly, so a value outside the enum throws here
     * instead of falling back to HISTORY_NONE as convertHistoricType does.
     */
    private History(Parcel in)
    {
        this.setId(in.readLong());
        this.setHistoryType(HistoryType.values()[in.readInt()]);
        this.setDocumentId(in.readLong());
        this.setDate(ConversionUtils.longToDate(in.readLong()));
    }

    @Override
    public void writeToParcel(Parcel out, int flags)
    {
        out.writeLong(this.getId()); // long
        // Needs a non-null history type, because ordinal() is called on it; the constructor turns
        // this int back into the type by position.
        out.writeInt(this.getHistoryType().ordinal()); // int
        out.writeLong(this.getDocumentId()); // long
        out.writeLong(ConversionUtils.dateToLong(this.getDate())); // long
    }

    public static final Creator<History> CREATOR = new Creator<History>()
    {
        public History createFromParcel(Parcel in)
        {
            return new History(in);
        }

        public History[] newArray(int size)
        {
            return new History[size];
        }
    };

}
