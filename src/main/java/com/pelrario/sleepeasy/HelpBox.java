/*
 * Shows the help layout as a wrap-content popup that never takes focus and closes when the user
 * touches outside it.
 */
package com.pelrario.sleepeasy;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;

public class HelpBox extends PopupWindow{
	
	public HelpBox(Context context) {	
		super(
				((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.help, null),
				LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT
		);
		setFocusable(false);
		setOutsideTouchable(true);
		// Setting a non-null background is what lets an outside touch dismiss the popup.
		setBackgroundDrawable(new BitmapDrawable());
	}
}
