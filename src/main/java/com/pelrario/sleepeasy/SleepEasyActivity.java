/*
 * Main screen that plays a chosen sound for a chosen time and holds a wake lock while resumed. The
 * play button opens the music box. That box's message, delivered through the shared handler,
 * stores the sound and opens the time box. The time box's message stores the duration, replaces
 * any earlier player and starts a new one. Stop, picture cycling, store rating, help, exit
 * confirmation and a country-dependent ad banner sit around that path. The play and stop buttons
 * swap visibility to match the player.
 */
package com.pelrario.sleepeasy;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;

import java.util.Locale;

import net.youmi.android.AdManager;
import net.youmi.android.AdView;

public class SleepEasyActivity extends Activity implements View.OnClickListener{
    
	/**
	 * Position in SleepEasyUtil.PICTURE of the image shown; only nextPic changes it.
	 */
	private int picIndex = 0;
	private ImageButton btnPlay;
	private ImageButton btnStop;
	private ImageButton btnReload;
	private ImageButton btnRating;
	private ImageView imgSleep;
	private PowerManager.WakeLock wakeLock;
	private MusicSelectBox musicSelectBox;
	private TimeSelectBox timeSelectBox;
	private HelpBox mHelpBox;
	private LinearLayout adTray;
	private Intent mIntent;
	private String country;
	
	/**
	 * Carried between the two popup messages: the first message sets music, the second sets time,
	 * and then both feed a new MusicPlayer.
	 */
	private int music;
	private int time;
	
	private MusicPlayer mPlayer;
	
	/**
	 * Built as a field of the activity, so it handles popup messages on the thread that created
	 * the activity; what tells which popup sent a message.
	 */
	private Handler handler = new Handler() {

		@Override
		public void handleMessage(android.os.Message msg) {
			
			switch (msg.what) {
			case SleepEasyUtil.MUSIC_SELECT :
				music = msg.arg1;
				musicSelectBox.dismiss();
				// The time box opens only after a sound is chosen, so music is already set when
				// TIME_SELECT arrives.
				timeSelectBox.showAtLocation(btnPlay, Gravity.CENTER, 0, 0);
				break;
			case SleepEasyUtil.TIME_SELECT :
				time = msg.arg1;
				timeSelectBox.dismiss();
				// A player from an earlier play is let go with its timer before it is replaced.
				if(mPlayer != null){
					mPlayer.release();
				}
				mPlayer = new MusicPlayer(SleepEasyActivity.this, music, time);
				// For example, rain and the 10-minute button build a player with code 2 and 600000
				// ms; it loops and then stops itself ten minutes later.
				mPlayer.run();
				// Called after run, so isPlaying already reports true and the stop button shows.
				btnVisableChange();
				break;
			}
		};
	};
	
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // Youmi ad SDK init
		AdManager.init(this,"YOUR_YOUMI_APP_ID","YOUR_YOUMI_APP_SECRET",30, false);
        
        //remove title bar
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 隐藏状态栏
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
        
        setContentView(R.layout.main);
        
        // Both boxes share one handler, so the replies from both arrive in handleMessage.
        timeSelectBox = new TimeSelectBox(this, handler);
        musicSelectBox = new MusicSelectBox(this, handler);
        mHelpBox = new HelpBox(this);
        imgSleep = findViewById(R.id.imgSleep);
        btnPlay = findViewById(R.id.btnplay);
        btnPlay.setOnClickListener(this);
        btnStop = findViewById(R.id.btnstop);
        btnStop.setOnClickListener(this);
        btnReload = findViewById(R.id.btnrandompic);
        btnReload.setOnClickListener(this);
        btnRating = findViewById(R.id.btnrating);
        btnRating.setOnClickListener(this);
        
        
		adTray = this.findViewById(R.id.adTray);
		country = Locale.getDefault().getCountry();
		// The default locale's country picks the ad source: "CN" gets a youmi view, and any other
		// country gets an AdMob banner that loads a new request.
		if(country.equals("CN")){
			/******************** 初始化有米广告 ********************/
			// 创建广告View
			AdView adView = new AdView(SleepEasyActivity.this);

			// 将广告View加入到Layout容器中
			LayoutParams params = new LinearLayout.LayoutParams(
			LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
			adTray.addView(adView,params);
		} else {
			/******************** 初始化AdMob广告 ********************/
			// 创建广告View
			com.google.ads.AdView adView = new com.google.ads.AdView(this,
					AdSize.BANNER, "YOUR_ADMOB_PUBLISHER_ID");

			// 将广告View加入到Layout容器中
			LayoutParams params = new LinearLayout.LayoutParams(
					LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
			adTray.addView(adView,params);
			// 开始载入广告
			adView.loadAd(new AdRequest());
		}
        
    }

    public void onClick(View v) {
    	
    	int id = v.getId();
    	
    	switch (id) {
		case R.id.btnplay :
			// Play only opens the sound choice; playback begins in handleMessage after the time is
			// chosen.
			musicSelectBox.showAtLocation(btnPlay, Gravity.CENTER, 0, 0);
			break;
		case R.id.btnstop :
			mPlayer.stop();
			btnVisableChange();
			break;
		case R.id.btnrandompic :
			nextPic();
			break;
		case R.id.btnrating :
			mIntent = new Intent();
	        mIntent.setAction(Intent.ACTION_VIEW);
	        // Builds the store details URI from the package name that getPackage returns.
	        mIntent.setData(Uri.parse("market://details?id=" + 
	        		SleepEasyUtil.getPackage(SleepEasyActivity.this)));
	        startActivity(mIntent);
			break;
		default :
			break;
		}
    }
    
	public boolean onKeyDown(int keyCode, KeyEvent event){
		// 點選返回鍵後關閉視窗
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back closes the first open popup in this order, and asks about exiting only when
			// none is open.
			if(musicSelectBox.isShowing()){
				musicSelectBox.dismiss();
			}
			else if(timeSelectBox.isShowing()){
				timeSelectBox.dismiss();
			}
			else if (mHelpBox.isShowing())
				mHelpBox.dismiss();
			else{
				exitConfirm();
			}
			return false;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		acquireWakeLock();
	}
		
	@Override
	protected void onPause() {
		super.onPause();
		synchronized(this) {
			releaseWakeLock();
		}
	}

	@Override
	protected void onDestroy() {
		if(mPlayer != null){
			mPlayer.stop();
			mPlayer.release();
		}
		super.onDestroy();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.mainmenu, menu);
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
	    switch (item.getItemId()) {
		    case R.id.help:
				mHelpBox.showAtLocation(btnPlay, Gravity.CENTER, 0, 0);
		        break;
		    case R.id.exit:
		    	exitConfirm();
		        break;
		    default:
		        break;
	    }
	    return false;
	}
	
	private void btnVisableChange() {
		
		// Visibility follows the player's actual state, so after stop the play button comes back.
		if(mPlayer.isPlaying() == false) {
			btnPlay.setVisibility(View.VISIBLE);
			btnStop.setVisibility(View.GONE);
		}
		else {
			btnPlay.setVisibility(View.GONE);
			btnStop.setVisibility(View.VISIBLE);
		}
	}
    
    private void nextPic() {
	    // Wraps at the last entry: with six entries, index 5 goes back to 0.
	    if(picIndex == SleepEasyUtil.PICTURE.length -1) {
		    picIndex = 0;
	    }
	    else {
		    picIndex++;
	    }
		
		imgSleep.setImageResource(SleepEasyUtil.PICTURE[picIndex]);
	}
	
	private void acquireWakeLock(){
		// A lock is made only when none is kept. releaseWakeLock clears the field, so the next
		// onResume builds and acquires a fresh lock that keeps the screen on, dimmed.
		if(wakeLock == null){
			PowerManager powerManager = 
			(PowerManager)getSystemService(Context.POWER_SERVICE);
			wakeLock = powerManager.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, getClass().getCanonicalName() );
			wakeLock.acquire();
		}
	}
	
	private void releaseWakeLock(){
		if(wakeLock != null && wakeLock.isHeld()){
			wakeLock.release();
			wakeLock = null;
		}
	}
	
	/***
	  * 顯示確認視窗
	  */
	private void exitConfirm(){
		new AlertDialog.Builder(this)
		.setMessage(getString(R.string.exit_confirm))
		.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				// Finishing the activity leads to onDestroy, which stops and releases any player.
				SleepEasyActivity.this.finish();
			}
		})
		.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				dialog.cancel();
			}
		})
		.show();
	}
}
