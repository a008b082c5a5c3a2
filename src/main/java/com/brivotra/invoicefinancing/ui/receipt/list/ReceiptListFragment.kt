/*
 * Declares a file-private constant that holds the "receipt_created" text.
 */
package com.brivotra.invoicefinancing.ui.receipt.list

private const val CREATION = "receipt_created"
