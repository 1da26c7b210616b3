/*
 * Shows a bottom-centred AdMob banner and timed interstitials for the game through the Advertising
 * interface. initAds must run first: it builds both ads, starts their loads and creates the
 * Handler that every show or hide request is posted to. The view changes therefore happen on the
 * thread that called initAds. The banner only joins the parent layout on its first show.
 */
package com.galsaria.spacegrunts;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.galsaria.adverts.Advertising;

public class AdMob implements Advertising {

	// Ad
	public static final String bannerID = "YOUR_ADMOB_BANNER_ID";
	public static final String interstitID = "YOUR_ADMOB_INTERSTITIAL_ID";

	// Ads
	private Context mySourceContext;
	private Handler adHandler;
	private AdView adView;
	private RelativeLayout.LayoutParams adParams;
	private RelativeLayout parentLayout;
	private InterstitialAd adInterstit;

	public void initAds(Context source, RelativeLayout myParentLayout) {
		mySourceContext = source;
		parentLayout = myParentLayout;
		// new Handler() binds to the Looper of the calling thread, so the runnables below run
		// there.
		adHandler = new Handler();

		adView = new AdView(mySourceContext);

		adView.setAdSize(AdSize.SMART_BANNER);
		adView.setAdUnitId(bannerID);
		// One request, with the emulator marked as a test device, serves the first banner and
		// interstitial loads.
		AdRequest request = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
		adView.loadAd(request);

		adParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);

		// These rules place the banner centred along the bottom edge of the parent RelativeLayout
		// when showAds first adds it.
		adParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		adParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

		adInterstit = new InterstitialAd(mySourceContext);
		adInterstit.setAdUnitId(interstitID);
		adInterstit.loadAd(request);
	}

	final Runnable hideAds = new Runnable() {
		public void run() {
			// GONE rather than INVISIBLE, so the hidden banner takes no space in the layout while
			// it stays attached.
			adView.setVisibility(View.GONE);
			adView.setFocusable(false);
			adView.setClickable(false);
		}
	};

	final Runnable showAds = new Runnable() {
		public void run() {
			// The banner is only added when it has no parent, since Android throws if a view with
			// a parent is added again.
			if (adView.getParent() == null) parentLayout.addView(adView, adParams);
			adView.setVisibility(View.VISIBLE);
			adView.setFocusable(true);
			adView.setClickable(true);
		}
	};

	long lastInterstit = 0;

	final Runnable showInterstit = new Runnable() {
		public void run() {
			long now = System.currentTimeMillis();
			// At most one interstitial per 120 seconds (1000 * 120 ms), and only a loaded one; the
			// first loaded one always passes because lastInterstit starts at 0. Each shown one is
			// replaced by a new load, as an interstitial shows only once.
			if (now - lastInterstit > 1000 * 120 && adInterstit.isLoaded()) {
				lastInterstit = System.currentTimeMillis();
				adInterstit.show();
				adInterstit.loadAd(new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build());
			}
		}
	};

	@Override
	public void showBanner() {
		Globals.debug("galsaria: showing banner");
		// adView is null until initAds runs, so earlier calls only log.
		if (adView != null) adHandler.post(showAds);
	}

	@Override
	public void hideBanner() {
		Globals.debug("galsaria: hiding banner");
		if (adView != null) adHandler.post(hideAds);
	}

	@Override
	public void showInterstitial() {
		adHandler.post(showInterstit);
	}

	@Override
	public void showVideoAd() {

	}
}
