/*
 * Shows a list of ImageModel pages in a ViewPager, opened at a chosen position. On first creation
 * the list and position come from the launching Intent; after recreation they come from the saved
 * state, under the same two keys. Both onSaveInstanceState overloads write these values back. A
 * page-change listener keeps mPreviewImagePosition current, so it survives recreation and is
 * applied again in onResume. The adapter receives finish as a callback, which lets it close the
 * activity.
 */
package com.brivotra.invoicefinancing.ui.previewImage;

import android.os.Bundle;
import android.os.PersistableBundle;

import androidx.viewpager.widget.ViewPager;

import com.brivotra.invoicefinancing.R;
import com.brivotra.invoicefinancing.imageLoader.ImageLoaderPagerAdapter;
import com.brivotra.invoicefinancing.imageLoader.model.ImageModel;
import com.brivotra.invoicefinancing.ui.common.activities.BaseActivity;
import com.brivotra.invoicefinancing.util.DimenUtils;

import java.util.ArrayList;

public class PreviewImageActivity extends BaseActivity {

	/**
	 * These keys serve both as Intent extras and as saved-state keys; the caller puts a Parcelable
	 * ArrayList of ImageModel under ARG_PREVIEW_LIST.
	 */
	public static final String ARG_PREVIEW_LIST = "previewList";
	public static final String ARG_SELECTED_PREVIEW_POSITION = "selectedPreviewPosition";

	private ViewPager mPreviewPager;
	private ArrayList<ImageModel> mPreviewImageList;
	private int mPreviewImagePosition;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_image_preview);

		mPreviewImageList = new ArrayList<>();

		// Saved state takes priority over the Intent, so the page last viewed, not the starting
		// one, is restored after recreation.
		if (savedInstanceState != null) {
			mPreviewImageList = savedInstanceState.getParcelableArrayList(ARG_PREVIEW_LIST);
			// A missing position defaults to 0, the first page.
			mPreviewImagePosition = savedInstanceState.getInt(ARG_SELECTED_PREVIEW_POSITION, 0);
		} else {
			mPreviewImageList = getIntent().getParcelableArrayListExtra(ARG_PREVIEW_LIST);
			mPreviewImagePosition = getIntent().getIntExtra(ARG_SELECTED_PREVIEW_POSITION, 0);
		}

		// The title is set only for lists of more than one image, always from element 0, and is
		// not changed when pages change.
		if (mPreviewImageList.size() > 1) {
			setToolbarTitle(mPreviewImageList.get(0).getImageDisplayName());
		}

		// A 32dp gap between pages, converted to pixels for setPageMargin.
		int pageMargin = DimenUtils.convertDpToPixel(32, this);
		ImageLoaderPagerAdapter previewImageAdapter = new ImageLoaderPagerAdapter(getSupportFragmentManager(), mPreviewImageList, this::finish);

		mPreviewPager = findViewById(R.id.image_preview_pager);

        // Keeps one page on each side of the current page alive.
        mPreviewPager.setOffscreenPageLimit(1);
        mPreviewPager.setCurrentItem(mPreviewImagePosition);
        mPreviewPager.setAdapter(previewImageAdapter);
        mPreviewPager.setClipToPadding(true);
        mPreviewPager.setPageMargin(pageMargin);
        mPreviewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Tracking the selected page lets onSaveInstanceState and onResume use the latest
                // position.
                mPreviewImagePosition = position;
            }
        });
    }

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		outState.putParcelableArrayList(ARG_PREVIEW_LIST, mPreviewImageList);
		outState.putInt(ARG_SELECTED_PREVIEW_POSITION, mPreviewImagePosition);
		// Both values are written before the super call.
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
		outState.putParcelableArrayList(ARG_PREVIEW_LIST, mPreviewImageList);
		outState.putInt(ARG_SELECTED_PREVIEW_POSITION, mPreviewImagePosition);
		super.onSaveInstanceState(outState, outPersistentState);
	}

	@Override
	protected void onResume() {
		super.onResume();
        //Refresh Adapter and set current Image.
        mPreviewPager.setCurrentItem(mPreviewImagePosition);
        // Makes the pager ask the adapter for its pages again.
        mPreviewPager.getAdapter().notifyDataSetChanged();
    }
}
