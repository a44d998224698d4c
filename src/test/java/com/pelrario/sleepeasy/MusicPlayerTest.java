/*
 * Checks that a MusicPlayer started with run() plays at once and then stops by itself, polling
 * isPlaying every 50 ms for up to five seconds.
 */
package com.pelrario.sleepeasy;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class MusicPlayerTest {

	@Test
	public void stopsByItselfAfterChosenTime() throws InterruptedException {
		// Every data source reports 1000 ms of media and no prepare delay, so the shadow player
		// can prepare and start.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		MusicPlayer player = new MusicPlayer(RuntimeEnvironment.getApplication(), SleepEasyUtil.MUSIC_BEACH, 300);
		player.run();
		assertTrue(player.isPlaying());
		long end = System.currentTimeMillis() + 5000;
		while (player.isPlaying() && System.currentTimeMillis() < end) {
			Thread.sleep(50);
		}
		assertFalse(player.isPlaying());
	}
}
