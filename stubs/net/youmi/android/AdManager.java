// Stand-in for the Youmi ad SDK's set-up (an ad service, not rebuilt): init accepts the app's
// keys and contacts nothing.
package net.youmi.android;

import android.content.Context;

public class AdManager {

	public static void init(Context context, String appId, String appSecret, int refreshSeconds,
			boolean testMode) {
	}
}
