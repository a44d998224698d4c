/*
 * Offers three duration buttons in a popup. A tap reports the chosen length in milliseconds to the
 * activity's handler as a TIME_SELECT message. The activity then starts a player that uses that
 * length as its stop delay.
 */
package com.pelrario.sleepeasy;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

public class TimeSelectBox extends PopupWindow implements View.OnClickListener {
	
	public static final String MUSIC_BEACH = "beach";
	public static final String MUSIC_STREAMWATER = "streamwater";
	public static final String MUSIC_RAIN = "rain";
	
	private Button btn10Min;
	private Button btn20Min;
	private Button btn30Min;
	
	private Handler mHandler;
	
	public TimeSelectBox(Context context, Handler mHandler) {
		
		super(((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.timeselect, null),
				LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT
		);
		
		this.mHandler = mHandler;
		
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The buttons are wired on this layout, which setContentView installs as the shown
		// content, so clicks on the visible buttons reach onClick.
		LinearLayout l = (LinearLayout)inflater.inflate(R.layout.timeselect, null);
		btn10Min = l.findViewById(R.id.btn_10min);
		btn10Min.setOnClickListener(this);
		btn20Min = l.findViewById(R.id.btn_20min);
		btn20Min.setOnClickListener(this);
		btn30Min = l.findViewById(R.id.btn_30min);
		btn30Min.setOnClickListener(this);
		
		setContentView(l);
		setFocusable(false);
		setOutsideTouchable(true);
		// A non-null background, together with setOutsideTouchable, lets an outside touch close
		// the box.
		setBackgroundDrawable(new BitmapDrawable());
	}

	public void onClick(View v) {
		
		int id = v.getId();
		// For example, the 20-minute button sends arg1 1200000 (20*60*1000) with what 1; the
		// handler passes arg1 on as MusicPlayer's delay.
		Message message = mHandler.obtainMessage();
		
		switch (id) {
		case R.id.btn_10min :
			message.arg1 = SleepEasyUtil.TIME_10MIN;
			message.what = SleepEasyUtil.TIME_SELECT;
			break;
		case R.id.btn_20min :
			message.arg1 = SleepEasyUtil.TIME_20MIN;
			message.what = SleepEasyUtil.TIME_SELECT;
			break;
		case R.id.btn_30min :
			message.arg1 = SleepEasyUtil.TIME_30MIN;
			message.what = SleepEasyUtil.TIME_SELECT;
			break;
		}
		
		mHandler.sendMessage(message);
	}
}
