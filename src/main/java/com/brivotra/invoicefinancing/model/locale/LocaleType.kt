/*
 * Names the four locale kinds, one for each LocaleObject subclass in this package.
 */
package com.brivotra.invoicefinancing.model.locale

enum class LocaleType {
    COUNTRY,
    LANGUAGE,
    LOCALITY,
    CURRENCY
}
