package com.adivery.b4a;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

/** Stand-in for the Adivery banner: no ad service is reached; a placeholder that raises EVENTNAME_ad_loaded. */
public class AdiveryBannerAd extends ViewWrapper<View> {
	public static final Object BANNER = "BANNER";

	/**
	 * Ignores placementId and size; the real banner loads that placement's ad.
	 */
	public void Initialize2(BA ba, String eventName, String placementId, Object size) {
		setObject(AdViewWrapper.placeholder(ba.context));
		AdViewWrapper.post(ba, eventName + "_ad_loaded");
	}
}
