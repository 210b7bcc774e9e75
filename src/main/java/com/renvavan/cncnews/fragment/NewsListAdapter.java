/*
 * Builds on the plain news rows: the base getView draws the row and hides its ad slot. Rows at
 * positions 2 and 5 then fetch their column's ads from the fragment and, if there are any, fill a
 * pager with one image per ad. Every other position gets an empty list, so its slot stays hidden.
 */
package com.renvavan.cncnews.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.renvavan.cncnews.R;
import com.renvavan.cncnews.adapter.AdPagerAdapter;
import com.renvavan.cncnews.entity.Ad;
import com.renvavan.cncnews.entity.RecomListResponseInfo;
import com.renvavan.cncnews.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The recommended topics; the third and the sixth row carry the column's ads of positions "1"
 * and "2" above them.
 */
class NewsListAdapter extends BannerNewsAdapter {

	NewsListAdapter(RecommendFragment fragment, List<RecomListResponseInfo.BodyEntity.NewsSetEntity> items) {
		super(fragment, items);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = super.getView(position, convertView, parent);
		List<Ad> ads = position == 2 ? fragment.getAdsByColumn("1")
				: position == 5 ? fragment.getAdsByColumn("2") : new ArrayList<Ad>();
		if (ads.size() > 0) {
			List<ImageView> images = new ArrayList<ImageView>();
			for (Ad ad : ads) {
				ImageView image = new ImageView(fragment.context);
				image.setScaleType(ImageView.ScaleType.FIT_XY);
				ImageLoader.getInstance().displayImage(ad.getFileUrl(), image);
				images.add(image);
			}
			ViewPager pager = (ViewPager) view.findViewById(R.id.recom_ad_pager);
			// Each bind makes a new adapter and new image views, so a recycled row shows only this
			// position's ads.
			pager.setAdapter(new AdPagerAdapter(fragment.context, images, ads));
			pager.setOnTouchListener(fragment.touchListener);
			View adView = view.findViewById(R.id.recom_ad);
			// The slot's height comes from the first ad alone, so every ad in the pager shares it.
			adView.getLayoutParams().height = AppUtils.calcAdHeight(fragment.context, ads.get(0));
			adView.setVisibility(View.VISIBLE);
		}
		return view;
	}
}
