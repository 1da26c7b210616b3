/*
 * Robolectric tests of AdMob's banner and interstitial against a real layout. JUnit builds a new
 * test object for each test, so each test gets its own activity, layout and AdMob. Shown
 * interstitials are counted by their "Ads" log lines, one for each show.
 */
package com.galsaria.spacegrunts;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdMobTest {

	Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
	RelativeLayout layout = new RelativeLayout(activity);
	AdMob ads = new AdMob();

	/**
	 * Runs the tasks queued on the main looper, so any view work the ad calls posted there is done
	 * before the asserts.
	 */
	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void bannerIsAddedOnceAndToggles() {
		ads.initAds(activity, layout);
		ads.showBanner();
		ads.showBanner();
		idle();
		assertEquals(1, layout.getChildCount());
		View banner = layout.getChildAt(0);
		assertEquals(View.VISIBLE, banner.getVisibility());
		ads.hideBanner();
		idle();
		assertEquals(View.GONE, banner.getVisibility());
	}

	@Test
	public void bannerWaitsForInitAds() {
		ads.showBanner();
		ads.hideBanner();
		idle();
		assertEquals(0, layout.getChildCount());
	}

	@Test
	public void oneInterstitialPer120Seconds() {
		ads.initAds(activity, layout);
		ads.showInterstitial();
		// The second call, right after the first, must not show another.
		ads.showInterstitial();
		idle();
		assertEquals(1, ShadowLog.getLogsForTag("Ads").size());
		ads.lastInterstit = 0;	// 120 seconds on: a new interstitial has loaded
		ads.showInterstitial();
		idle();
		assertEquals(2, ShadowLog.getLogsForTag("Ads").size());
	}
}
