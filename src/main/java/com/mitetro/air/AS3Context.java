package com.mitetro.air;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.google.ads.AdView;
import com.mitetro.android.admob.AdMobAir;
import com.mitetro.android.admob.AdMobDestroy;
import com.mitetro.android.admob.AdMobInit;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;

public class AS3Context extends FREContext {

	public Activity activity;

	public AdView adView;
	public HashMap<String, FREFunction> hashmap;
	public String publisherId;

	public int adTime;

	/** Reloads the ad shown by actionAdmob; cancelled when the ad is destroyed. */
	public Timer timer;
	
	/**
	 * Maps the names callable from ActionScript to their handlers; a new map is built on every
	 * call.
	 */
	@Override
	public Map<String, FREFunction> getFunctions() {
		HashMap<String, FREFunction> hashmap = new HashMap<String, FREFunction>();
		hashmap.put("init", new AdMobInit());
		hashmap.put("actionAdmob", new AdMobAir());
		hashmap.put("destroyAdmob", new AdMobDestroy());
		return hashmap;
	}

	/**
	 * Stops the reloads, then detaches and destroys the ad view. A failure there is only logged,
	 * and the fields are still cleared.
	 */
	@Override
	public void dispose() {
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		hashmap = null;
		activity = null;
		try {
			if (adView != null) {
				ViewGroup vg = (ViewGroup) adView.getParent();
				vg.removeView(adView);
				adView.destroy();
				adView = null;
			}
		} catch (Exception ex) {
			Log.e("[Mitetro-Air-AdMobExtension]", ex.getMessage());
		}
		// Cleared again so that a failure above leaves no view reference.
		adView = null;
		publisherId = null;
	}
	
	
}
