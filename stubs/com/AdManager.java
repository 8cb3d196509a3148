/*
 * Stand-in for the ad network, which is not reachable here: loadAd loads and shows nothing.
 */
package com;

import android.app.Activity;

public final class AdManager {

	public static void loadAd(Activity activity) {
	}
}
