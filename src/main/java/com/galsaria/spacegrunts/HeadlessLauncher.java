package com.galsaria.spacegrunts;

import com.badlogic.gdx.backends.headless.HeadlessApplication;

// Starts the game without a screen or sound device: libGDX's headless backend, its audio a silent mock.
public class HeadlessLauncher {
	public static void main(String[] args) {
		new HeadlessApplication(new Main());
	}
}
