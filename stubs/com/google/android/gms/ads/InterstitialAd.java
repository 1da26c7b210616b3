// Stand-in for the Google Mobile Ads SDK, which is not served here: shows no ad, logs each show.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {
	private String adUnitId;
	private boolean loaded;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void loadAd(AdRequest request) {
		loaded = true;
	}

	public boolean isLoaded() {
		return loaded;
	}

	// Like the SDK's, an interstitial shows once; it needs a new loadAd before it shows again.
	public void show() {
		if (!loaded) return;
		loaded = false;
		Log.i("Ads", "interstitial shown: " + adUnitId);
	}
}
