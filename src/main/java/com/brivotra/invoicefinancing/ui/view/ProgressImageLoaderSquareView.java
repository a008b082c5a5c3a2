/*
 * A square image holder that shows one of three states over a single inflated layout: the loaded
 * image, a progress spinner or an error icon. init binds the inherited imageView and the two
 * overlays. Each show method makes one of them visible and hides the other two, so callers only
 * pick a state.
 */
package com.brivotra.invoicefinancing.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.brivotra.invoicefinancing.R;
import com.brivotra.invoicefinancing.imageLoader.view.ErrorDisplayable;
import com.brivotra.invoicefinancing.imageLoader.view.ImageDisplayable;
import com.brivotra.invoicefinancing.imageLoader.view.ImageLoaderView;
import com.brivotra.invoicefinancing.imageLoader.view.ProgressDisplayable;

public class ProgressImageLoaderSquareView extends ImageLoaderView implements ImageDisplayable, ErrorDisplayable, ProgressDisplayable {


    private ImageView mErrorView;
    private ProgressBar mProgressBar;

    public ProgressImageLoaderSquareView(Context context) {
        super(context);
        init();
    }

    public ProgressImageLoaderSquareView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public ProgressImageLoaderSquareView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Forces the height to the measured width, so the view stays square whatever height the
        // parent offered.
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
    }

    /**
     * Every constructor calls this. The layout is inflated into this view itself, so the ids are
     * found among its own children.
     */
    private void init() {
        inflate(getContext(), R.layout.view_square_image_loader_progress, this);
        imageView = findViewById(R.id.view_square_img_square);
        mProgressBar = findViewById(R.id.view_square_progressbar);
        mErrorView = findViewById(R.id.view_square_error);
    }

    @Override
    public void showImage() {
        imageView.setVisibility(View.VISIBLE);
        mProgressBar.setVisibility(View.GONE);
        mErrorView.setVisibility(View.GONE);
    }

    @Override
    public void showImageBitmap(Bitmap bitmap) {
        imageView.setImageBitmap(bitmap);
        showImage();
    }


    @Override
    public void showImageDrawable(Drawable drawable) {
        imageView.setImageDrawable(drawable);
        showImage();
    }


    @Override
    public void showImageResource(int resId) {
        imageView.setImageResource(resId);
        showImage();
    }

    @Override
    public void showProgressBar() {
        mProgressBar.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE keeps the image view's place in the layout while the spinner
        // or error icon shows.
        imageView.setVisibility(View.INVISIBLE);
        mErrorView.setVisibility(View.GONE);
    }

    @Override
    public void showError() {
        mErrorView.setVisibility(View.VISIBLE);
        imageView.setVisibility(View.INVISIBLE);
        mProgressBar.setVisibility(View.GONE);
    }
}
