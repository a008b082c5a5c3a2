/*
 * Actions that tell the login screen to show or hide its page.
 */
package com.brivotra.invoicefinancing.ui.auth.login

sealed class LoginAction {
    object HidePage : LoginAction()
    object ShowPage : LoginAction()
}
