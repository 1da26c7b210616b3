// Stand-in for the Google Mobile Ads SDK, which is not served here: shows no ad, logs each show.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {
	private String adUnitId;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void loadAd(AdRequest request) {
	}

	public void show() {
		Log.i("Ads", "interstitial shown: " + adUnitId);
	}
}
