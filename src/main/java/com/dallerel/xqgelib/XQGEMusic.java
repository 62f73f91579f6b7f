/*
 * Plays one background track at a time on a MediaPlayer. Each play call first stops and releases
 * the previous player, then builds and synchronously prepares a new one from a file path or an
 * asset. The stored volume and the paused flag outlive the player. A volume set while nothing
 * plays therefore applies to the next track, and resume restarts only a track that pause itself
 * stopped.
 */
package com.dallerel.xqgelib;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.util.Log;

/**
 * Background music on one MediaPlayer. A path is a file when it is absolute, otherwise a name in
 * the app's assets.
 */
public class XQGEMusic {
	private static final String TAG = "XQGEMusic";

	private final Context mContext;
	private MediaPlayer mBackgroundMediaPlayer = null;
	private float mVolume = 1.0f;
	/**
	 * Set only by pauseBackgroundMusic and cleared on stop, so resume never restarts music that
	 * was stopped or never started.
	 */
	private boolean mPaused = false;

	public XQGEMusic(Context context) {
		mContext = context;
	}

	public void playBackgroundMusic(String path, boolean isLoop) {
		stopBackgroundMusic();
		mBackgroundMediaPlayer = createMediaPlayer(path);
		if (null != mBackgroundMediaPlayer) {
			mBackgroundMediaPlayer.setLooping(isLoop);
			mBackgroundMediaPlayer.setVolume(mVolume, mVolume);
			mBackgroundMediaPlayer.start();
		}
	}

	public void stopBackgroundMusic() {
		if (null != mBackgroundMediaPlayer) {
			mBackgroundMediaPlayer.stop();
			mBackgroundMediaPlayer.release();
			mBackgroundMediaPlayer = null;
		}
		mPaused = false;
	}

	public void pauseBackgroundMusic() {
		if (null != mBackgroundMediaPlayer && mBackgroundMediaPlayer.isPlaying()) {
			mBackgroundMediaPlayer.pause();
			mPaused = true;
		}
	}

	public void resumeBackgroundMusic() {
		if (null != mBackgroundMediaPlayer && mPaused) {
			mBackgroundMediaPlayer.start();
			mPaused = false;
		}
	}

	public void setBackgroundVolume(float volume) {
		mVolume = volume;
		if (null != mBackgroundMediaPlayer) {
			mBackgroundMediaPlayer.setVolume(mVolume, mVolume);
		}
	}

	private MediaPlayer createMediaPlayer(String path) {
		MediaPlayer mediaPlayer = new MediaPlayer();
		try {
			// Only a leading slash selects the file branch; a relative-looking path is always
			// looked up in assets.
			if (path.startsWith("/")) {
				mediaPlayer.setDataSource(path);
			} else {
				AssetFileDescriptor afd = mContext.getAssets().openFd(path);
				mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
				afd.close();
			}
			mediaPlayer.prepare();
		} catch (Exception e) {
			Log.e(TAG, "playBackgroundMusic " + path, e);
			mediaPlayer.release();
			return null;
		}
		return mediaPlayer;
	}
}
