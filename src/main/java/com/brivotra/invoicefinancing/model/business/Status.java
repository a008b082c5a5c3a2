/*
 * Status wraps a StatusType with a checked flag for filtering. When built with Resources, it also
 * turns the type into a tinted background drawable, a localized label and a due-date line. The
 * static convertStatus overloads translate between StatusType and the server's string names, and
 * from numeric status codes plus a reminder count. Only the id, filter id, type and checked flag
 * go through a parcel, so a Status rebuilt from one has no Resources, dates or document type. The
 * display methods therefore need a Status that was created with Resources.
 */
package com.brivotra.invoicefinancing.model.business;

import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.core.content.res.ResourcesCompat;

import com.brivotra.invoicefinancing.R;
import com.brivotra.invoicefinancing.dao.room.entity.StatusEntity;
import com.brivotra.invoicefinancing.model.DocumentType;
import com.brivotra.invoicefinancing.model.StatusType;
import com.brivotra.invoicefinancing.util.ConversionUtils;
import com.brivotra.invoicefinancing.util.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class Status extends StatusEntity implements Parcelable {

    // Server names of the statuses, indexed by StatusType ordinal
    private static final List<String> statusStrings = new ArrayList<>(Arrays.asList("NONE", "DRAFT", "SEND", "PAID", "OK", "PROCESSING", "INVOICED", "ACCEPTED", "FIRST_REMINDER", "SECOND_REMINDER", "THIRD_REMINDER", "DELETED", "CANCELLED", "REJECTED", "REFUNDABLE", "TO_PAY", "UNPAID", "RECOVERED", "CONTESTED", "TWICE_PAYMENT", "TO_RECONCILE", "PARTIALLY", "RECONCILED", "TRANSFERT", "IGNORED"));

    /**
     * Every drawable, color and label method reads these Resources. The field is null unless a
     * constructor taking Resources was used.
     */
    private Resources resources;
    /**
     * These are set only by the five-argument constructor. dueDate takes part only in equals and
     * hashCode, while paymentDate also feeds getDocumentDueDateInformation.
     */
    private Calendar dueDate;
    private Calendar paymentDate;
    /**
     * Compared with DocumentType constants in getDocumentDueDateInformation. It stays zero unless
     * a constructor taking it was used.
     */
    private int documentType;

    public Status() {
    }

    /**
     * Builds a filter entry without Resources, so only the type, the checked flag and the
     * conversions work on it, not the display methods.
     */
    public Status(StatusType statusType, boolean checked) {
        super();
        setStatusType(statusType);
        setChecked(checked);
    }

    /**
     * Copies only the type and checked flag of the given status, dropping its id, filter id, dates
     * and document type, then attaches the given Resources.
     */
    public Status(Status status, Resources resources) {
        super();
        setStatusType(status.getStatusType());
        setChecked(status.isChecked());
        this.resources = resources;
    }

    public Status(StatusType statusType, Resources resources) {
        super();
        setStatusType(statusType);
        this.resources = resources;
    }

    public Status(StatusType statusType, int documentType, Resources resources) {
        super();
        setStatusType(statusType);
        this.resources = resources;
        this.documentType = documentType;
    }

    public Status(StatusType statusType, int documentType, Calendar dueDate, Calendar paymentDate, Resources resources) {
        super();
        setStatusType(statusType);
        this.documentType = documentType;
        this.dueDate = dueDate;
        this.paymentDate = paymentDate;
        this.resources = resources;
    }

    /**
     * Looks up the server name by the type's ordinal. A null type throws inside the try, and an
     * ordinal past the end of the list is caught too; both give NONE. The list order must match
     * StatusType's declaration order, or every name shifts.
     */
    public static String convertStatus(StatusType status) {
        String retVal = statusStrings.get(0);
        try {
            retVal = statusStrings.get(status.ordinal());
        } catch (Exception e) {
            // falls back to "NONE"
        }
        return retVal;
    }

    /**
     * Reverses the name lookup by taking the name's position in the list as the ordinal. An
     * unknown or null name gives index -1, whose array access throws and is caught, leaving NONE.
     * Matching is case-sensitive.
     */
    public static StatusType convertStatus(String status) {
        StatusType st = StatusType.NONE;
        try {
            int i = statusStrings.indexOf(status);
            st = StatusType.values()[i];
        } catch (Exception e) {
            // unknown status string, keep NONE
        }
        return st;
    }

    /**
     * Maps numeric status codes in steps of ten, from 10 for DRAFT up to 70 for CANCELLED. Any
     * other value, including 0, becomes NONE.
     */
    public static StatusType convertStatus(int status) {
        StatusType st;
        switch (status) {
            case 10:
                st = StatusType.DRAFT;
                break;
            case 20:
                st = StatusType.SEND;
                break;
            case 30:
                st = StatusType.PAID;
                break;
            case 40:
                st = StatusType.ACCEPTED;
                break;
            case 50:
                st = StatusType.REJECTED;
                break;
            case 60:
                st = StatusType.INVOICED;
                break;
            case 70:
                st = StatusType.CANCELLED;
                break;
            default:
                st = StatusType.NONE;
                break;
        }
        return st;
    }

    /**
     * Refines SEND by a reminder count: code 20 with reminder 2 gives SECOND_REMINDER, while
     * reminder 0 or 4 keeps SEND. Other codes ignore the reminder, so code 30 with reminder 2 is
     * still PAID.
     */
    public static StatusType convertStatus(int status, int reminder) {
        StatusType type = convertStatus(status);
        if (type == StatusType.SEND) {
            switch (reminder) {
                case 1:
                    type = StatusType.FIRST_REMINDER;
                    break;
                case 2:
                    type = StatusType.SECOND_REMINDER;
                    break;
                case 3:
                    type = StatusType.THIRD_REMINDER;
                    break;
            }
        }
        return type;
    }

    /**
     * Reads the four fields in writeToParcel's order and turns the stored ordinal back into a
     * StatusType. The remaining fields stay at their defaults.
     */
    private Status(Parcel in) {
        setId(in.readLong());
        setFilterId(in.readLong());
        setStatusType(StatusType.values()[in.readInt()]);
        setChecked(ConversionUtils.intToBoolean(in.readInt()));
    }

    public static final Creator<Status> CREATOR = new Creator<Status>() {
        @Override
        public Status createFromParcel(Parcel in) {
            return new Status(in);
        }

        @Override
        public Status[] newArray(int size) {
            return new Status[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(getId());
        dest.writeLong(getFilterId());
        dest.writeInt(getStatusType().ordinal());
        dest.writeInt(ConversionUtils.booleanToInt(isChecked()));
    }

    /**
     * Compares every field, including the Resources reference and both dates. Two statuses of the
     * same type and checked state are therefore unequal if they were built with different
     * Resources or dates.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof Status))
            return false;

        Status status = (Status) o;

        if (getId() != status.getId()) {
            return false;
        }
        if (getFilterId() != status.getFilterId()) {
            return false;
        }
        if (getStatusType() != status.getStatusType()) {
            return false;
        }
        if (isChecked() != status.isChecked()) {
            return false;
        }
        if (documentType != status.documentType) {
            return false;
        }
        if (!Objects.equals(dueDate, status.dueDate)) {
            return false;
        }
        if (!Objects.equals(paymentDate, status.paymentDate)) {
            return false;
        }
        return Objects.equals(resources, status.resources);
    }

    /**
     * Combines the same fields as equals using the usual multiply-by-31 scheme. Each long is
     * folded into an int by XORing its high 32 bits onto its low ones.
     */
    @Override
    public int hashCode() {
        int result = (int) (getId() ^ (getId() >>> 32));
        result = 31 * result + (int) (getFilterId() ^ (getFilterId() >>> 32));
        result = 31 * result + getStatusType().ordinal();
        result = 31 * result + (isChecked() ? 1 : 0);
        result = 31 * result + documentType;
        result = 31 * result + (dueDate != null ? dueDate.hashCode() : 0);
        result = 31 * result + (paymentDate != null ? paymentDate.hashCode() : 0);
        result = 31 * result + (resources != null ? resources.hashCode() : 0);
        return result;
    }

    /**
     * Tints a white rounded background by multiplying it with the status color, so white areas
     * take exactly that color. Returns null if the drawable cannot be loaded.
     */
    public Drawable getDrawableAllCorner() {
        Drawable backgroundDrawable = ResourcesCompat.getDrawable(resources, R.drawable.rounded_white_background, null);
        if (backgroundDrawable != null) {
            backgroundDrawable.setColorFilter(getStatusColor(), PorterDuff.Mode.MULTIPLY);
        }

        return backgroundDrawable;
    }

    /**
     * Applies the same tinting as getDrawableAllCorner, but to a white circle.
     */
    public Drawable getDrawableThumbnail() {
        Drawable backgroundDrawable = ResourcesCompat.getDrawable(resources, R.drawable.circle_white, null);
        if (backgroundDrawable != null) {
            backgroundDrawable.setColorFilter(getStatusColor(), PorterDuff.Mode.MULTIPLY);
        }

        return backgroundDrawable;
    }

    /**
     * Starts from gray so that types without a case, such as DELETED, REFUNDABLE and UNPAID, fall
     * back to it. Each case then picks the color for its group of types.
     */
    private int getStatusColor() {
        int color = resources.getColor(R.color.gray);
        switch (getStatusType()) {
            case NONE:
            case CANCELLED:
            case INVOICED:
            case TO_RECONCILE:
                color = resources.getColor(R.color.gray);
                break;
            case DRAFT:
            case IGNORED:
                color = resources.getColor(R.color.light_gray);
                break;
            case TO_PAY:
            case CONTESTED:
            case TWICE_PAYMENT:
            case REJECTED:
                color = resources.getColor(R.color.red);
                break;
            case FIRST_REMINDER:
            case SECOND_REMINDER:
            case THIRD_REMINDER:
                color = resources.getColor(R.color.orange);
                break;
            case RECOVERED:
                color = resources.getColor(R.color.orange_4);
                break;
            case PROCESSING:
            case SEND:
            case PARTIALLY:
                color = resources.getColor(R.color.primary);
                break;
            case OK:
            case ACCEPTED:
            case TRANSFERT:
            case PAID:
                color = resources.getColor(R.color.green);
                break;
            case RECONCILED:
                color = resources.getColor(R.color.green_2);
                break;
        }
        return color;
    }

    /**
     * Gives an empty string for NONE, DELETED, REFUNDABLE and UNPAID, and for any type without a
     * case. Both name variants below therefore also return empty text for these types.
     */
    private String getStatusName() {
        String statusName = "";
        switch (getStatusType()) {
            case NONE:
                break;
            case DRAFT:
                statusName = resources.getString(R.string.status_draft);
                break;
            case SEND:
                statusName = resources.getString(R.string.status_send);
                break;
            case PAID:
                statusName = resources.getString(R.string.status_paid);
                break;
            case OK:
                statusName = resources.getString(R.string.status_ok);
                break;
            case PROCESSING:
                statusName = resources.getString(R.string.status_processing);
                break;
            case INVOICED:
                statusName = resources.getString(R.string.status_invoices);
                break;
            case ACCEPTED:
                statusName = resources.getString(R.string.status_accepted);
                break;
            case FIRST_REMINDER:
                statusName = resources.getString(R.string.status_first_reminder);
                break;
            case SECOND_REMINDER:
                statusName = resources.getString(R.string.status_second_reminder);
                break;
            case THIRD_REMINDER:
                statusName = resources.getString(R.string.status_third_reminder);
                break;
            case DELETED:
                break;
            case CANCELLED:
                statusName = resources.getString(R.string.status_canceled);
                break;
            case REJECTED:
                statusName = resources.getString(R.string.status_rejected);
                break;
            case REFUNDABLE:
                break;
            case TO_PAY:
                statusName = resources.getString(R.string.status_to_pay);
                break;
            case UNPAID:
                break;
            case RECOVERED:
                statusName = resources.getString(R.string.status_recovery);
                break;
            case CONTESTED:
                statusName = resources.getString(R.string.status_contested);
                break;
            case TWICE_PAYMENT:
                statusName = resources.getString(R.string.status_twice_payment);
                break;
            case TO_RECONCILE:
                statusName = resources.getString(R.string.status_to_reconcile);
                break;
            case PARTIALLY:
                statusName = resources.getString(R.string.status_partially);
                break;
            case RECONCILED:
                statusName = resources.getString(R.string.status_reconciled);
                break;
            case TRANSFERT:
                statusName = resources.getString(R.string.status_transferred);
                break;
            case IGNORED:
                statusName = resources.getString(R.string.status_ignored);
                break;
        }
        return statusName;
    }

    public String getStatusNameFirstUpperCase() {
        return StringUtils.capitalizeFirstLetter(getStatusName());
    }

    /**
     * Upper-cases using the device's default locale, so the result can differ between locales, for
     * example in how the letter i is converted.
     */
    public String getStatusNameUpperCase() {
        return getStatusName().toUpperCase(Locale.getDefault());
    }

    /**
     * Starts from the due-amount label. A PAID invoice instead shows the paid-on label followed by
     * its payment date, or just the paid label when no date is set. A credit note shows an empty
     * string, and every other combination keeps the due-amount label.
     */
    public String getDocumentDueDateInformation() {
        String information = resources.getString(R.string.due_amount);

        if (documentType == DocumentType.INVOICE && getStatusType() == StatusType.PAID) {
            if (paymentDate != null) {
                String formattedDate = StringUtils.formatDateToDayMonthYearSeparateBySlash(paymentDate);
                information = (resources.getString(R.string.due_paid_on) + " " + formattedDate);
            } else {
                information = resources.getString(R.string.status_paid);
            }
        } else if (documentType == DocumentType.CREDIT_NOTE) {
            information = "";
        }
        return information;
    }
}
