/*
 * Declares a file-private string constant matching the viewed-flags preference key.
 */
@file:JvmName("PromotingKt")

package com.brivotra.invoicefinancing.ui.promoting

private const val PROMOTING_VIEWED = "PROMOTING_VIEWED"
