/*
 * Lists the three communication types BE, EU and FREE.
 */
package com.brivotra.invoicefinancing.model;

public enum CommunicationType {
    BE, EU, FREE
}
