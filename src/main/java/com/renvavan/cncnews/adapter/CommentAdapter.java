/*
 * BaseAdapter with two modes, chosen by constructor. The two-argument one shows live comments
 * without listeners; the four-argument one shows news comments with praise and delete listeners.
 * Each constructor sets exactly one list and leaves the other null. getCount, getItem and getView
 * pick their branch by testing whether comments is null, so they always read the same list. Rows
 * are recycled from convertView, and every field is set again on each bind.
 */
package com.renvavan.cncnews.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.renvavan.cncnews.R;
import com.renvavan.cncnews.entity.CommentInfo;
import com.renvavan.cncnews.entity.LiveHudongResponseInfo;

import java.util.List;

/**
 * Comments in a list: a live room's interaction tab (name, time, text), or a news item's comments
 * (avatar, name, date, text, the praise count, selected once praised, and, on the user's own
 * comments, delete; the praise and delete views carry their row's position as their tag for the
 * listeners).
 */
public class CommentAdapter extends BaseAdapter {
	private final Context context;
	private final List<LiveHudongResponseInfo> liveComments;
	private final List<CommentInfo> comments;
	private final View.OnClickListener praiseListener;
	private final View.OnClickListener deleteListener;

	public CommentAdapter(Context context, List<LiveHudongResponseInfo> liveComments) {
		this.context = context;
		this.liveComments = liveComments;
		this.comments = null;
		this.praiseListener = null;
		this.deleteListener = null;
	}

	public CommentAdapter(Context context, List<CommentInfo> comments,
			View.OnClickListener praiseListener, View.OnClickListener deleteListener) {
		this.context = context;
		this.liveComments = null;
		this.comments = comments;
		this.praiseListener = praiseListener;
		this.deleteListener = deleteListener;
	}

	public void clear() {
		liveComments.clear();
	}

	@Override
	public int getCount() {
		return comments != null ? comments.size() : liveComments.size();
	}

	@Override
	public Object getItem(int position) {
		return comments != null ? comments.get(position) : liveComments.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (comments != null) {
			// News rows use their own layout; a recycled view passed here always comes from this
			// same mode.
			return commentView(position, convertView);
		}
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.live_comment_item, parent, false);
		}
		LiveHudongResponseInfo comment = liveComments.get(position);
		((TextView) convertView.findViewById(R.id.live_comment_name)).setText(comment.getNickname());
		((TextView) convertView.findViewById(R.id.live_comment_time)).setText(comment.getCreateTime());
		((TextView) convertView.findViewById(R.id.live_comment_text)).setText(comment.getComment());
		return convertView;
	}

	private View commentView(int position, View convertView) {
		if (convertView == null) {
			// Inflated with a null parent, so the root's layout params from the XML aren't
			// applied.
			convertView = View.inflate(context, R.layout.item_comment, null);
		}
		CommentInfo comment = comments.get(position);
		ImageLoader.getInstance().displayImage(comment.getAvator(),
				(ImageView) convertView.findViewById(R.id.comment_avatar));
		((TextView) convertView.findViewById(R.id.comment_user_name)).setText(comment.getUser_name());
		((TextView) convertView.findViewById(R.id.comment_date)).setText(comment.getComment_date());
		((TextView) convertView.findViewById(R.id.comment_content)).setText(comment.getComment());

		TextView praise = (TextView) convertView.findViewById(R.id.comment_praise);
		praise.setText("" + comment.getPraiseNum());
		// Only isPraised equal to 1 selects the view; any other value shows it unpraised.
		praise.setSelected(comment.getIsPraised() == 1);
		// The tag carries the row position so the shared praiseListener can tell which comment was
		// tapped. It is set on every bind because a recycled view keeps its old tag.
		praise.setTag(position);
		praise.setOnClickListener(praiseListener);

		View delete = convertView.findViewById(R.id.comment_delete);
		// Set both ways on every bind, since a recycled row may have shown the user's own comment
		// before.
		delete.setVisibility(comment.getIsMe() == 1 ? View.VISIBLE : View.GONE);
		// The same position tag, here for the shared deleteListener.
		delete.setTag(position);
		delete.setOnClickListener(deleteListener);
		return convertView;
	}
}
