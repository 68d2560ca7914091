package com.drarero.livewallpaper;

import android.app.Application;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Holds the interstitial ad, so it is made once per application and outlives the settings screen.
 */
public class AdmobApplication extends Application {
	InterstitialAd mInterstitialAd;

	void newInterstitialAd() {
		mInterstitialAd = new InterstitialAd(this);
	}

	void loadInterstitial() {
		mInterstitialAd.loadAd(bannerRequest());
	}

	boolean isAdLoaded() {
		return mInterstitialAd.isLoaded();
	}

	AdRequest bannerRequest() {
		return new AdRequest.Builder().build();
	}
}
