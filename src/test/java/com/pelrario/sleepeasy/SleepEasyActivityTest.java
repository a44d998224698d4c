/*
 * Drives SleepEasyActivity through Robolectric. Tests build and resume it with start(), then act
 * through helpers that click views and idle the main looper so posted work runs before the
 * assertions. Every MediaPlayer the activity creates is caught by a create listener, so tests can
 * inspect the newest one. Locale is a JVM-wide default that decides which ad banner appears, so it
 * is saved on construction and restored after each test.
 */
package com.pelrario.sleepeasy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.util.DataSource;

@RunWith(org.robolectric.RobolectricTestRunner.class)
public class SleepEasyActivityTest {

	/**
	 * Captured when each test instance is made, before any test changes the default.
	 */
	private final Locale locale = Locale.getDefault();
	/**
	 * Players in creation order, so the last element is the most recently created one.
	 */
	private final List<MediaPlayer> players = new ArrayList<>();
	/**
	 * Kept so tests can drive later lifecycle steps such as pause, stop and destroy.
	 */
	private ActivityController<SleepEasyActivity> controller;
	private SleepEasyActivity activity;

	@Before
	public void registerSounds() {
		// The host knows no media unless told: every raw sound lasts a second.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		// Records each player as the shadow creates it, including the ones the activity makes
		// internally.
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
	}

	@After
	public void restoreLocale() {
		Locale.setDefault(locale);
	}

	/**
	 * Tests that depend on the locale set it before calling this, so setup already sees it.
	 */
	private void start() {
		controller = Robolectric.buildActivity(SleepEasyActivity.class).setup();
		activity = controller.get();
	}

	private void click(int id) {
		activity.findViewById(id).performClick();
		// Clicks may post work to the main looper; idling runs it so popups and playback state are
		// current.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private PopupWindow latestPopup() {
		// Returns whichever popup was shown last, so callers check its type to tell the boxes
		// apart.
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
	}

	private void clickInPopup(int id) {
		latestPopup().getContentView().findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Play opens the sound box, rain swaps it for the time box, and the 20-minute choice starts
	 * playback; the newest player is the one just started.
	 */
	private MediaPlayer playRainFor20Minutes() {
		click(R.id.btnplay);
		clickInPopup(R.id.btn_rain);
		clickInPopup(R.id.btn_20min);
		return players.get(players.size() - 1);
	}

	private void chooseMenuItem(int id) {
		// The options panel inflates mainmenu and hands the chosen item to the activity, whose
		// onOptionsItemSelected answers false even when it acts.
		activity.getWindow().performPanelIdentifierAction(Window.FEATURE_OPTIONS_PANEL, id, 0);
	}

	private void back() {
		// A full press is sent as a down event followed by an up event, as a real key would
		// produce.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	@Test
	public void startsFullScreenWithoutTitleAndShowsAdMobBanner() {
		// US locale leads to the AdMob banner rather than the Youmi one.
		Locale.setDefault(Locale.US);
		start();
		assertTrue(activity.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
		assertTrue((activity.getWindow().getAttributes().flags
				& WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		assertEquals(View.VISIBLE, activity.findViewById(R.id.btnplay).getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.btnstop).getVisibility());
		LinearLayout adTray = activity.findViewById(R.id.adTray);
		assertEquals(1, adTray.getChildCount());
		com.google.ads.AdView banner = (com.google.ads.AdView) adTray.getChildAt(0);
		// The banner's text is set only by loadAd, so this also shows the ad was requested.
		assertEquals("AdMob banner", banner.getText().toString());
	}

	@Test
	public void showsYoumiBannerInChina() {
		Locale.setDefault(Locale.CHINA);
		start();
		LinearLayout adTray = activity.findViewById(R.id.adTray);
		assertEquals(1, adTray.getChildCount());
		assertTrue(adTray.getChildAt(0) instanceof net.youmi.android.AdView);
	}

	@Test
	public void playPicksSoundThenDurationAndLoopsIt() {
		start();
		click(R.id.btnplay);
		assertTrue(latestPopup() instanceof MusicSelectBox);
		clickInPopup(R.id.btn_rain);
		assertTrue(latestPopup() instanceof TimeSelectBox);
		assertTrue(latestPopup().isShowing());
		clickInPopup(R.id.btn_20min);
		MediaPlayer player = players.get(players.size() - 1);
		// The expected source is the app's own raw resource URI for the rain sound.
		assertEquals(DataSource.toDataSource("android.resource://com.pelrario.sleepeasy/" + R.raw.rain),
				shadowOf(player).getDataSource());
		assertTrue(player.isPlaying());
		assertTrue(player.isLooping());
		assertFalse(latestPopup().isShowing());
		assertEquals(View.GONE, activity.findViewById(R.id.btnplay).getVisibility());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.btnstop).getVisibility());
	}

	@Test
	public void stopEndsSoundAndBringsPlayBack() {
		start();
		MediaPlayer player = playRainFor20Minutes();
		click(R.id.btnstop);
		assertFalse(player.isPlaying());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.btnplay).getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.btnstop).getVisibility());
		// Starting a second sound is how this test shows the first player was released: its state
		// is END.
		playRainFor20Minutes();
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
	}

	@Test
	public void nextPictureStepsThroughPicturesAndWraps() {
		start();
		ImageView picture = activity.findViewById(R.id.imgSleep);
		// Pictures come in this order from the first press: c, d, e, a, b.
		for (int id : new int[] {R.drawable.c, R.drawable.d, R.drawable.e, R.drawable.a, R.drawable.b}) {
			click(R.id.btnrandompic);
			assertEquals(id, shadowOf(picture.getDrawable()).getCreatedFromResId());
		}
		click(R.id.btnrandompic);
		// A sixth press goes past b and leaves the view with no drawable at all.
		assertNull(picture.getDrawable());
	}

	@Test
	public void rateOpensStoreListing() {
		start();
		click(R.id.btnrating);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(Uri.parse("market://details?id=com.pelrario.sleepeasy"), intent.getData());
	}

	@Test
	public void helpMenuShowsHelp() {
		start();
		chooseMenuItem(R.id.help);
		assertTrue(latestPopup() instanceof HelpBox);
		assertTrue(latestPopup().isShowing());
	}

	@Test
	public void exitAsksNoKeepsGoingYesFinishesAndReleasesPlayer() {
		start();
		MediaPlayer player = playRainFor20Minutes();
		chooseMenuItem(R.id.exit);
		// The exit menu item raises a confirmation dialog rather than finishing straight away.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(activity.getString(R.string.exit_confirm), shadowOf(dialog).getMessage().toString());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertFalse(activity.isFinishing());

		chooseMenuItem(R.id.exit);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.isFinishing());
		// The player is only checked after destroy, because finishing alone does not run the rest
		// of the lifecycle.
		controller.pause().stop().destroy();
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
	}

	@Test
	public void backClosesPopupBeforeAskingToExit() {
		start();
		click(R.id.btnplay);
		// With a popup open, the first back press only closes it, and no exit dialog appears yet.
		back();
		assertFalse(latestPopup().isShowing());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		back();
		assertEquals(activity.getString(R.string.exit_confirm),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}

	@Test
	public void wakeLockHeldOnlyWhileResumed() {
		start();
		// Setup leaves the activity resumed with the lock held, and pausing releases it.
		assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
		controller.pause();
		assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
	}
}
