/*
 * Carries settings and cost figures as a kotlinx.serialization data class; alreadySentDate is its
 * only nullable field.
 */
package com.brivotra.invoicefinancing.api.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The realCost property maps to the serialized key realcost, and every other property keeps its
 * Kotlin name as its key.
 */
@Serializable
data class SettingsResponse(
    val attachments: Boolean,
    val envelope: String,
    val mandatoryEnvelope: Boolean,
    val send: String,
    val cost: Double,
    val alreadySent: Boolean,
    val alreadySentDate: String?,
    val alreadySentCount: Int,
    val forceRegistered: Boolean,
    @SerialName("realcost") val realCost: Double,
)
