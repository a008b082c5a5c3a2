package com.brivotra.invoicefinancing.ui.send.post

import com.brivotra.invoicefinancing.model.PostData

/**
 * Callback to get the [PostData] from the [ PostFragment ]
 */
interface PostFragmentListener {
    /**
     * A null value keeps PostAndEmailActivity from calling sendByPostAndMail.
     */
    fun onPostLoad(postData: PostData?)
}
