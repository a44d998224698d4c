// Stand-in for the AdMob SDK's banner view (an ad service, not rebuilt): a plain view that shows
// which banner stands here once loadAd is called, and fetches nothing.
package com.google.ads;

import android.app.Activity;
import android.widget.TextView;

public class AdView extends TextView {

	public AdView(Activity activity, AdSize adSize, String adUnitId) {
		super(activity);
	}

	public void loadAd(AdRequest request) {
		setText("AdMob banner");
	}
}
