/*
 * A compound view that combines an image, a progress bar and an error label from a layout. The
 * loader switches the view between them through the progress, error and image interfaces. Each
 * show method makes exactly one of the three children visible and hides the other two with GONE,
 * so only one state is on screen at a time.
 */
package com.brivotra.invoicefinancing.imageLoader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brivotra.invoicefinancing.R;
import com.brivotra.invoicefinancing.imageLoader.view.ErrorDisplayable;
import com.brivotra.invoicefinancing.imageLoader.view.ImageDisplayable;
import com.brivotra.invoicefinancing.imageLoader.view.ImageLoaderView;
import com.brivotra.invoicefinancing.imageLoader.view.ProgressDisplayable;

public class SimpleImageLoaderView extends ImageLoaderView implements ProgressDisplayable, ErrorDisplayable, ImageDisplayable {

    private ProgressBar mProgressBar;
    private TextView mErrorTextView;

    public SimpleImageLoaderView(Context context) {
        super(context);
        // Every constructor calls init, so the child references are set before any show method can
        // run.
        init();
    }

    public SimpleImageLoaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SimpleImageLoaderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // Inflates the layout into this view as its parent and gives its ImageView to the base
        // class through setImageView. The inherited imageView field used by the show methods comes
        // from that call.
        inflate(getContext(), R.layout.view_image_loader, this);
        setImageView((ImageView) findViewById(R.id.img_loader));
        mProgressBar = findViewById(R.id.prg_img_loader);
        mErrorTextView = findViewById(R.id.tv_img_loader_error);
    }

    @Override
    public void showProgressBar() {
        // Loading state: GONE rather than INVISIBLE, so the hidden children take up no layout
        // space.
        mProgressBar.setVisibility(VISIBLE);
        imageView.setVisibility(GONE);
        mErrorTextView.setVisibility(GONE);
    }

    @Override
    public void showError() {
        mErrorTextView.setVisibility(VISIBLE);
        imageView.setVisibility(GONE);
        mProgressBar.setVisibility(GONE);
    }

    @Override
    public void showImage() {
        imageView.setVisibility(VISIBLE);
        mProgressBar.setVisibility(GONE);
        mErrorTextView.setVisibility(GONE);
    }

    @Override
    public void showImageBitmap(Bitmap bitmap) {
        // Sets the content first and then switches to the image state, so a view that was showing
        // progress or an error shows the new bitmap. The drawable and resource variants below work
        // the same way.
        imageView.setImageBitmap(bitmap);
        showImage();
    }

    @Override
    public void showImageDrawable(Drawable drawable) {
        imageView.setImageDrawable(drawable);
        showImage();
    }

    @Override
    public void showImageResource(int resourceId) {
        imageView.setImageResource(resourceId);
        showImage();
    }

}
