/*
 * Defines status constants and the serializable dashboard envelope with optional errors and
 * payload.
 */
@file:JvmMultifileClass
@file:JvmName("DashboardResponseKt")

package com.brivotra.invoicefinancing.api.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

const val OK = "OK"
const val ERROR = "ERROR"

/**
 * JSON keys are capitalized Status and Errors, while response keeps its lowercase property name.
 */
@Serializable
data class DashboardResponse(
    @SerialName("Status")
    val status: String,
    @SerialName("Errors")
    val errors: List<ErrorResponse>? = null,
    val response: Dashboard? = null
)
