package com.renvavan.cncnews.module;

import com.renvavan.cncnews.activity.VedioViewActivity;

/**
 * Full screen for a live whose picture is upright (screen_type other than "1"): the same player
 * as VedioViewActivity, held in portrait by the manifest.
 */
public class FullScreenLivePlayerActivity extends VedioViewActivity {
}
