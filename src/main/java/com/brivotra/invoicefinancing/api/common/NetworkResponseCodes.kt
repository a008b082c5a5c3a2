/*
 * Module-internal constants: integer HTTP status codes, from success through client errors, plus
 * two string error codes for an expired account and an invalid token.
 */
package com.brivotra.invoicefinancing.api.common

internal const val STATUS_OK: Int = 200
internal const val STATUS_ACCEPTED: Int = 202

internal const val STATUS_BAD_REQUEST: Int = 400
internal const val STATUS_FORBIDDEN: Int = 403
internal const val STATUS_NOT_FOUND: Int = 404
internal const val STATUS_CONFLICT: Int = 409
internal const val STATUS_NOT_PROCESSABLE_ENTITY: Int = 422
internal const val STATUS_TOKEN_INVALID: Int = 498



internal const val EXPIRED_ACCOUNT_CODE = "EXPIRED_ACCOUNT"
internal const val INVALID_TOKEN_CODE = "INVALID_TOKEN"
