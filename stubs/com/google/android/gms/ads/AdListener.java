// Stand-in for the ad SDK's AdListener: the callbacks that the stand-in ads report to.
package com.google.android.gms.ads;

public class AdListener {
    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }
}
