/*
 * Serializable body holding optional post settings: an attachments flag plus send and envelope
 * strings.
 */
package com.brivotra.invoicefinancing.api.dto

import kotlinx.serialization.Serializable

@Serializable
data class PostSettingBody(
    val attachments: Boolean?,
    val send: String?,
    val envelope: String?
)
