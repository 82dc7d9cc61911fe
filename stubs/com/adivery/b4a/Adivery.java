package com.adivery.b4a;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;

import java.util.HashSet;

/**
 * Stand-in for the Adivery ad library: no ad service is reached. A prepared placement is loaded
 * (on_interstitial_ad_loaded / on_rewarded_ad_loaded); showing it raises on_..._shown, then
 * on_..._closed, a rewarded one as watched to the end. Events are posted as the SDK calls back.
 */
public class Adivery {
	private static final HashSet<String> interstitials = new HashSet<String>();
	private static final HashSet<String> rewarded = new HashSet<String>();

	/**
	 * The body is empty, so appId is ignored; the real library starts the Adivery SDK with it.
	 */
	public static void Initialize(BA ba, String appId) {
	}

	public static void SetLoggingEnabled(BA ba, boolean enabled) {
	}

	public static void PrepareInterstitialAd(BA ba, String placementId) {
		interstitials.add(placementId);
		AdViewWrapper.post(ba, "on_interstitial_ad_loaded", placementId);
	}

	public static void PrepareRewardedAd(BA ba, String placementId) {
		rewarded.add(placementId);
		AdViewWrapper.post(ba, "on_rewarded_ad_loaded", placementId);
	}

	public static boolean IsLoaded(BA ba, String placementId) {
		return interstitials.contains(placementId) || rewarded.contains(placementId);
	}

	public static void Show(BA ba, String placementId) {
		if (rewarded.contains(placementId)) {
			AdViewWrapper.post(ba, "on_rewarded_ad_shown", placementId);
			AdViewWrapper.post(ba, "on_rewarded_ad_closed", placementId, true);
		} else if (interstitials.contains(placementId)) {
			AdViewWrapper.post(ba, "on_interstitial_ad_shown", placementId);
			AdViewWrapper.post(ba, "on_interstitial_ad_closed", placementId);
		}
	}
}
