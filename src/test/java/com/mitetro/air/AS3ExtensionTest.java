/*
 * Tests the AIR extension's context on a Robolectric Activity. Each test builds a fresh extension
 * and context, binds the activity, then calls the functions by name through the map that
 * getFunctions returns. Reloads are seen through the "loadAd <id>" lines logged under tag Ads.
 * Timer activity is seen through the activity's Handler field mHandler, where runOnUiThread posts
 * when called off the UI thread. Reload timers run on their own threads and may outlive a test, so
 * each test uses its own ad unit id.
 */
package com.mitetro.air;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;

import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import java.util.Map;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AS3ExtensionTest {

	private Activity activity;
	private AS3Context context;
	private Map<String, FREFunction> functions;

	@Before
	public void load() {
		// setup() runs the activity through create, start and resume, so android.R.id.content
		// exists when a banner is attached.
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		AS3Extension extension = new AS3Extension();
		extension.initialize();
		// The cast gives access to the fields adView, activity, publisherId and adTime that the
		// tests assert on.
		context = (AS3Context) extension.createContext("");
		context.setActivity(activity);
		functions = context.getFunctions();
	}

	/**
	 * An unknown name gives null from the map and so a NullPointerException here.
	 */
	private FREObject call(String name, FREObject... args) {
		return functions.get(name).call(context, args);
	}

	/** Ad loads logged for this ad unit; each test uses its own, as earlier timers may still run. */
	private static long loads(String id) {
		return ShadowLog.getLogsForTag("Ads").stream().filter(l -> l.msg.equals("loadAd " + id)).count();
	}

	/** Waits, 10 s at most, until this activity's timer has posted to the UI thread, then runs it. */
	private void awaitPost() throws InterruptedException {
		Handler handler = ReflectionHelpers.getField(activity, "mHandler");
		// Only detects a post, polling every 5 ms; nothing posted runs until the idle below.
		for (long end = System.currentTimeMillis() + 10000; !handler.hasMessagesOrCallbacks() && System.currentTimeMillis() < end; ) {
			Thread.sleep(5);
		}
		assertTrue("the timer posted nothing", handler.hasMessagesOrCallbacks());
		// Runs everything queued on the main looper, so the posted reload executes and logs its
		// loadAd.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Runs what the timer posted before it stopped, then checks that it posts nothing for ten periods. */
	private void assertStoppedPosting() throws InterruptedException {
		// The first pause lets a tick already in flight post, and idle drains it; 200 ms is ten of
		// the 20-unit periods that showBanner sets.
		Thread.sleep(50);
		shadowOf(Looper.getMainLooper()).idle();
		Thread.sleep(200);
		assertFalse("the timer still posts", ReflectionHelpers.<Handler>getField(activity, "mHandler").hasMessagesOrCallbacks());
	}

	private View showBanner(String id) throws Exception {
		// The period of 20 keeps the reload tests short.
		call("init", FREObject.newObject(id), FREObject.newObject(20));
		assertTrue(call("actionAdmob", FREObject.newObject(RelativeLayout.ALIGN_PARENT_BOTTOM)).getAsBool());
		return context.adView;
	}

	@Test
	public void loadMapsTheThreeNames() {
		assertEquals(Set.of("init", "actionAdmob", "destroyAdmob"), functions.keySet());
	}

	@Test
	public void initStoresActivityIdAndPeriod() throws Exception {
		assertEquals("unit-init", call("init", FREObject.newObject("unit-init"), FREObject.newObject(500)).getAsString());
		assertSame(activity, context.activity);
		assertEquals("unit-init", context.publisherId);
		assertEquals(500, context.adTime);
		// a period of the wrong type is only logged
		assertEquals("unit-bad", call("init", FREObject.newObject("unit-bad"), FREObject.newObject("x")).getAsString());
	}

	@Test
	public void actionAdmobShowsTheBannerAlignedOverTheContentAndReloads() throws Exception {
		View banner = showBanner("unit-action");
		RelativeLayout wrapper = (RelativeLayout) banner.getParent();
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) wrapper.getLayoutParams();
		assertEquals(RelativeLayout.TRUE, params.getRule(RelativeLayout.ALIGN_PARENT_BOTTOM));
		// The wrapper's grandparent is the content view, so one more layout sits between them.
		assertSame(activity.findViewById(android.R.id.content), wrapper.getParent().getParent());
		// Two separate posts, each followed by a new load, show that the reload repeats rather
		// than running once.
		awaitPost();
		assertTrue(loads("unit-action") >= 1);
		awaitPost();
		assertTrue(loads("unit-action") >= 2);
	}

	@Test
	public void actionAdmobWithoutAPositivePeriodReturnsNull() throws Exception {
		call("init", FREObject.newObject("unit-zero"), FREObject.newObject(0));
		// A period of 0 gives null, not false.
		assertNull(call("actionAdmob", FREObject.newObject(RelativeLayout.ALIGN_PARENT_BOTTOM)));
	}

	@Test
	public void destroyAdmobRemovesTheBannerAndStopsReloads() throws Exception {
		// With no banner shown, destroyAdmob returns null and throws nothing.
		assertNull(call("destroyAdmob"));
		showBanner("unit-destroy");
		// the first banner's timer must not outlive the second call
		View banner = showBanner("unit-destroy");
		// Waits for a live timer first, so the check after destroyAdmob proves a running timer was
		// stopped.
		awaitPost();
		call("destroyAdmob");
		assertNull(banner.getParent());
		assertNull(context.adView);
		assertStoppedPosting();
	}

	@Test
	public void disposeDetachesTheBannerAndClearsTheContext() throws Exception {
		View banner = showBanner("unit-dispose");
		context.dispose();
		assertNull(banner.getParent());
		assertNull(context.adView);
		// dispose clears the activity and ad unit as well as the banner.
		assertNull(context.activity);
		assertNull(context.publisherId);
		assertStoppedPosting();
	}
}
