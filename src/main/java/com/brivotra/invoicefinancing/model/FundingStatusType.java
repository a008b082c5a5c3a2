/*
 * Enumerates ten funding states, from NONE and TO_CONFIRM through PAID and CONFIRMED.
 */
package com.brivotra.invoicefinancing.model;

public enum FundingStatusType {
    NONE, TO_CONFIRM, BEING_VALIDATED, FUNDED, TWICE_PAYMENT, CANCELLED, EXPIRED, CLOSED, PAID, CONFIRMED
}
