/*
 * Keeps a JSON map from action name to a viewed flag in an account preference string, seeding it,
 * reading it back and setting flags to true.
 */
package com.brivotra.invoicefinancing.ui.promoting

import com.brivotra.invoicefinancing.preferences.getAccountString
import com.brivotra.invoicefinancing.preferences.putAccountString
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

object PromotingViewsData {
    fun initApplicationUserData() {

        // Seeds only when the map is missing or empty, so existing flags survive repeated calls.
        if (promotingViewed.isEmpty())
            putAccountString("PROMOTING_VIEWED",
                Json.encodeToString(hashMapOf(Pair(PromotingAction.CreateAnInvoice.name, false))))
    }

    fun showPromoting(): Boolean {
        promotingViewed.forEach {
            // True as soon as any action is still unviewed; an empty map gives false.
            if (!it.value) return true
        }

        return false
    }

    val promotingViewed: MutableMap<String, Boolean>
        get() = getAccountString("PROMOTING_VIEWED")?.let {
            // Each read decodes a fresh map, so changes to it are lost unless written back as flag
            // does.
            Json.decodeFromString<MutableMap<String, Boolean>>(it)
        } ?: mutableMapOf()

    fun flagPromotingAsViewed(promotingKey: String) {
        flag(promotingKey)
    }

    private fun flag(promotingKey: String) {
        val promotingData = promotingViewed

        // Unknown keys are ignored: with {CreateAnInvoice:false}, flag("CreateAnInvoice") writes
        // {CreateAnInvoice:true}, while any other key writes nothing.
        if (promotingData.containsKey(promotingKey)) {
            promotingData[promotingKey] = true
            putAccountString("PROMOTING_VIEWED", Json.encodeToString(promotingData))
        }
    }
}
