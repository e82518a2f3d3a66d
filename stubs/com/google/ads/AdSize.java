// Stand-in for the ad service's AdSize, which no registry here serves: only the banner size the app uses.
package com.google.ads;

/**
 * Holds only BANNER, with package-private width and height read by AdView; the library class
 * offers more sizes.
 */
public class AdSize {
	/** The standard banner, 320 x 50 dp. */
	public static final AdSize BANNER = new AdSize(320, 50);

	final int width;
	final int height;

	AdSize(int width, int height) {
		this.width = width;
		this.height = height;
	}
}
