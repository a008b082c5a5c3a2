/*
 * Holds six TextWatcher objects, each of which passes only afterTextChanged to its own
 * LineEditionTextChanged method along with the edited Editable. Their beforeTextChanged and
 * onTextChanged are empty. All six share the one listener given to the constructor, and the caller
 * attaches each watcher to its input field.
 */
package com.brivotra.invoicefinancing.ui.document.line

import android.text.Editable
import android.text.TextWatcher

/**
 * The listener is captured by each watcher object rather than stored as a property, so it cannot
 * be swapped after construction.
 */
class TextWatchers(listener: LineEditionTextChanged) {
    val unitPriceWatcher = object : TextWatcher {

        override fun beforeTextChanged(
            s: CharSequence,
            start: Int,
            count: Int,
            after: Int
        ) {
        }

        override fun onTextChanged(
            s: CharSequence,
            start: Int,
            before: Int,
            count: Int
        ) {
        }

        // Runs after every edit, including text set from code, so the listener also sees values
        // filled in programmatically.
        override fun afterTextChanged(s: Editable) {
            listener.unitPriceTextChanged(s)
        }
    }

    val referenceWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable) {
            // Passes on the reference text after each change.
            listener.referenceTextChanged(s)
        }

        override fun beforeTextChanged(
            s: CharSequence,
            start: Int,
            count: Int,
            after: Int
        ) {
        }

        override fun onTextChanged(
            s: CharSequence,
            start: Int,
            before: Int,
            count: Int
        ) {
        }
    }

    val quantityWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable) {
            // Passes on the quantity text after each change; any parsing is left to the listener.
            listener.quantityTextChanged(s)
        }

        override fun beforeTextChanged(
            s: CharSequence,
            start: Int,
            count: Int,
            after: Int
        ) {
        }

        override fun onTextChanged(
            s: CharSequence,
            start: Int,
            before: Int,
            count: Int
        ) {
        }
    }

    val discountRateWatcher = object : TextWatcher {

        override fun afterTextChanged(s: Editable) {
            // Passes on the discount rate text after each change.
            listener.discountRateTextChanged(s)
        }

        override fun beforeTextChanged(
            s: CharSequence,
            start: Int,
            count: Int,
            after: Int
        ) {
        }

        override fun onTextChanged(
            s: CharSequence,
            start: Int,
            before: Int,
            count: Int
        ) {
        }
    }

    val unitTextWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable) {
            // Passes on the unit text through unitTextTextChanged, named as the listener declares
            // it.
            listener.unitTextTextChanged(s)
        }

        override fun beforeTextChanged(
            s: CharSequence,
            start: Int,
            count: Int,
            after: Int
        ) {
        }

        override fun onTextChanged(
            s: CharSequence,
            start: Int,
            before: Int,
            count: Int
        ) {
        }
    }

    val descriptionWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable) {
            // Passes on the description text after each change.
            listener.descriptionTextChanged(s)
        }

        override fun beforeTextChanged(
            s: CharSequence,
            start: Int,
            count: Int,
            after: Int
        ) {
        }

        override fun onTextChanged(
            s: CharSequence,
            start: Int,
            before: Int,
            count: Int
        ) {
        }

    }
}
