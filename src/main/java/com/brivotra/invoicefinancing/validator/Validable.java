/*
 * Contract for objects that validate themselves and report the result afterwards.
 */
package com.brivotra.invoicefinancing.validator;

public interface Validable {
    void validate();

    boolean isValid();
}
