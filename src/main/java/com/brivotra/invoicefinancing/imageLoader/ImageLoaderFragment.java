/*
 * Hosts one image in a page: the factory packs an ImageModel, background resource and padding into
 * the fragment's arguments, and onCreate reads them back. onCreateView styles the inflated layout,
 * wires clicks and starts the load through the shared ImageLoader, which drives the
 * SimpleImageLoaderView through its progress, image and error states. A tap retries a failed load,
 * or otherwise goes to the click listener set with setOnImageClickListener.
 */
package com.brivotra.invoicefinancing.imageLoader;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.brivotra.invoicefinancing.R;
import com.brivotra.invoicefinancing.imageLoader.core.ImageLoader;
import com.brivotra.invoicefinancing.imageLoader.model.ImageModel;
import com.brivotra.invoicefinancing.ui.previewImage.OnImageClickListener;

/**
 * Simple fragment that contains an image loader view.
 */
public class ImageLoaderFragment extends Fragment implements View.OnClickListener {

    private static final String ARG_IMAGE_MODEL = "image_model";
    private static final String ARG_BACKGROUND_RES = "backgroundRes";
    private static final String ARG_PADDING = "padding";
    private SimpleImageLoaderView mImageLoaderView;
    private ImageModel mImageModel;
    private int mBackgroundRes = 0;
    private int mPadding = 0;
    private ImageLoader mImageLoader;
    private OnImageClickListener onImageClickListener;

    /**
     * The values go in the arguments Bundle so Android can restore them when it recreates the
     * fragment. The click listener is kept only in a field and is not part of the arguments.
     */
    public static ImageLoaderFragment newInstance(ImageModel mImageModel, int backgroundRes, int padding) {
        ImageLoaderFragment fragment = new ImageLoaderFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_IMAGE_MODEL, mImageModel);
        args.putInt(ARG_BACKGROUND_RES, backgroundRes);
        args.putInt(ARG_PADDING, padding);
        fragment.setArguments(args);
        return fragment;
    }

    public void setOnImageClickListener(OnImageClickListener onImageClickListener) {
        this.onImageClickListener = onImageClickListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getInstance returns the one shared loader, so only the first caller's activity and flag
        // are used. Later fragments reuse that loader and its memory cache.
        mImageLoader = ImageLoader.getInstance(getActivity(), true);
        if (getArguments() != null) {
            mImageModel = getArguments().getParcelable(ARG_IMAGE_MODEL);
            mBackgroundRes = getArguments().getInt(ARG_BACKGROUND_RES, 0);
            mPadding = getArguments().getInt(ARG_PADDING, 0);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.fragment_image_loader, container, false);
        // Zero or negative padding leaves the layout's own padding as it is.
        if (mPadding > 0) {
            fragmentView.setPadding(mPadding, mPadding, mPadding, mPadding);
        }
        // A resource id of 0, the default for a missing argument, means no background override.
        if (mBackgroundRes != 0) {
            fragmentView.findViewById(R.id.ll_loader_view).setBackgroundResource(mBackgroundRes);
        }
        mImageLoaderView = fragmentView.findViewById(R.id.img_loader_view);
        mImageLoaderView.setOnClickListener(this);
        displayImage();
        return fragmentView;
    }

    /**
     * Package-private and guarded by the null check because it only works after onCreateView has
     * bound the view. showImage first resets the view to the image state, and the loader then
     * replaces that with a cached bitmap or a progress bar.
     */
    void displayImage() {
        if (mImageLoaderView != null) {
            mImageLoaderView.showImage();
            mImageLoader.displaysImage(mImageModel, mImageLoaderView);
        }
    }

    @Override
    public void onClick(View view) {
        // If the model is flagged as failed, a tap re-runs the load as a retry. Otherwise the tap
        // is passed to the listener, and it is dropped when no listener is set.
        if (mImageModel.hasErrorStatus()) {
            displayImage();
        } else if (onImageClickListener != null) {
            onImageClickListener.onImageClick();
        }
    }
}
