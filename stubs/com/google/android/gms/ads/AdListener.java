// Stand-in for the ads SDK's ad listener, which can't be had here.
package com.google.android.gms.ads;

public abstract class AdListener {
	public void onAdLoaded() {
	}
}
