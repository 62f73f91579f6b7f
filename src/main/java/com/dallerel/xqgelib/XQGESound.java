package com.dallerel.xqgelib;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.util.Log;

import java.util.HashMap;

/**
 * Sound effects on a SoundPool, keyed by path. A path is a file when it is absolute, otherwise a
 * name in the app's assets.
 */
public class XQGESound {
	private static final String TAG = "XQGESound";
	/**
	 * At most five effects sound at once.
	 */
	private static final int MAX_STREAMS = 5;

	private final Context mContext;
	final SoundPool mSoundPool;
	private final HashMap<String, Integer> mPathSoundIDMap = new HashMap<String, Integer>();

	public XQGESound(Context context) {
		mContext = context;
		mSoundPool = new SoundPool(MAX_STREAMS, AudioManager.STREAM_MUSIC, 0);
	}

	public int preloadEffect(String path) {
		Integer soundID = mPathSoundIDMap.get(path);
		if (null == soundID) {
			soundID = createSoundID(path);
			// Only positive IDs are cached, so a failed load returns -1 and is tried again on the
			// next call.
			if (soundID > 0) {
				mPathSoundIDMap.put(path, soundID);
			}
		}
		return soundID;
	}

	public void unloadEffect(String path) {
		// Removing first makes a second unload of the same path do nothing.
		Integer soundID = mPathSoundIDMap.remove(path);
		if (null != soundID) {
			mSoundPool.unload(soundID);
		}
	}

	/**
	 * pan runs from -1 (left only) to 1 (right only) and divides gain between the two sides.
	 */
	public int playEffect(String path, boolean isLoop, float pitch, float pan, float gain) {
		int soundID = preloadEffect(path);
		// pan only lowers the far side: pan 0.5 with gain 0.8 gives left 0.4 and right 0.8; pan 0
		// gives gain on both.
		float leftVolume = gain * Math.min(1.0f, 1.0f - pan);
		float rightVolume = gain * Math.min(1.0f, 1.0f + pan);
		// Priority 1; loop -1 repeats until stopEffect, 0 plays once; pitch is passed as the
		// playback rate.
		return mSoundPool.play(soundID, leftVolume, rightVolume, 1, isLoop ? -1 : 0, pitch);
	}

	public void stopEffect(int streamID) {
		mSoundPool.stop(streamID);
	}

	private int createSoundID(String path) {
		try {
			if (path.startsWith("/")) {
				return mSoundPool.load(path, 0);
			}
			return mSoundPool.load(mContext.getAssets().openFd(path), 0);
		} catch (Exception e) {
			Log.e(TAG, "preloadEffect " + path, e);
			return -1;
		}
	}
}
