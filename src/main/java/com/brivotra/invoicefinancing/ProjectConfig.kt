package com.brivotra.invoicefinancing

/**
 * Server addresses, all under the `backend_url` setting (res/values/config.xml), and the OAuth
 * sign-in parameters.
 */
object ProjectConfig {

    const val CLIENT_ID = "invoicefinancing-android"

    /** The redirect the login web view waits for (see isRedirectUrl). */
    const val REDIRECT_URI = "oauth-exampleapp://oauth-callback/exampleapp"

    val baseUrl: String
        get() = BaseApp.getContext().getString(R.string.backend_url)

    /** Legacy API: replies wrapped in {"Status", "Errors", "response"}. */
    val v1Url: String
        get() = baseUrl + "v1/"

    val v3Url: String
        get() = baseUrl + "v3/"

    fun authURI(state: String): String =
        "${baseUrl}oauth/authorize?response_type=code&client_id=$CLIENT_ID&redirect_uri=$REDIRECT_URI&state=$state"
}
