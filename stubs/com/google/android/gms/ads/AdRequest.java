// Stand-in for the ad SDK's AdRequest: a plain request with nothing in it; no ad service is asked.
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
