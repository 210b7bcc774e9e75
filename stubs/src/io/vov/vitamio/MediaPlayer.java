package io.vov.vitamio;

import android.media.PlaybackParams;

/**
 * Stand-in for Vitamio's MediaPlayer (io.vov.vitamio), which can't be had: the player that the
 * VideoView stand-in hands to Vitamio's listeners, around the Android MediaPlayer that plays.
 */
public class MediaPlayer {
    public static final int MEDIA_INFO_BUFFERING_START = android.media.MediaPlayer.MEDIA_INFO_BUFFERING_START;
    public static final int MEDIA_INFO_BUFFERING_END = android.media.MediaPlayer.MEDIA_INFO_BUFFERING_END;
    /** Vitamio's download rate (extra: kb/s); Android's player never reports it. */
    public static final int MEDIA_INFO_DOWNLOAD_RATE_CHANGED = 901;

    private final android.media.MediaPlayer player;

    /**
     * This stub wraps an Android player, while Vitamio's MediaPlayer is built from a Context and
     * plays through Vitamio's own native libraries.
     */
    public MediaPlayer(android.media.MediaPlayer player) {
        this.player = player;
    }

    /** The Android player this one stands for. */
    public android.media.MediaPlayer player() {
        return player;
    }

    /** Android's player starts at normal speed (1.0), so only another speed is handed on. */
    public void setPlaybackSpeed(float speed) {
        if (speed != 1.0F) {
            player.setPlaybackParams(new PlaybackParams().setSpeed(speed));
        }
    }

    public interface OnPreparedListener {
        void onPrepared(MediaPlayer mp);
    }

    public interface OnCompletionListener {
        void onCompletion(MediaPlayer mp);
    }

    public interface OnErrorListener {
        boolean onError(MediaPlayer mp, int what, int extra);
    }

    public interface OnInfoListener {
        boolean onInfo(MediaPlayer mp, int what, int extra);
    }

    public interface OnBufferingUpdateListener {
        void onBufferingUpdate(MediaPlayer mp, int percent);
    }
}
