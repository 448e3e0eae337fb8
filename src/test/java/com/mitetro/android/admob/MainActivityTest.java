/*
 * Checks MainActivity's banner lifecycle. Setup puts one AdView into mainLayout, its timer leads
 * to a loadAd for ad unit YOUR_AD_UNIT_ID, and destroying the screen both destroys the banner and
 * cancels the timer held in field timer1.
 */
package com.mitetro.android.admob;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.LinearLayout;

import com.google.ads.AdView;
import com.mitetro.android.admobextension.R;

import java.util.Timer;
import java.util.TimerTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void showsBannerInMainLayoutLoadsAndDestroysIt() throws Exception {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		LinearLayout layout = controller.get().findViewById(R.id.mainLayout);
		assertEquals(1, layout.getChildCount());
		assertTrue(layout.getChildAt(0) instanceof AdView);
		// ads of other tests' timers may log here too
		for (long end = System.currentTimeMillis() + 10000; !logged("loadAd YOUR_AD_UNIT_ID") && System.currentTimeMillis() < end; ) {
			Thread.sleep(5);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(logged("loadAd YOUR_AD_UNIT_ID"));
		controller.destroy();
		assertTrue(logged("destroy YOUR_AD_UNIT_ID"));
		Timer timer = ReflectionHelpers.getField(controller.get(), "timer1");
		// java.util.Timer.schedule throws IllegalStateException once the timer is cancelled, so
		// this proves onDestroy cancelled timer1.
		assertThrows("the timer outlives the screen", IllegalStateException.class, () -> timer.schedule(new TimerTask() {
			@Override
			public void run() { }
		}, 1));
	}

	private static boolean logged(String message) {
		return ShadowLog.getLogsForTag("Ads").stream().anyMatch(l -> l.msg.equals(message));
	}
}
