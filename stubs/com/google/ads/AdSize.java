// Stand-in for the AdMob SDK's AdSize (an ad service, not rebuilt here).
package com.google.ads;

public final class AdSize {
	/**
	 * Carries no dimensions, unlike the SDK's 320x50 banner.
	 */
	public static final AdSize BANNER = new AdSize();
}
