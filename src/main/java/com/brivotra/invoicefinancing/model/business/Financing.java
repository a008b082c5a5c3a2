package com.brivotra.invoicefinancing.model.business;

/**
 * Plain holder of a document's financing state. Every flag is independent and stored as given: no
 * setter validates its input or updates another flag, so a combination such as requested without
 * eligible is kept as is. Unset flags read false and unset strings read null.
 */
public class Financing
{
    /**
     * Financing message content.
     */
    private String message;
    /**
     * financing Tooltip.
     */
    private String tooltip;
    /**
     * The invoice financing is requested.
     */
    private boolean requested;

    /**
     * The invoice financing is eligible.
     */
    private boolean eligible;

    /**
     * Sent.
     */
    private boolean sent;
    /**
     * Relevant.
     */
    private boolean relevant;
    /**
     * Financing request is waiting.
     */
    private boolean waiting;

    /**
     * Financing status is under calculating.
     */
    private boolean calculating;

    /**
     * Status of financing.
     */
    private String status;

    /**
     * Indicate if the financing is mandatory or not
     */
    private boolean mandatory;

    /**
     * Autofinance all.
     */
    private boolean autoFinanceAll;

    /**
     * Indicates a debtor limit increase opportunity
     */
    private boolean debtorLimitIncreaseOpportunity;

    /**
     * Indicates if the debtor limit can ask before raise
     */
    private boolean debtorLimitIncreaseAskBeforeRaise;

    /**
     * Indicates if the debtor limit can ask before waiting
     */
    private boolean debtorLimitIncreaseAskBeforeWait;

    /**
     * Indicate if the financing is requested.
     *
     * @return true if the financing is requested
     */
    public boolean isRequested()
    {
        return requested;
    }

    /**
     * Set the Financing requested boolean.
     *
     * @param requested true if the financing is requested.
     */
    public void setRequested(boolean requested)
    {
        this.requested = requested;
    }

    /**
     * Indicate if the invoice elligible for financing.
     *
     * @return true if the invoice is elligible for financing.
     */
    public boolean isEligible()
    {
        return eligible;
    }

    /**
     * Set the Financing eligible state.
     *
     * @param eligible true if the invoice is eligible for financing.
     */
    public void setEligible(boolean eligible)
    {
        this.eligible = eligible;
    }

    /**
     * Indicate sent state of financing eligibility.
     *
     * @return sent state
     */
    public boolean isSent()
    {
        return sent;
    }

    /**
     * Set sent state of financing eligibility.
     *
     * @param sent sent state
     */
    public void setSent(boolean sent)
    {
        this.sent = sent;
    }

    /**
     * Indicate the financing relevant state.
     *
     * @return relevant state
     */
    public boolean isRelevant()
    {
        return relevant;
    }

    /**
     * Set the financing relevant state.
     *
     * @param relevant state to set.
     */
    public void setRelevant(boolean relevant)
    {
        this.relevant = relevant;
    }

    /**
     * Getter.
     *
     * @return message content.
     */
    public String getMessage()
    {
        return message;
    }

    /**
     * Setter.
     *
     * @param message message content.
     */
    public void setMessage(String message)
    {
        this.message = message;
    }

    /**
     * Getter.
     *
     * @return tooltip content.
     */
    public String getTooltip()
    {
        return tooltip;
    }

    /**
     * Setter.
     *
     * @param tooltip tooltip content.
     */
    public void setTooltip(String tooltip)
    {
        this.tooltip = tooltip;
    }

    /**
     * waiting and calculating are plain flags with no link to status.
     */
    public boolean isWaiting()
    {
        return waiting;
    }

    public void setWaiting(boolean waiting)
    {
        this.waiting = waiting;
    }

    public boolean isCalculating() {
        return calculating;
    }

    public void setCalculating(boolean calculating) {
        this.calculating = calculating;
    }

    /**
     * Gets {@link #status}.
     *
     * @return {@link #status}.
     */
    public String getStatus() {
        // status is free text; in this class only isDebtorLimitStatus reads it.
        return status;
    }

    /**
     * Sets {@link #status} .
     * @param status the new status value".
     */
    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Gets {@link #mandatory}.
     *
     * @return {@link #mandatory}.
     */
    public boolean isMandatory() {
        return mandatory;
    }

    /**
     * Sets {@link #mandatory} .
     *
     * @param mandatory the new mandatory value".
     */
    public void setMandatory(boolean mandatory) {
        this.mandatory = mandatory;
    }

    /**
     * Gets {@link #autoFinanceAll}.
     *
     * @return {@link #autoFinanceAll}.
     */
    public boolean isAutoFinanceAll() {
        return autoFinanceAll;
    }

    /**
     * Sets {@link #autoFinanceAll} .
     *
     * @param autoFinanceAll the new autoFinanceAll value".
     */
    public void setAutoFinanceAll(boolean autoFinanceAll) {
        this.autoFinanceAll = autoFinanceAll;
    }

    /**
     * @return the debtorLimitIncreaseOpportunity
     */
    public boolean isDebtorLimitIncreaseOpportunity() {
        return debtorLimitIncreaseOpportunity;
    }

    /**
     * @param debtorLimitIncreaseOpportunity the debtorLimitIncreaseOpportunity to set
     */
    public void setDebtorLimitIncreaseOpportunity(boolean debtorLimitIncreaseOpportunity) {
        this.debtorLimitIncreaseOpportunity = debtorLimitIncreaseOpportunity;
    }

    /**
     * @return the debtorLimitIncreaseAskBeforeRaise
     */
    public boolean isDebtorLimitIncreaseAskBeforeRaise() {
        return debtorLimitIncreaseAskBeforeRaise;
    }

    /**
     * @param debtorLimitIncreaseAskBeforeRaise the debtorLimitIncreaseAskBeforeRaise to set
     */
    public void setDebtorLimitIncreaseAskBeforeRaise(boolean debtorLimitIncreaseAskBeforeRaise) {
        this.debtorLimitIncreaseAskBeforeRaise = debtorLimitIncreaseAskBeforeRaise;
    }

    /**
     * @return the debtorLimitIncreaseAskBeforeWait
     */
    public boolean isDebtorLimitIncreaseAskBeforeWait() {
        return debtorLimitIncreaseAskBeforeWait;
    }

    /**
     * @param debtorLimitIncreaseAskBeforeWait the debtorLimitIncreaseAskBeforeWait to set
     */
    public void setDebtorLimitIncreaseAskBeforeWait(boolean debtorLimitIncreaseAskBeforeWait) {
        this.debtorLimitIncreaseAskBeforeWait = debtorLimitIncreaseAskBeforeWait;
    }

    /**
     * Indicate if the financing status is "debtorlimit" (case-insensitive).
     *
     * @return true if the financing status is "debtorlimit"
     */
    public boolean isDebtorLimitStatus()
    {
        // A null status counts as not "debtorlimit" rather than failing.
        if (this.getStatus() != null)
        {
            // Case is ignored, so "DebtorLimit" and "DEBTORLIMIT" both match, but any other
            // spelling, such as one with a separator, does not.
            return this.getStatus().equalsIgnoreCase("debtorlimit");
        }
        return false;
    }
}
