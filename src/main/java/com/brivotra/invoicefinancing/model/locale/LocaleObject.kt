/*
 * Base class holding a code and a display label that subclasses fill in their init blocks.
 */
package com.brivotra.invoicefinancing.model.locale

import java.io.Serializable

abstract class LocaleObject(open val code: String) : Serializable {
    var localized: String? = null
}
