package cn.sharesdk.onekeyshare;

import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

/**
 * Stand-in for ShareSDK's OnekeyShare (cn.sharesdk), which can't be had: show() hands the share
 * (title as subject; text, with the url when the text lacks it) to Android's ACTION_SEND chooser,
 * or straight to the app package that setPlatform names. The callback hears onComplete with the
 * chosen app once one takes the share, onError when none can. The image url, comment, site and
 * silent flag are kept for the ShareSDK platform pages, which Android's chooser has no place for.
 */
public class OnekeyShare {
    /** The broadcast the chooser sends back with the chosen app. */
    public static final String ACTION_CHOSEN = "cn.sharesdk.onekeyshare.CHOSEN";

    private String title;
    private String titleUrl;
    private String text;
    private String imageUrl;
    private String url;
    private String comment;
    private String site;
    private String siteUrl;
    private String platform;
    private boolean silent;
    private PlatformActionListener callback;
    /** The receiver of the last chooser shown; those of choosers left before hear nothing. */
    private static BroadcastReceiver waiting;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleUrl(String titleUrl) {
        this.titleUrl = titleUrl;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setSite(String site) {
        this.site = site;
    }

    public void setSiteUrl(String siteUrl) {
        this.siteUrl = siteUrl;
    }

    public void setSilent(boolean silent) {
        this.silent = silent;
    }

    /**
     * This stub takes an app package here, which ACTION_SEND is then limited to, while ShareSDK's
     * setPlatform takes a platform name such as SinaWeibo.NAME.
     */
    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setCallback(PlatformActionListener callback) {
        this.callback = callback;
    }

    public void show(Context context) {
        String link = url != null ? url : titleUrl;
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, title)
                .putExtra(Intent.EXTRA_TEXT, text == null || link == null || text.contains(link)
                        ? text : text + " " + link);
        Intent target = send;
        if (platform != null) {
            send.setPackage(platform);
        } else {
            Context app = context.getApplicationContext();
            waiting = new ChosenReceiver();
            app.registerReceiver(waiting, new IntentFilter(ACTION_CHOSEN));
            PendingIntent chosen = PendingIntent.getBroadcast(app, 0,
                    new Intent(ACTION_CHOSEN).setPackage(app.getPackageName()),
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
            target = Intent.createChooser(send, title, chosen.getIntentSender());
        }
        try {
            context.startActivity(target);
            // With a package set, onComplete comes as soon as the app has been started, not when
            // the share is sent as in ShareSDK. onCancel is never called in this stub.
            if (platform != null) {
                report(platform);
            }
        } catch (ActivityNotFoundException e) {
            if (callback != null) {
                callback.onError(new Platform(platform), Platform.ACTION_SHARE, e);
            }
        }
    }

    private void report(String app) {
        if (callback != null) {
            callback.onComplete(new Platform(app), Platform.ACTION_SHARE, new HashMap<String, Object>());
        }
    }

    /** Hears the chooser once: the app the user chose. */
    private class ChosenReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            context.unregisterReceiver(this);
            if (waiting == this) {
                waiting = null;
                ComponentName app = intent.getParcelableExtra(Intent.EXTRA_CHOSEN_COMPONENT);
                report(app == null ? null : app.getPackageName());
            }
        }
    }
}
