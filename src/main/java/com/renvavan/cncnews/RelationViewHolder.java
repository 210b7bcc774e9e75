/*
 * Caches both halves' views of a two-entry row, so getView skips findViewById on reused rows.
 */
package com.renvavan.cncnews;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class RelationViewHolder {
    View oneAll;
    ImageView oneIcon;
    TextView oneTitle;
    TextView oneTime;
    View twoAll;
    ImageView twoIcon;
    TextView twoTitle;
    TextView twoTime;
}
