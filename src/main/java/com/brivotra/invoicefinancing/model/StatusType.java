/*
 * Enumerates 25 statuses in a fixed order; ordinal() and compareTo follow declaration order, so
 * inserting or moving a constant changes them.
 */
package com.brivotra.invoicefinancing.model;

public enum StatusType {

    NONE,
    DRAFT,
    SEND,
    PAID,
    OK,
    PROCESSING,
    INVOICED,
    ACCEPTED,
    FIRST_REMINDER,
    SECOND_REMINDER,
    THIRD_REMINDER,
    DELETED,
    CANCELLED,
    REJECTED,
    REFUNDABLE,
    TO_PAY,
    UNPAID,
    RECOVERED,
    CONTESTED,
    TWICE_PAYMENT,
    TO_RECONCILE,
    PARTIALLY,
    RECONCILED,
    TRANSFERT,
    IGNORED;
}
