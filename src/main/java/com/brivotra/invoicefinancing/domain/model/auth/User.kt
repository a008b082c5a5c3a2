/*
 * Serializable user with id, name and token; defaultUser builds one with id 0, the default name
 * and the given token.
 */
package com.brivotra.invoicefinancing.domain.model.auth

import kotlinx.serialization.Serializable

const val DEFAULT_NAME = "Acme"

@Serializable
data class User(
    var id: Long,
    var name: String,
    var token: String
)

fun defaultUser(token: String) = User(
    id = 0L,
    name = DEFAULT_NAME,
    token = token
)
