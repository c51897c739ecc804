// Stand-in for the ad SDK's interstitial: loadAd reports onAdLoaded on the main thread; show opens an
// "Ad" dialog with the ad unit id. No ad service is asked.
package com.google.android.gms.ads;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;

public class InterstitialAd {
    private final Context context;
    private String adUnitId;
    private AdListener listener;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        new Handler(context.getMainLooper()).post(new Runnable() {
            public void run() {
                // Always succeeds and needs a listener set first; the SDK's load can fail and
                // works without one.
                listener.onAdLoaded();
            }
        });
    }

    public void show() {
        new AlertDialog.Builder(context).setTitle("Ad").setMessage(adUnitId).show();
    }
}
