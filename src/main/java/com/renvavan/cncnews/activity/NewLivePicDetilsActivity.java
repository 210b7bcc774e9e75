/*
 * Shows a swipeable set of pictures, starting from a chosen one. onCreate reads a comma-separated
 * "img" list and a numeric "index" from the intent, then turns each entry into a Picture. Relative
 * paths get the site host prefixed. All the pictures are wrapped in one Picture as its image_set
 * and passed to an ImageListLinearLayout, which showPicture places as the only child of the
 * container.
 */
package com.renvavan.cncnews.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.renvavan.cncnews.R;
import com.renvavan.cncnews.asynchttp.requestbo.Picture;
import com.renvavan.cncnews.function.picture.ImageListLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class NewLivePicDetilsActivity extends Activity {
	private Context context;
	private FrameLayout container;
	private LinearLayout backLayout;
	private ImageListLinearLayout pictureGrid = null;
	/**
	 * Requires pictureGrid to exist already. It replaces whatever the container held with the
	 * initialised grid, sized full width and wrap-content height.
	 */
	private void showPicture(Activity activity, int position, Picture picture) {
		pictureGrid.init(context, activity,
				position, picture);
		pictureGrid.setLayoutParams(new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		container.removeAllViews();
		container.addView(pictureGrid);
	}
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picgidetil);
        context = this;
		backLayout = (LinearLayout)findViewById(R.id.back);
		backLayout.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		container = (FrameLayout)findViewById(R.id.container);
		// "index" arrives as a string, so a missing or non-numeric value makes Integer.valueOf
		// throw and the screen fails to open.
		int index = Integer.valueOf(getIntent().getStringExtra("index"));
		String imgUrls[] = getIntent().getStringExtra("img").split(",");
		int count = imgUrls.length;
		int sizes[] = new int[count];
		List<Picture> pictures = new ArrayList<Picture>();
		for (int i = 0; i < count; i++) {
			Picture pic = new Picture();
			if (imgUrls[i].contains("http://") || imgUrls[i].contains("https://")) {
				pic.setImage_url(imgUrls[i]);
			} else {
				pic.setImage_url("http://news.example/" + imgUrls[i]);
			}
			pictures.add(pic);
		}
		pictureGrid = new ImageListLinearLayout(context);
		Picture imageSet = new Picture();
		// The cast holds because pictures was created as an ArrayList.
		imageSet.setImage_set((ArrayList<Picture>) pictures);
		showPicture(this, index, imageSet);
    }
}
