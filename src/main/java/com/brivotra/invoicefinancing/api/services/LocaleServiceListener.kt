/*
 * Receives resolved locale entries and the originalLocales list passed into the request.
 */
package com.brivotra.invoicefinancing.api.services

import com.brivotra.invoicefinancing.model.locale.LocaleObject

interface LocaleServiceListener{
    fun onFetchLocaleObjects(locales: List<LocaleObject>?, originalLocales: List<LocaleObject>?)
}
