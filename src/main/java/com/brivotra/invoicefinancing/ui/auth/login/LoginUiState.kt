/*
 * Login screen states: initial, page shown or hidden, and success, failure, expired-account or
 * invalid-token outcomes.
 */
package com.brivotra.invoicefinancing.ui.auth.login

sealed class LoginUiState {
    object ShowPage : LoginUiState()
    object LoginFailed : LoginUiState()
    object LoginSuccessful : LoginUiState()
    object HidePage : LoginUiState()
    object AccountExpired : LoginUiState()
    object InvalidToken : LoginUiState()
    object StartState: LoginUiState()
}
