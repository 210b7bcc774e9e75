package com.renvavan.cncnews.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvavan.cncnews.R;
import com.renvavan.cncnews.asynchttp.requestbo.Picture;
import com.renvavan.cncnews.custom.CommonTopView;
import com.renvavan.cncnews.function.picture.ImageListLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class NewShopPicDetilsActivity extends Activity {
	private ImageListLinearLayout gridLayout = null;

	private Context context;
	private TextView titleView;
	private ImageButton backButton;
	private FrameLayout container;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.show_pic);
		CommonTopView topView = (CommonTopView) findViewById(R.id.top);
		titleView = (TextView) findViewById(R.id.centerTitle);
		titleView.setText(getString(R.string.cnc_title_news));
		// Overrides the title set on the line above; only this text shows.
		titleView.setText("图片");
		backButton = (ImageButton) findViewById(R.id.leftBtnIb);
		backButton.setImageResource(R.drawable.cnc_btn_ic_back);
		backButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		context = this;
		container = (FrameLayout) findViewById(R.id.fram);
		// Both extras are required: a missing or non-numeric "index" makes Integer.valueOf throw,
		// and a missing "img" fails at split.
		int index = Integer.valueOf(getIntent().getStringExtra("index"));
		String pic = getIntent().getStringExtra("img");
		String[] array = pic.split(",");
		int[] imageResIDs = new int[array.length];
		
		List<Picture> image_set = new ArrayList<Picture>();
		for (int i = 0; i < array.length; i++) {
			Picture  picture = new Picture();
			if(array[i].contains("http://") || array[i].contains("https://")){
				picture.setImage_url(array[i]);
			}else{
				picture.setImage_url("http://portal.example/"+array[i]);
			}
			image_set.add(picture);
		}
		
		gridLayout = new ImageListLinearLayout(context);
		Picture imageSet = new Picture();
		imageSet.setImage_set((ArrayList<Picture>) image_set);
		showPictures(this, index, imageSet);

	}

	private void showPictures(Activity activity, int index, Picture pictures) {
		gridLayout.init(context, activity, index, pictures);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
		gridLayout.setLayoutParams(params);

		// Clearing first leaves the image layout as the container's only child.
		container.removeAllViews();
		container.addView(gridLayout);

	}
}
