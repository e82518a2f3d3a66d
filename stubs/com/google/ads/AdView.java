// Stand-in for the ad service's AdView, which no registry here serves. It takes the banner's size and,
// once an ad is requested, shows a plain grey placeholder; it makes no network call.
package com.google.ads;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

/**
 * Unlike the library view, it never fetches an ad: loadAd ignores its request and only paints
 * grey, the ad unit id is dropped, and onMeasure sizes to the AdSize in dp whatever the parent's
 * measure specs are.
 */
public class AdView extends View {
	private final AdSize adSize;

	public AdView(Activity activity, AdSize adSize, String adUnitId) {
		super(activity);
		this.adSize = adSize;
	}

	public void loadAd(AdRequest request) {
		setBackgroundColor(Color.GRAY);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		float density = getResources().getDisplayMetrics().density;
		setMeasuredDimension(Math.round(adSize.width * density), Math.round(adSize.height * density));
	}
}
