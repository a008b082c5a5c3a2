/*
 * Bundles an image, the view that will show it, and an image type.
 */
package com.brivotra.invoicefinancing.imageLoader.model

import com.brivotra.invoicefinancing.imageLoader.view.ImageLoaderView

data class PhotoToLoad(val imageModel: ImageModel, val imageLoaderView: ImageLoaderView, val imageType: Int)
