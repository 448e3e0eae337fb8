// Stand-in for the AdMob SDK's AdView (an ad service, not rebuilt here): a plain View whose
// loadAd and destroy only log what happened, naming the ad unit.
package com.google.ads;

import android.app.Activity;
import android.util.Log;
import android.view.View;

public class AdView extends View {

	private final String adUnitId;

	/**
	 * The size is ignored; the SDK sizes the view by it.
	 */
	public AdView(Activity activity, AdSize adSize, String adUnitId) {
		super(activity);
		this.adUnitId = adUnitId;
	}

	public void loadAd(AdRequest request) {
		Log.i("Ads", "loadAd " + adUnitId);
	}

	public void destroy() {
		Log.i("Ads", "destroy " + adUnitId);
	}
}
