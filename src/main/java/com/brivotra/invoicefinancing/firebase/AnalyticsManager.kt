/*
 * Copies the signed-in customer's id, company, language and country into Crashlytics so later
 * crash reports carry them; values are read once per call, so later changes need another call.
 */
package com.brivotra.invoicefinancing.firebase

import com.brivotra.invoicefinancing.preferences.LocaleManager
import com.brivotra.invoicefinancing.preferences.LoginData
import com.brivotra.invoicefinancing.preferences.UserData
import com.google.firebase.crashlytics.FirebaseCrashlytics

fun addUserContextToCrashlytics() {
    FirebaseCrashlytics.getInstance().apply {
        setUserId(LoginData.customerId.toString())
        setCustomKey("companyName", UserData.companyName)
        setCustomKey("language", LocaleManager.language)
        setCustomKey("country", UserData.countryCode)
    }
}
