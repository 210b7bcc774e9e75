/*
 * List adapter for SubjectDetailActivity that lays related entries out two per row, so row pos
 * shows items 2*pos and 2*pos+1. Rows are inflated from news_item_two and reused through a
 * RelationViewHolder stored as the view tag. Each half gets its image through ImageLoader, plus
 * its title, date, and a click listener that opens that entry's news detail.
 */
package com.renvavan.cncnews;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvavan.cncnews.entity.SubjectDetailResponseInfo.BodyEntity.RelattionEntity;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

class RelationAdapter extends BaseAdapter {

    final SubjectDetailActivity activity;
    /**
     * Filled through the raw List constructor, so the element type is not checked when the list is
     * stored.
     */
    List<RelattionEntity> items;

    @SuppressWarnings("unchecked")
    public RelationAdapter(SubjectDetailActivity activity, List items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public int getCount() {
        if (null == items)
            return 0;
        // (n+1)/2 rounds up; e.g. 5 entries make 3 rows, and the last row holds one entry.
        return (items.size() + 1) / 2;
    }

    @Override
    public Object getItem(int arg0) {
        // Returns the position itself, not an entry.
        return arg0;
    }

    @Override
    public long getItemId(int arg0) {
        return arg0;
    }

    @Override
    public View getView(int pos, View convertView, ViewGroup arg2) {
        RelationViewHolder vh = null;
        if (convertView == null) {
            // A holder is built only for a new row; recycled rows reuse the one in the tag.
            convertView = View.inflate(this.activity.context, R.layout.news_item_two, null);
            vh = new RelationViewHolder();
            vh.oneAll = convertView.findViewById(R.id.one_relation_all);
            vh.oneIcon = (ImageView) convertView.findViewById(R.id.one_relation_ico);
            vh.oneTitle = (TextView) convertView.findViewById(R.id.one_relation_title);
            vh.oneTime = (TextView) convertView.findViewById(R.id.one_relation_time);
            vh.twoAll = convertView.findViewById(R.id.two_relation_all);
            vh.twoIcon = (ImageView) convertView.findViewById(R.id.two_relation_ico);
            vh.twoTitle = (TextView) convertView.findViewById(R.id.two_relation_title);
            vh.twoTime = (TextView) convertView.findViewById(R.id.two_relation_time);
            convertView.setTag(vh);
        } else {
            vh = (RelationViewHolder) convertView.getTag();
        }

        // 第一个
        int firstIndex = pos * 2;
        // The left half always has an entry, because the row count rounds up.
        RelattionEntity itemAt = items.get(firstIndex);
        String oneUrl = itemAt.getImage_set().getImage_url();
        ImageLoader.getInstance().displayImage(oneUrl, vh.oneIcon);
        // A fresh listener on each bind ties the click to the entry now shown, not to one a
        // recycled row held before.
        vh.oneAll.setOnClickListener(new RelationLeftClickListener(this,itemAt));
        vh.oneTitle.setText(itemAt.getTitle());
        vh.oneTime.setText(itemAt.getDate());

        // 第二个，如果有
        if ((pos * 2 + 1) < items.size()) {
            RelattionEntity itemAt2 = items.get(pos * 2 + 1);
            if (null != itemAt2) {
                vh.twoAll.setVisibility(View.VISIBLE);

                String twoUrl = itemAt2.getImage_set().getImage_url();
                ImageLoader.getInstance().displayImage(twoUrl, vh.twoIcon);

                vh.twoAll.setOnClickListener(new RelationRightClickListener(this,itemAt2));
                vh.twoTitle.setText(itemAt2.getTitle());
                vh.twoTime.setText(itemAt2.getDate());
            } else {
                vh.twoAll.setVisibility(View.INVISIBLE);
            }
        } else {
            vh.twoAll.setVisibility(View.INVISIBLE);
        }

        return convertView;
    }

}
