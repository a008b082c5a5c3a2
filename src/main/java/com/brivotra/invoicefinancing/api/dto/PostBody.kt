/*
 * Serializable request payload pairing page counts and delivery settings with optional numbering.
 */
package com.brivotra.invoicefinancing.api.dto

import kotlinx.serialization.Serializable

@Serializable
data class PostBody(
  val pages: PagesBody,
  val settings: SettingsBody,
  val numbering: NumberingBody?
)
