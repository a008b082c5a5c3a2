package com.brivotra.invoicefinancing.ui.promoting

/**
 * Enum that defines the list of possible actions the user can take when displaying a promoting
 *
 * Note : The name of these actions will be used as keys for the datastore.
 */
enum class PromotingAction {
    /**
     * The name is a stored key, so renaming an entry makes valueOf fail on flags stored under the
     * old name.
     */
    CreateAnInvoice,
}
