/*
 * Click handler for the left half of a RelationAdapter row. It opens NewsDetailActivity for the
 * entry's id, passed as a string, using the activity context. Failures are printed and swallowed.
 */
package com.renvavan.cncnews;

import android.view.View;

import com.renvavan.cncnews.entity.SubjectDetailResponseInfo.BodyEntity.RelattionEntity;

class RelationLeftClickListener implements View.OnClickListener {

    final RelationAdapter adapter;
    final RelattionEntity entity;

    RelationLeftClickListener(RelationAdapter adapter, RelattionEntity entity) {
        this.adapter = adapter;
        this.entity = entity;
    }

    @Override
    public void onClick(View v) {
        try {
            // Appending "" turns the id into a String whatever its type.
            NewsDetailActivity.start(adapter.activity.context,
                    entity.getId() + "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
