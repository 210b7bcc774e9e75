/*
 * Opens a detail screen for a tapped list row based on the row's type.
 */
package com.renvavan.cncnews.module;

import android.view.View;
import android.widget.AdapterView;

import com.renvavan.cncnews.NewsDetailActivity;
import com.renvavan.cncnews.SubjectDetailActivity;
import com.renvavan.cncnews.asynchttp.requestbo.SearhKeyword;

class SearchResultClickListener implements AdapterView.OnItemClickListener
{
    final VideoTemplate template;

    SearchResultClickListener(VideoTemplate template) {
        this.template = template;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // The adapter's items are cast to SearhKeyword, so every row the list shows must be one.
        SearhKeyword item = (SearhKeyword)parent.getItemAtPosition(position);
        // Type "2" opens SubjectDetailActivity and type "3" opens NewsDetailActivity. Any other
        // type, including null, does nothing. The id is passed as a string built by concatenation.
        if ("2".equals(item.getType()))
        {
            SubjectDetailActivity.start(this.template.context, item.getId() + "");
        }
        else if ("3".equals(item.getType()))
        {
            NewsDetailActivity.start(this.template.context, item.getId() + "");
        }
    }
}
