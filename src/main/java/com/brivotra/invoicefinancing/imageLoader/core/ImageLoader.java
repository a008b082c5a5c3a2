/*
 * Loads full-size images and thumbnails into ImageLoaderViews, using a memory cache, files on the
 * device, the gallery and finally a network download. displaysImage records which model each view
 * currently shows and serves a memory-cache hit at once. On a miss it submits a PhotosLoader to a
 * thread pool. The loader searches the sources in order, updates the model's paths and posts a
 * BitmapDisplay through the Handler, which sets the model's status and switches the view between
 * progress, image and error. Both runnables check the view-to-model map first and stop if the view
 * has since been bound to another model.
 */
package com.brivotra.invoicefinancing.imageLoader.core;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Handler;

import com.brivotra.invoicefinancing.R;
import com.brivotra.invoicefinancing.api.common.connection.ConnexionResponse;
import com.brivotra.invoicefinancing.api.common.connection.InternetConnexionRequest;
import com.brivotra.invoicefinancing.api.common.connection.SimpleInternetConnexionRequest;
import com.brivotra.invoicefinancing.imageLoader.cache.FileCache;
import com.brivotra.invoicefinancing.imageLoader.cache.MemoryCache;
import com.brivotra.invoicefinancing.imageLoader.model.ImageModel;
import com.brivotra.invoicefinancing.imageLoader.model.PhotoToLoad;
import com.brivotra.invoicefinancing.imageLoader.view.ErrorDisplayable;
import com.brivotra.invoicefinancing.imageLoader.view.ImageDisplayable;
import com.brivotra.invoicefinancing.imageLoader.view.ImageLoaderView;
import com.brivotra.invoicefinancing.imageLoader.view.ProgressDisplayable;
import com.brivotra.invoicefinancing.util.file.InternalFileUtils;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ImageLoader {

    /**
     * Selects which of the model's paths keys the memory cache and whether PhotosLoader fetches a
     * full image or a thumbnail.
     */
    private static final int FULL_IMAGE_TYPE = 1;
    private static final int THUMBNAIL_IMAGE_TYPE = 0;
    private static ImageLoader _instance;
    /**
     * Placeholder drawable shown while an image is loading on views that have no progress bar.
     */
    private static final int backgroundId = R.drawable.button_white_selector;
    private final Activity activity;
    /**
     * Maps each view to the model it was last asked to show. The weak keys let the map drop views
     * that are no longer referenced elsewhere, and the synchronized wrapper allows access from the
     * pool threads and the UI thread.
     */
    private final Map<ImageLoaderView, ImageModel> imageLoaderViewsVisible = Collections.synchronizedMap(new WeakHashMap<ImageLoaderView, ImageModel>());
    private final ExecutorService executorService;
    private MemoryCache memoryCache;
    private Handler handler;
    private InternetConnexionRequest connexionRequest;

    public ImageLoader(Activity activity, boolean displayImages) {
        this.activity = activity;
        if (memoryCache == null) {
            memoryCache = new MemoryCache();
        }
        // At most 10 loads run at once, and further tasks wait in the executor's queue.
        executorService = Executors.newFixedThreadPool(10);
        if (displayImages) {
            // A no-argument Handler binds to the constructing thread's Looper. That thread is
            // where every BitmapDisplay runs.
            handler = new Handler();
        }
    }

    /**
     * Lazily created singleton. Once it exists, the activity and displayImages arguments of later
     * calls are ignored.
     */
    public static ImageLoader getInstance(Activity activity, boolean displayImages) {
        if (_instance == null) {
            _instance = new ImageLoader(activity, displayImages);
        }
        return _instance;
    }

    public void displaysImage(ImageModel mImageModel, ImageLoaderView iv) {
        displaysImage(mImageModel, iv, FULL_IMAGE_TYPE);
    }

    public void displaysThumbnailImage(ImageModel mImageModel, ImageLoaderView iv) {
        displaysImage(mImageModel, iv, THUMBNAIL_IMAGE_TYPE);
    }

    private void displaysImage(ImageModel mImageModel, ImageLoaderView iv, int fullImage) {
        // The view is rebound to this model before anything else, so any load still running for
        // the view's previous model sees the change and does not draw over it.
        addsImageLoaderView(iv, mImageModel);
        Bitmap bmp;
        if (fullImage == FULL_IMAGE_TYPE) {
            bmp = memoryCache.get(mImageModel.getFullImagePath());
        } else {
            bmp = memoryCache.get(mImageModel.getThumbImagePath());
        }
        if (bmp != null) {
            // Views with a progress bar get the cached bitmap through a posted BitmapDisplay,
            // which also marks the model COMPLETE. Other views are updated at once on the calling
            // thread, and their model status is left unchanged.
            if (iv instanceof ProgressDisplayable) {
                BitmapDisplay bd = new BitmapDisplay(bmp, new PhotoToLoad(mImageModel, iv, fullImage), false);
                handler.post(bd);
            } else if (iv instanceof ImageDisplayable) {
                ((ImageDisplayable) iv).showImageBitmap(bmp);
            } else {
                iv.getImageView().setImageBitmap(bmp);
            }
        } else {
            // On a miss the background load is queued and the view is switched to loading. For a
            // ProgressDisplayable this goes through a BitmapDisplay with a null bitmap and no
            // error, which marks the model LOADING and shows the progress bar.
            addsToPhotoToLoadQueue(mImageModel, iv, fullImage);
            if (iv instanceof ProgressDisplayable) {
                BitmapDisplay bd = new BitmapDisplay(null, new PhotoToLoad(mImageModel, iv, fullImage), false);
                handler.post(bd);
            } else if (iv instanceof ImageDisplayable) {
                ((ImageDisplayable) iv).showImageResource(backgroundId);
            }
        }
    }

    /**
     * Submits a background task that loads the image.
     */
    private void addsToPhotoToLoadQueue(ImageModel mImageModel, ImageLoaderView iv, int fullImage) {
        PhotoToLoad p = new PhotoToLoad(mImageModel, iv, fullImage);
        executorService.submit(new PhotosLoader(p));
    }

    public void clearCache() {
        memoryCache.clear();
    }

    private void addsImageLoaderView(ImageLoaderView iv, ImageModel mImageModel) {
        imageLoaderViewsVisible.put(iv, mImageModel);
    }

    /**
     * Compares by reference. If the view now maps to a different model, or is no longer in the map
     * because get returned null, the pending work is stale. For example, when a view is reused for
     * model B while A is downloading, A's result is discarded.
     */
    boolean isImageLoaderViewNotVisible(PhotoToLoad photoToLoad) {
        ImageModel mImageModel = imageLoaderViewsVisible.get(photoToLoad.getImageLoaderView());
        // Check if the view is now bound to a different ImageModel.
        return mImageModel != photoToLoad.getImageModel();
    }

    /**
     * Optional. If none is set, PhotosLoader creates a SimpleInternetConnexionRequest the first
     * time it needs the network.
     */
    public void setConnexionRequest(InternetConnexionRequest connexionRequest) {
        this.connexionRequest = connexionRequest;
    }

    //Used to display bitmap in the UI thread
    class BitmapDisplay implements Runnable {

        private final Bitmap bitmap;
        private final PhotoToLoad photoToLoad;
        private final boolean hasError;

        public BitmapDisplay(Bitmap b, PhotoToLoad p, boolean error) {
            this.bitmap = b;
            this.photoToLoad = p;
            this.hasError = error;
        }

        @Override
        public void run() {
            // The view may have been rebound between posting and running, so the check is repeated
            // on the UI thread.
            if (isImageLoaderViewNotVisible(photoToLoad)) {
                return;
            }
            // Error results change only views that can show an error. For those, the model is
            // marked ERROR, which lets a tap in ImageLoaderFragment trigger a retry.
            if (hasError) {
                if (photoToLoad.getImageLoaderView() instanceof ErrorDisplayable) {
                    // Error status
                    photoToLoad.getImageModel().setStatus(ImageModel.ERROR);
                    ((ErrorDisplayable) photoToLoad.getImageLoaderView()).showError();
                }
            } else {
                // A non-null bitmap means success and a null bitmap without the error flag means
                // still loading, so one runnable handles all three states.
                if (bitmap != null) {
                    // Loaded status
                    photoToLoad.getImageModel().setStatus(ImageModel.COMPLETE);
                    //Set image in the ui.
                    // Check if the view can show the image itself.
                    if (photoToLoad.getImageLoaderView() instanceof ImageDisplayable) {
                        ((ImageDisplayable) photoToLoad.getImageLoaderView()).showImageBitmap(bitmap);
                    } else {
                        photoToLoad.getImageLoaderView().getImageView().setImageBitmap(bitmap);
                    }
                } else {
                    // Loading status
                    photoToLoad.getImageModel().setStatus(ImageModel.LOADING);
                    // Show progress if the view supports it, otherwise a placeholder.
                    if (photoToLoad.getImageLoaderView() instanceof ProgressDisplayable) {
                        ((ProgressDisplayable) photoToLoad.getImageLoaderView()).showProgressBar();
                    } else if (photoToLoad.getImageLoaderView() instanceof ImageDisplayable) {
                        ((ImageDisplayable) photoToLoad.getImageLoaderView()).showImageResource(backgroundId);
                    } else {
                        photoToLoad.getImageLoaderView().getImageView().setImageResource(backgroundId);
                    }
                }
            }
        }
    }


    class PhotosLoader implements Runnable {

        final PhotoToLoad photoToLoad;

        PhotosLoader(PhotoToLoad photoToLoad) {
            this.photoToLoad = photoToLoad;
        }

        @Override
        public void run() {
            try {
                // Checked before the slow work so a view that was rebound while the task waited in
                // the queue costs no disk or network access.
                if (isImageLoaderViewNotVisible(photoToLoad)) {
                    return;
                }
                Bitmap bmp = null;
                // Load image from cache, gallery or web url
                switch (photoToLoad.getImageType()) {
                    case THUMBNAIL_IMAGE_TYPE:
                        bmp = getThumbnailImage();
                        break;
                    case FULL_IMAGE_TYPE:
                        bmp = getFullImage();
                        break;
                }
                // Caching bitmap
                if (photoToLoad.getImageType() == FULL_IMAGE_TYPE) {
                    memoryCache.put(photoToLoad.getImageModel().getFullImagePath(), bmp);
                } else {
                    memoryCache.put(photoToLoad.getImageModel().getThumbImagePath(), bmp);
                }
                // A second check after loading, which can take long enough for the view to be
                // rebound to another model.
                if (isImageLoaderViewNotVisible(photoToLoad)) {
                    return;
                }

                // Displays bitmap in the UI Thread
                BitmapDisplay bd = new BitmapDisplay(bmp, photoToLoad, bmp == null);
                handler.post(bd);
            } catch (Throwable th) {
                // On failure the error state is posted, so the view does not stay in the loading state.
                th.printStackTrace();
                // Any exception or error, including out-of-memory while decoding, still ends with
                // an error display for this view.
                handler.post(new BitmapDisplay(null, photoToLoad, true));
            }
        }

        /**
         * Tries the file cache by display name, then the gallery thumbnail for the full path, then
         * a download. The gallery step also records the gallery's thumbnail path on the model,
         * even when no bitmap comes back.
         */
        private Bitmap getThumbnailImage() {
            ImageModel mImageModel = photoToLoad.getImageModel();
            Bitmap bmp = FileCache.getThumbnailImage(activity, mImageModel.getImageDisplayName());
            if (bmp == null) {
                if (mImageModel.getFullImagePath() != null) {
                    bmp = GalleryFetcher.getThumbnail(activity, mImageModel.getFullImagePath());
                    mImageModel.setThumbImagePath(GalleryFetcher.getThumbnailPath(activity, mImageModel.getFullImagePath()));
                }
                if (bmp == null) {
                    // The request object is created lazily and then kept, so later loads reuse it.
                    if (connexionRequest == null) {
                        connexionRequest = new SimpleInternetConnexionRequest();
                    }
                    // With no connection the network step is skipped and null is returned, which
                    // ends in the error state.
                    if (InternetConnexionRequest.isConnected(activity)) {

                        // Send Get Request for getting the InputStream data.
                        ConnexionResponse response = connexionRequest.sendGetDataRequest(mImageModel.getImageUrl());

                        if (response != null && response.getInputStream() != null) {
                            // Save and decode Response data.
                            String imageName, imgThumbnailFileName;
                            // The download is saved as the full image under the display name, and
                            // a thumbnail is then made from that saved file. A null name means the
                            // save failed, and the bitmap stays null.
                            imageName = FileCache.saveImage(activity, response.getInputStream(), mImageModel.getImageDisplayName());
                            if (imageName != null) {
                                imgThumbnailFileName = FileCache.saveImageThumbnail(activity, imageName);
                                // Update Path.
                                String imgFilePath = InternalFileUtils.getImagesPath(activity) + imageName;
                                String imgFileThumbnailPath = InternalFileUtils.getImagesThumbnailPath(activity) + imageName;
                                mImageModel.setFullImagePath(imgFilePath);
                                mImageModel.setThumbImagePath(imgFileThumbnailPath);
                                // A model without a display name takes the saved file name, so the
                                // next file-cache lookup by display name finds it.
                                if (mImageModel.getImageDisplayName() == null) {
                                    mImageModel.setImageDisplayName(imageName);
                                }

                                // Getting thumbnail image.
                                bmp = FileCache.getThumbnailImage(activity, imgThumbnailFileName);
                            }
                        }
                    }
                }
            }
            return bmp;
        }

        /**
         * Same order as the thumbnail loader, but with no gallery step. The file cache by display
         * name comes first, then the model's existing full path, then a download saved into the
         * images directory.
         */
        private Bitmap getFullImage() {
            ImageModel mImageModel = photoToLoad.getImageModel();
            Bitmap bmp = FileCache.getImage(activity, mImageModel.getImageDisplayName());
            // A hit by display name goes to the else branch below, which sets the model's full
            // path to that file in the images directory so the memory cache is keyed by it.
            if (bmp == null) {
                // Getting Full-Size image.
                if (mImageModel.getFullImagePath() != null) {
                    bmp = FileCache.getImage(mImageModel.getFullImagePath(), true);
                }
                if (bmp == null) {
                    if (connexionRequest == null) {
                        connexionRequest = new SimpleInternetConnexionRequest();
                    }
                    if (InternetConnexionRequest.isConnected(activity)) {

                        // Send Get Request for getting the InputStream data.
                        ConnexionResponse response = connexionRequest.sendGetDataRequest(mImageModel.getImageUrl());
                        if (response != null && response.getInputStream() != null) {
                            // Save and decode Response data.
                            String imgFileName = FileCache.saveImage(activity, response.getInputStream(), mImageModel.getImageDisplayName());
                            if (imgFileName != null) {
                                String imgFilePath = InternalFileUtils.getImagesPath(activity) + imgFileName;
                                // Recording the new path here makes the put in run store the
                                // bitmap under this path. A later displaysImage for the same model
                                // then finds it in memory.
                                mImageModel.setFullImagePath(imgFilePath);
                                if (mImageModel.getImageDisplayName() == null) {
                                    mImageModel.setImageDisplayName(imgFileName);
                                }

                                // Getting Full-Size image.
                                bmp = FileCache.getImage(activity, imgFileName);
                            }
                        }
                    }
                }
            } else {
                // Image match by display name, save full image path.
                mImageModel.setFullImagePath(InternalFileUtils.getImagesPath(activity) + mImageModel.getImageDisplayName());
            }
            return bmp;
        }

    }
}
