/*
 * PagerAdapter over ready-made ImageViews. Each page is the image at its index, added to the pager
 * when built and removed when destroyed. The page object is the view itself, so isViewFromObject
 * compares by identity.
 */
package com.renvavan.cncnews.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.renvavan.cncnews.entity.Ad;

import java.util.List;

/**
 * A carousel of ad images, one page each; tapping an image opens its ad's link (fileLinkUrl) in
 * the browser. The images and the ads go by the same index.
 */
public class AdPagerAdapter extends PagerAdapter {
	private final Context context;
	private final List<ImageView> images;
	private final List<Ad> ads;

	public AdPagerAdapter(Context context, List<ImageView> images, List<Ad> ads) {
		this.context = context;
		this.images = images;
		this.ads = ads;
	}

	@Override
	public int getCount() {
		// The count comes from the images alone, so ads needs at least as many entries or
		// instantiateItem throws on a missing index.
		return images.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		ImageView image = images.get(position);
		// Read once when the page is built; the click listener keeps this value.
		final String link = ads.get(position).getFileLinkUrl();
		image.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// An ad with a null or empty link does nothing when tapped.
				if (!TextUtils.isEmpty(link)) {
					context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
				}
			}
		});
		container.addView(image);
		return image;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
}
