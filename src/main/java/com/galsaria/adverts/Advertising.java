/*
 * Ad actions the game can ask for: a banner shown or hidden, an interstitial, or a video.
 */
package com.galsaria.adverts;

public interface Advertising {
	public void showBanner();
	public void hideBanner();
	public void showInterstitial();
	public void showVideoAd();
}
