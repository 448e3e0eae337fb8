// Stand-in for the Adobe AIR runtime's FREContext (the runtime is not available here).
package com.adobe.fre;

import android.app.Activity;

import java.util.Map;

public abstract class FREContext {

	private Activity activity;

	/**
	 * Null until setActivity runs; the AIR runtime supplies this itself.
	 */
	public Activity getActivity() {
		return activity;
	}

	/** The runtime's part: hands the context the Activity that the AIR application runs in. */
	public void setActivity(Activity activity) {
		this.activity = activity;
	}

	public abstract Map<String, FREFunction> getFunctions();

	public abstract void dispose();
}
