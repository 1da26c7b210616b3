package com.galsaria.spacegrunts;

import java.util.Random;

public class Globals {

	static final Random	myRandom= new Random();

	// System.out goes to standard output, and to logcat on Android.
	public static final void debug(String message) {
		System.out.println(message);
	}

	// a random int from 0 to n-1
	public static final int getRandom(int n) {
		return myRandom.nextInt(n);
	}
}
