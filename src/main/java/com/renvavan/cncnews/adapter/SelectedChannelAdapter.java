/*
 * BaseAdapter over the caller's channel list, shown as a grid of names. addItem, remove and
 * exchange change the list in place and redraw it. The visible and editMode flags take effect only
 * on the next getView, since their setters don't redraw.
 */
package com.renvavan.cncnews.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renvavan.cncnews.R;
import com.renvavan.cncnews.asynchttp.requestbo.Columns;

import java.util.ArrayList;

/**
 * The user's channels in the channel editor. While an item is moving in, the last one is hidden
 * (setVisible(false)); remove() drops the item at the remove position once it has moved out.
 */
public class SelectedChannelAdapter extends BaseAdapter {
	private final Context context;
	final ArrayList<Columns> channels;
	private boolean visible = true;
	private boolean editMode = false;
	/**
	 * -1 means no removal is pending.
	 */
	int removePosition = -1;

	public SelectedChannelAdapter(Context context, ArrayList<Columns> channels) {
		this.context = context;
		this.channels = channels;
	}

	@Override
	public int getCount() {
		return channels.size();
	}

	@Override
	public Object getItem(int position) {
		return channels.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public Columns getChannel(int position) {
		return channels.get(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new view is inflated on every call and convertView is never reused, so an invisible
		// row can't leak into another position.
		View view = LayoutInflater.from(context).inflate(R.layout.channel_item, parent, false);
		TextView text = (TextView) view.findViewById(R.id.text_item);
		text.setText(channels.get(position).getChannel_name());
		// In edit mode the first two channels, which can't be removed, are shown disabled.
		text.setEnabled(!editMode || position > 1);
		// Only the last item hides: with 8 channels, position 7 is invisible but keeps its grid
		// cell.
		if (!visible && position == channels.size() - 1) {
			view.setVisibility(View.INVISIBLE);
		}
		return view;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public void setEditMode(boolean editMode) {
		this.editMode = editMode;
	}

	public void addItem(Columns channel) {
		channels.add(channel);
		notifyDataSetChanged();
	}

	public void remove() {
		// An unset or out-of-range position changes nothing but is still reset, and the grid is
		// redrawn.
		if (removePosition >= 0 && removePosition < channels.size()) {
			channels.remove(removePosition);
		}
		removePosition = -1;
		notifyDataSetChanged();
	}

	/** Moves the channel at from to to, shifting the ones between. */
	public void exchange(int from, int to) {
		// The item is removed before the insert, so later items shift first; [A,B,C,D] moved from
		// 0 to 2 gives [B,C,A,D].
		channels.add(to, channels.remove(from));
		notifyDataSetChanged();
	}
}
