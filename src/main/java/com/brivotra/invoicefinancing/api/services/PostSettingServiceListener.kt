/*
 * Callbacks for a post-setting request: success delivers PostData, and failure delivers an error
 * string.
 */
package com.brivotra.invoicefinancing.api.services

import com.brivotra.invoicefinancing.api.SaleDocumentNotFoundListener
import com.brivotra.invoicefinancing.model.PostData

interface PostSettingServiceListener : SaleDocumentNotFoundListener {
    fun onPostSetting(postData: PostData)
    fun onPostSettingFailed(errorStringRes: String)
}
