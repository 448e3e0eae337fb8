/*
 * Shows a banner ad and keeps reloading it on a timer. It reads the activity, publisher id and
 * interval that the init function stored in the shared context. It puts the banner in a relative
 * layout that fills a layer added over the activity's content. A timer task then passes each load
 * to the UI thread. The destroy function and context disposal cancel that timer and clear the ad
 * view.
 */
package com.mitetro.android.admob;

import android.app.Activity;
import android.util.Log;
import android.widget.RelativeLayout;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.mitetro.air.AS3Context;

import java.util.Timer;
import java.util.TimerTask;

public class AdMobAir implements FREFunction {

	@Override
	public FREObject call(FREContext pContext, FREObject[] pParams) {
		try {
			// The first argument goes straight to addRule as a RelativeLayout rule that places the
			// banner inside the full-screen layer.
			int align = pParams[0].getAsInt();
			final AS3Context context = (AS3Context)pContext;
			final Activity activity = context.activity;

			context.adView = new AdView(activity, AdSize.BANNER, context.publisherId);

			RelativeLayout.LayoutParams adMobLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			RelativeLayout adMobLayout = new RelativeLayout(activity);
			adMobLayout.addView(context.adView);
			adMobLayoutParams.addRule(align);

			RelativeLayout airFrameLayout = new RelativeLayout(activity);
			RelativeLayout.LayoutParams airFrameLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
			airFrameLayout.addView(adMobLayout, adMobLayoutParams);
			activity.addContentView(airFrameLayout, airFrameLayoutParams);
			final TimerTask adTask = new TimerTask() {
				@Override
				public void run() {
					// Timer tasks run on the timer's own thread, so the ad load is posted to the
					// UI thread.
					activity.runOnUiThread(new Runnable(){
						@Override
						public void run(){
							// the ad view is cleared once the ad is destroyed
							if (context.adView != null) {
								context.adView.loadAd(new AdRequest());
							}
						}
					});
				}
			};

			if (context.timer != null) {
				// only the newest banner is reloaded
				context.timer.cancel();
			}
			context.timer = new Timer();
			// The first load comes after 1 ms and then one comes every adTime ms. An adTime of
			// zero or less makes schedule throw, and the catch then logs it and returns null.
			context.timer.schedule(adTask, 1, context.adTime);

			Log.i("[Mitetro-Air-AdMobAir]", "AdMobId:" + context.publisherId);
			return FREObject.newObject(true);

		}catch (Exception ex) {
			Log.e("[Mitetro-Air-AdMobAir]", ex.getMessage());
		}
		return null;
	}

}
