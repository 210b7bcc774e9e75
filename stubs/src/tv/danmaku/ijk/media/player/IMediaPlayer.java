package tv.danmaku.ijk.media.player;

/**
 * Stand-in for ijkplayer's player interface (bilibili's ijkplayer, an Android AAR with native
 * code): the listeners the app sets and the duration it reads, as Android's MediaPlayer has them.
 */
public interface IMediaPlayer {
	/**
	 * The only method this stub declares, unlike ijkplayer's IMediaPlayer, which also has start,
	 * pause, seekTo, release and setters for these listeners.
	 */
	long getDuration();

	interface OnPreparedListener {
		void onPrepared(IMediaPlayer mp);
	}

	interface OnErrorListener {
		boolean onError(IMediaPlayer mp, int what, int extra);
	}

	interface OnCompletionListener {
		void onCompletion(IMediaPlayer mp);
	}
}
