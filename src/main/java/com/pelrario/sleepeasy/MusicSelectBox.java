/*
 * Offers three sound buttons in a popup. A tap sends the chosen sound code to the handler given at
 * construction, as a MUSIC_SELECT message. That handler is the only link back to the caller, which
 * then dismisses this box and opens the time choice.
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

public class MusicSelectBox extends PopupWindow implements View.OnClickListener {
	
	public static final String MUSIC_BEACH = "beach";
	public static final String MUSIC_STREAMWATER = "streamwater";
	public static final String MUSIC_RAIN = "rain";
	
	private Button btnBeach;
	private Button btnStreamWater;
	private Button btnRain;
	
	private Handler mHandler;
	
	public MusicSelectBox(Context context, Handler mHandler) {
		
		super(((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.musicselect, null),
				LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT
		);
		
		this.mHandler = mHandler;
		
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The buttons are wired on this layout, which setContentView then installs as the shown
		// content, so the clicks these buttons receive arrive in onClick.
		LinearLayout l = (LinearLayout)inflater.inflate(R.layout.musicselect, null);
		btnBeach = l.findViewById(R.id.btn_beach);
		btnBeach.setOnClickListener(this);
		btnStreamWater = l.findViewById(R.id.btn_streamwater);
		btnStreamWater.setOnClickListener(this);
		btnRain = l.findViewById(R.id.btn_rain);
		btnRain.setOnClickListener(this);
		
		setContentView(l);
		setFocusable(false);
		setOutsideTouchable(true);
		// A non-null background, together with setOutsideTouchable, lets a touch outside the box
		// dismiss it.
		setBackgroundDrawable(new BitmapDrawable());
	}

	public void onClick(View v) {
		
		int id = v.getId();
		// The message comes from the handler's pool already targeted at that handler. arg1 carries
		// the sound code and what carries the message kind; for example, the rain button sends
		// arg1 2 with what 0.
		Message message = mHandler.obtainMessage();
		
		switch (id) {
		case R.id.btn_beach :
			message.arg1 = SleepEasyUtil.MUSIC_BEACH;
			message.what = SleepEasyUtil.MUSIC_SELECT;
			break;
		case R.id.btn_streamwater :
			message.arg1 = SleepEasyUtil.MUSIC_STREAMWATER;
			message.what = SleepEasyUtil.MUSIC_SELECT;
			break;
		case R.id.btn_rain :
			message.arg1 = SleepEasyUtil.MUSIC_RAIN;
			message.what = SleepEasyUtil.MUSIC_SELECT;
			break;
		}
		
		mHandler.sendMessage(message);
	}
}
