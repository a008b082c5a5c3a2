/*
 * Package-private contract for single checks that return pass or fail.
 */
package com.brivotra.invoicefinancing.validator;

interface Validation {
    boolean validate();
}
