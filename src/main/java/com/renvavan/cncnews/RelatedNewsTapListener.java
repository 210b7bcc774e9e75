/*
 * A tap on a related item loads that article into the current screen, unless it is the one already
 * shown, by replacing newsId and reloading as a refresh.
 */
package com.renvavan.cncnews;

import android.view.View;

import com.renvavan.cncnews.entity.NewsDetailResponseInfo;

class RelatedNewsTapListener implements View.OnClickListener {
    final NewsDetailResponseInfo.BodyEntity.RelattionEntity relatedEntity;
    final NewsDetailActivity activity;

    RelatedNewsTapListener(NewsDetailActivity activity,
                           NewsDetailResponseInfo.BodyEntity.RelattionEntity entity){
        this.activity = activity;
        relatedEntity = entity;
    }
    @Override
    public void onClick(View v) {
        // The int id is turned into a string with + "" to match newsId.
        if(!activity.newsId.equals(relatedEntity.getId() + "")){
            activity.newsId = relatedEntity.getId() + "";
            activity.loadNewsDetail(true);
        }
    }
}
