package com.mitetro.android.admob;

import android.util.Log;
import android.view.ViewGroup;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.google.ads.AdView;
import com.mitetro.air.AS3Context;

public class AdMobDestroy implements FREFunction {

	@Override
	public FREObject call(FREContext pContext, FREObject[] pParams) {
		
		AS3Context context = (AS3Context)pContext;

		AdView adView = context.adView;
		// Does nothing when there is no ad; otherwise the reloads stop first. A failure while
		// detaching is logged, and context.adView then stays set.
		if (adView != null){
			if (context.timer != null) {
				context.timer.cancel();
				context.timer = null;
			}
			try{
				ViewGroup vg = (ViewGroup) adView.getParent();
				vg.removeView(adView);
				adView.destroy();
				context.adView = null;
			}catch (Exception ex) {
				Log.e("[Mitetro-Air-AdMobDestroy]", ex.getMessage());
			}
		}
		return null;

	}
}
