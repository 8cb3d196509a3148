/*
 * loadAd stands in for the ad network, which is not reachable here.
 */
package com;

import android.app.Activity;

import java.util.Random;

public final class AdManager {
  
  private Activity activity;
  private static Random random = new Random();
	private static AdManager instance = null;

	public static void maybeShowAdHalf() {
		// nextInt(2) == 0 passes one call in two on average.
		if ( instance != null && instance.activity != null && random.nextInt(2) == 0 ){
			instance.showAd();
		}
	}
	
	public static void maybeShowAdFifth() {
		// nextInt(5) == 0 passes one call in five on average.
		if ( instance != null && instance.activity != null && random.nextInt(5) == 0 ){
			instance.showAd();
		}
	}

	private void showAd() {
		
	}

	/**
	 * Stand-in for the ad network, which is not reachable here: loads and shows nothing.
	 */
	public static void loadAd(Activity activity) {
	}
  
};
