/*
 * Holds login and session state as properties backed by the account preferences. Each get reads
 * the stored value again and each set writes straight through. Keys that were never written read
 * as 0, false or an empty string.
 */
package com.brivotra.invoicefinancing.preferences

import com.brivotra.invoicefinancing.domain.model.auth.User
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

const val TOKEN = "token"

const val USER  = "USER"

const val CUSTOMER_ID  = "customerId"

const val TMP_COMPANY_NAME  = "tmpCompanyName"

const val VERIFICATION_REQUIRED  = "VerificationRequired"

const val EXPIRED_ACCOUNT  = "expiredAccount"

class LoginData {
    companion object {
        @JvmStatic
        var isExpiredAccount: Boolean
        get() = getAccountBoolean(EXPIRED_ACCOUNT)
        set(value) = putAccountBoolean(EXPIRED_ACCOUNT, value)

        /**
         * Assigning null is ignored, so the previous token stays stored until the account
         * preferences are cleared.
         */
        @JvmStatic
        var token: String?
            get() = getAccountString(TOKEN)
            set(value) {
                if (value != null) putAccountString(TOKEN, value)
            }

        var customerId: Int
            get() = getAccountInt(CUSTOMER_ID)
            set(value) = putAccountInt(CUSTOMER_ID, value)

        var tmpCompanyName: String
            get() = getAccountString(TMP_COMPANY_NAME).orEmpty()
            set(value) = putAccountString(TMP_COMPANY_NAME, value)

        /**
         * Stored as JSON and decoded on every read, so a malformed stored string makes the getter
         * throw. A null assignment is ignored, as it is for token.
         */
        var user: User?
            get() = getAccountString(USER)?.let { Json.decodeFromString<User>(it) }
            set(value) {
                if (value != null) putAccountString(USER, Json.encodeToString(value))
            }

        var flagVerificationRequired: Boolean
            get() = getAccountBoolean(VERIFICATION_REQUIRED)
            set(value) = putAccountBoolean(VERIFICATION_REQUIRED, value)
    }
}
