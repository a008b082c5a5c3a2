/*
 * Supplies one ImageLoaderFragment per ImageModel to a ViewPager. All fragments are built up front
 * in the constructor, each with the same background, padding and click listener, and getItem only
 * looks them up by position.
 */
package com.brivotra.invoicefinancing.imageLoader;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.brivotra.invoicefinancing.imageLoader.model.ImageModel;
import com.brivotra.invoicefinancing.ui.previewImage.OnImageClickListener;

import java.util.ArrayList;
import java.util.List;

public class ImageLoaderPagerAdapter extends FragmentStatePagerAdapter implements OnImageClickListener {

    private final List<ImageModel> imageModelList;
    private final ArrayList<Fragment> fragments;
    private final OnImageClickListener onImageClickListener;

    /**
     * Has no click listener, so taps on loaded images do nothing.
     */
    public ImageLoaderPagerAdapter(FragmentManager fm, List<ImageModel> mImagesList, int backgroundRes, int padding) {
        this(fm, mImagesList, backgroundRes, padding, null);
    }

    public ImageLoaderPagerAdapter(FragmentManager fm, List<ImageModel> mImagesList, OnImageClickListener onImageClickListener) {
        // Background 0 and padding 0 tell each fragment to keep its layout's default look.
        this(fm, mImagesList, 0, 0, onImageClickListener);
    }

    public ImageLoaderPagerAdapter(FragmentManager fm, List<ImageModel> mImagesList, int backgroundRes, int padding, OnImageClickListener onImageClickListener) {
        super(fm);
        imageModelList = mImagesList;
        fragments = new ArrayList<>();
        this.onImageClickListener = onImageClickListener;
        // Each fragment is given the caller's listener directly, so fragment taps reach that
        // listener without passing through this adapter.
        for (int i = 0; i < mImagesList.size(); i++) {
            ImageLoaderFragment imageLoaderFragment = ImageLoaderFragment.newInstance(mImagesList.get(i), backgroundRes, padding);
            imageLoaderFragment.setOnImageClickListener(onImageClickListener);
            fragments.add(i, imageLoaderFragment);
        }
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // The count comes from the model list, while getItem reads the prebuilt fragment list. The
        // model list must not change size after construction, or getItem can be asked for a
        // position that has no fragment.
        return imageModelList.size();
    }

    @Override
    public void onImageClick() {
        if (onImageClickListener != null) {
            onImageClickListener.onImageClick();
        }
    }
}
