package tv.danmaku.ijk.media.player;

import android.media.MediaPlayer;

/**
 * Stand-in for ijkplayer's native player: hands on to Android's MediaPlayer. Its profiling
 * switch has nothing to end here.
 */
public class IjkMediaPlayer implements IMediaPlayer {
	private final MediaPlayer player;

	public IjkMediaPlayer(MediaPlayer player) {
		this.player = player;
	}

	@Override
	public long getDuration() {
		return player.getDuration();
	}

	/**
	 * Empty in this stub, unlike ijkplayer, where it is a native call that ends the profiling
	 * native_profileBegin started.
	 */
	public static void native_profileEnd() {
	}
}
