/*
 * Saves the activity, publisher id and reload interval in the shared context for the banner
 * function to use, and returns the id to ActionScript.
 */
package com.mitetro.android.admob;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;
import com.mitetro.air.AS3Context;

public class AdMobInit implements FREFunction {

	
    @Override
	public FREObject call(FREContext pContext, FREObject[] pParams) {

    	AS3Context context = (AS3Context)pContext;
    	context.activity = context.getActivity();

		String publisherId = "";
		
		// If reading the first argument fails, publisherId keeps its initial value. If only the
		// second fails, the id is already stored but adTime keeps its previous value.
		try {
			publisherId = pParams[0].getAsString();
			context.publisherId = publisherId;
			context.adTime = pParams[1].getAsInt();
		} catch (Exception err) {
			Log.e("[Mitetro-Air-AdMobInit]", err.getMessage());
		}

		Log.i("[Mitetro-Air-AdMobInit]", "AdMobId:" + publisherId);
		
		FREObject returnObject = null;
		try {
			returnObject = FREObject.newObject(publisherId);
		} catch (FREWrongThreadException e) {
			e.printStackTrace();
		}

		return returnObject;
	}
    

}
