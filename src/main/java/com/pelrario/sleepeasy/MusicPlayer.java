/*
 * Plays one looping sound and stops it after a set delay, using its own Timer thread. The
 * constructor picks the sound from a SleepEasyUtil code. run starts playback and schedules the
 * stop task. release cancels the timer before freeing the player.
 */
package com.pelrario.sleepeasy;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;

import java.util.Timer;
import java.util.TimerTask;

public class MusicPlayer extends Timer implements Runnable{

	private MediaPlayer mPlayer;
	private int mTime;
	/**
	 * A TimerTask can be scheduled only once, so each instance supports a single run call; the
	 * activity builds a new player for every choice.
	 */
	private TimerTask task = new TimerTask(){

		@Override
		public void run() {
			mPlayer.stop();
		}
		
	};
	
	public MusicPlayer(Context mContext, int mMusic, int mTime) {
		
		this.mTime = mTime;
		
		// A code outside 0 to 2 gets an empty player with no data source.
		switch (mMusic) {
		case SleepEasyUtil.MUSIC_BEACH :
			mPlayer = MediaPlayer.create(mContext, R.raw.beach);
			break;
		case SleepEasyUtil.MUSIC_STREAMWATER :
			mPlayer = MediaPlayer.create(mContext, R.raw.streamwater);
			break;
		case SleepEasyUtil.MUSIC_RAIN :
			mPlayer = MediaPlayer.create(mContext, R.raw.rain);
			break;
		default :
			mPlayer = new MediaPlayer();
			break;
		}
		mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
		mPlayer.setLooping(true);
	}
	
	public void run() {
	    mPlayer.start();
	    // The delay is in milliseconds; for example, TIME_10MIN stops the sound after 600000 ms.
	    this.schedule(task, mTime);
	}
	
	public void stop() {
		mPlayer.stop();
	}
	
	public void release() {
		// stop the pending timer so it never touches the released player
		cancel();
		mPlayer.release();
	}
	
	public boolean isPlaying() {
		return mPlayer.isPlaying();
		
	}

}
