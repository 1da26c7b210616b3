/*
 * Android start-up activity: the libGDX view of Main goes into a RelativeLayout, and the same
 * layout goes to AdMob so that the banner view can be added beside the game before the layout
 * becomes the content.
 */
package com.galsaria.spacegrunts;

import android.os.Bundle;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;

public class AndroidLauncher extends AndroidApplication {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		RelativeLayout layout= new RelativeLayout(this);
		layout.addView(initializeForView(new Main(), new AndroidApplicationConfiguration()));

		AdMob myAds= new AdMob();
		myAds.initAds(this, layout);
		myAds.showBanner();

		setContentView(layout);
	}
}
