/*
 * Shows one subject's related news. start() passes the subject id as the extra "id_key". onCreate
 * wires the back button, title and list adapter, shows the loading state and requests
 * REQUEST_SUBJECT_DETAIL with that id. SubjectDetailCallback hands the answer to showDetail, which
 * refills the list the adapter shows. StatService is told of every pause and resume.
 */
package com.renvavan.cncnews;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.renvavan.cncnews.entity.SubjectDetailResponseInfo;
import com.renvavan.cncnews.entity.SubjectDetailResponseInfo.BodyEntity.RelattionEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A subject's related news, two to a row, each opening the news detail.
 */
public class SubjectDetailActivity extends AbsLoadingActivity {

	/**
	 * The adapter holds this same list, so showDetail changes it in place and a
	 * notifyDataSetChanged is enough for the rows to follow.
	 */
	private List<RelattionEntity> relationList = new ArrayList<RelattionEntity>();
	private RelationAdapter relationAdapter;

	public static void start(Context context, String id) {
		Intent intent = new Intent(context, SubjectDetailActivity.class);
		intent.putExtra("id_key", id);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_subject_detail);
		ImageButton backButton = (ImageButton) findViewById(R.id.back_button);
		backButton.setOnClickListener(new SubjectDetailBackListener(this));
		((TextView) findViewById(R.id.head_text)).setText(R.string.subject_title);
		relationAdapter = new RelationAdapter(this, relationList);
		((ListView) findViewById(R.id.subject_relation_list)).setAdapter(relationAdapter);

		showLoading();
		Map<String, String> config = new HashMap<String, String>();
		// The id goes out under the key new_id; without the extra, getStringExtra yields null.
		config.put("new_id", getIntent().getStringExtra("id_key"));
		dataLoader.loadObject(context, "REQUEST_SUBJECT_DETAIL", config,
				new SubjectDetailCallback(this));
	}

	void showDetail(SubjectDetailResponseInfo.BodyEntity body) {
		// Cleared before refilling, so a null body or relation list leaves an empty list rather
		// than stale rows.
		relationList.clear();
		if (body != null && body.getRelattion() != null) {
			relationList.addAll(body.getRelattion());
		}
		relationAdapter.notifyDataSetChanged();
	}

	@Override
	protected void onPause() {
		super.onPause();
		StatService.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		StatService.onResume(this);
	}
}
