/*
 * Bundle and intent keys shared by the locale screens and their results.
 */
package com.brivotra.invoicefinancing.ui.locale

const val ARG_LOCALE_TYPE = "localType"

const val ARG_COUNTRY_CODE = "countryCode"

const val ARG_CODE = "code"

const val ARG_DISPLAY_NAME = "displayName"
