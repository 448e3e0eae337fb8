/*
 * Starts the extension and the test screen the way their hosts would, printing return values and
 * the Ads log to standard output. The extension method loads the extension, binds an activity,
 * then calls init, actionAdmob and destroyAdmob by name. Between those calls it drains the UI
 * thread so that reload ticks run. The screen method builds MainActivity, prints what its layout
 * holds, and destroys it.
 */
package com.mitetro.air;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.mitetro.android.admob.MainActivity;
import com.mitetro.android.admobextension.R;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** Starts the jobs as their hosts would; the README runs each method. Asserts nothing. */
@RunWith(RobolectricTestRunner.class)
public class Example {

	/** Plays the AIR runtime's part: loads the extension and calls its functions by name. */
	@Test
	public void extension() throws Exception {
		// Echoes Log output to the console, so the loadAd and destroy lines show up next to the
		// printed results.
		ShadowLog.stream = System.out;
		FREExtension extension = new AS3Extension();
		extension.initialize();
		FREContext context = extension.createContext("");
		context.setActivity(Robolectric.buildActivity(Activity.class).setup().get());
		Map<String, FREFunction> functions = context.getFunctions();
		FREObject id = functions.get("init").call(context, new FREObject[] {FREObject.newObject("example-ad-unit"), FREObject.newObject(500)});
		System.out.println("init returned " + id.getAsString());
		FREObject shown = functions.get("actionAdmob").call(context, new FREObject[] {FREObject.newObject(RelativeLayout.ALIGN_PARENT_BOTTOM)});
		System.out.println("actionAdmob returned " + shown.getAsBool());
		runUiThreadFor(1800);
		System.out.println("destroyAdmob returned " + functions.get("destroyAdmob").call(context, new FREObject[0]));
		// The context is disposed before the extension that created it.
		context.dispose();
		extension.dispose();
	}

	/** Starts the test screen as Android would. */
	@Test
	public void testScreen() throws Exception {
		ShadowLog.stream = System.out;
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		// Prints the first child of mainLayout, which MainActivityTest expects to be an AdView.
		System.out.println("mainLayout holds " + controller.get().<LinearLayout>findViewById(R.id.mainLayout).getChildAt(0));
		runUiThreadFor(500);
		controller.destroy();
	}

	private static void runUiThreadFor(long millis) throws InterruptedException {
		// Each pass runs everything the timers have posted to the main looper so far, then sleeps
		// 10 ms so their threads can post more.
		for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; Thread.sleep(10)) {
			shadowOf(Looper.getMainLooper()).idle();
		}
	}
}
