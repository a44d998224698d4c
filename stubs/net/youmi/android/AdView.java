// Stand-in for the Youmi ad SDK's banner view (an ad service, not rebuilt): a plain view that shows
// which banner stands here and fetches nothing.
package net.youmi.android;

import android.content.Context;
import android.widget.TextView;

public class AdView extends TextView {

	public AdView(Context context) {
		super(context);
		setText("Youmi banner");
	}
}
