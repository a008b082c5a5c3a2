/*
 * A status banner for document syncing. It shows an offline cloud message, a spinner while loading
 * or sending, then a green success or orange failure state. The tinted icons are prepared once in
 * init and swapped by the show methods, which also make the banner visible. A success that follows
 * a spinner slides the banner up after a pause and then hides it, and isAnimated keeps
 * hideSyncMessage from cutting that animation short. setDocumentType must be called before a
 * success for the matching sent message to appear.
 */
package com.brivotra.invoicefinancing.ui.view;

import android.content.Context;
import android.graphics.Outline;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.brivotra.invoicefinancing.R;
import com.brivotra.invoicefinancing.model.DocumentType;

public class SyncView extends LinearLayout {
    private Drawable drawableCloudOff;
    private Drawable drawableFail;
    private Drawable drawableSuccess;
    private TextView mTvSync;
    private ImageView mImageSync;
    private ProgressBar mProgressSync;
    /**
     * Compared with the DocumentType constants to pick the success text; any other value leaves
     * the previous text in place.
     */
    private int documentType;
    /**
     * True only between the success animation's start and end, and checked by hideSyncMessage.
     */
    private boolean isAnimated = false;


    public SyncView(Context context) {
        super(context);
        init();
    }

    public SyncView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SyncView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void setDocumentType(int documentType) {
        this.documentType = documentType;
    }

    public void init() {
        // Inflated with attachToRoot true, so the banner's views become children of this
        // LinearLayout and findViewById finds them.
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_sync, this, true);
        drawableCloudOff = ContextCompat.getDrawable(getContext(), R.drawable.ic_cloud_off);
        if (drawableCloudOff != null) {
            // Tints are applied once here, and every state reuses the same Drawable objects. This
            // lets the animation listener recognise the success icon by identity.
            drawableCloudOff.setTint(ContextCompat.getColor(getContext(), R.color.gray));
        }
        drawableSuccess = ContextCompat.getDrawable(getContext(), R.drawable.ic_ok_circle);
        if (drawableSuccess != null) {
            drawableSuccess.setTint(ContextCompat.getColor(getContext(), R.color.green));
        }
        drawableFail = ContextCompat.getDrawable(getContext(), R.drawable.ic_warning);
        if (drawableFail != null) {
            drawableFail.setTint(ContextCompat.getColor(getContext(), R.color.orange));
        }
        mImageSync = findViewById(R.id.img_sync);
        mTvSync = findViewById(R.id.tv_sync);
        mProgressSync = findViewById(R.id.progress_sync);
        mImageSync.setImageDrawable(drawableCloudOff);
    }

    @Override
    protected void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
        // The outline is rebuilt on every size change so its rectangle always matches the current
        // size, e.g. a 1080 by 120 view gets an outline from 0,0 to 1080,120.
        final CustomOutline outlineProvider = new CustomOutline(w, h);
        setOutlineProvider(outlineProvider);
    }

    private static class CustomOutline extends ViewOutlineProvider {

        final int width;
        final int height;

        CustomOutline(int width, int height) {
            this.width = width;
            this.height = height;
        }

        @Override
        public void getOutline(final View view, final Outline outline) {
            outline.setRect(0, 0, width, height);
        }
    }

    public void hideSyncMessage() {
        // Ignored while the success animation runs; in that case the animation's end hides the
        // banner instead.
        if (!isAnimated)
            this.setVisibility(GONE);
    }


    public void showSyncMessage() {
        this.setVisibility(VISIBLE);
        mImageSync.setVisibility(View.VISIBLE);
        mImageSync.setImageDrawable(drawableCloudOff);
        mProgressSync.setVisibility(GONE);
        mTvSync.setText(R.string.sync_to_send_message);
    }

    public void showSyncLoading() {
        this.setVisibility(VISIBLE);
        mImageSync.setVisibility(View.GONE);
        mProgressSync.setVisibility(View.VISIBLE);
        mTvSync.setText(R.string.sync_loading_message);
    }

    public void showSyncInProgress() {
        this.setVisibility(VISIBLE);
        mImageSync.setVisibility(View.GONE);
        mProgressSync.setVisibility(View.VISIBLE);
        mTvSync.setText(R.string.sync_sending_message);
    }

    public void showSyncSuccessMessage() {
        // Success applies only after showSyncLoading or showSyncInProgress has made the spinner
        // visible; otherwise the call does nothing.
        if (mProgressSync.getVisibility() == View.VISIBLE) {
            this.setVisibility(VISIBLE);
            mProgressSync.setVisibility(GONE);
            mImageSync.setVisibility(View.VISIBLE);
            mImageSync.setImageDrawable(drawableSuccess);

            switch (documentType) {
                case DocumentType.INVOICE:
                    mTvSync.setText(R.string.sync_invoice_sent_message);
                    break;
                case DocumentType.CREDIT_NOTE:
                    mTvSync.setText(R.string.sync_credit_note_sent_message);
                    break;
                case DocumentType.QUOTATION:
                    mTvSync.setText(R.string.sync_quotation_sent_message);
                    break;
                case DocumentType.PRODUCT:
                    mTvSync.setText(R.string.sync_product_sent_message);
                    break;
                case DocumentType.DEBTOR:
                    mTvSync.setText(R.string.sync_debtor_sent_message);
                    break;
            }
            // Moves the banner 100 pixels up over 1000 ms, starting 3000 ms after the call, so the
            // success text stays readable for three seconds first.
            TranslateAnimation animation = new TranslateAnimation(0, 0, 0, -100);

            animation.setDuration(1000);
            animation.setStartOffset(3000);

            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    isAnimated = true;
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    isAnimated = false;
                    // The view is hidden rather than left at the moved position, so the next show
                    // starts from its normal place. It stays if another state replaced the success.
                    if (mImageSync.getVisibility() == View.VISIBLE
                            && mImageSync.getDrawable() == drawableSuccess) {
                        setVisibility(GONE);
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });

            startAnimation(animation);
        }
    }

    public void showSyncFailMessage() {
        this.setVisibility(VISIBLE);
        mProgressSync.setVisibility(View.GONE);
        mImageSync.setVisibility(View.VISIBLE);
        mImageSync.setImageDrawable(drawableFail);
        mTvSync.setText(R.string.sync_fail_message);
    }
    /**
     * Same as the default failure state, but shows the given text in place of the stock message.
     */
    public void showSyncFailMessage(String error) {
        this.setVisibility(VISIBLE);
        mProgressSync.setVisibility(View.GONE);
        mImageSync.setVisibility(View.VISIBLE);
        mImageSync.setImageDrawable(drawableFail);
        mTvSync.setText(error);
    }
}
