/*
 * Stand-in for the mobile ads service (not served by any registry here): an ad service is not
 * rebuilt, so no ad ever loads. Only the members that the app calls are present.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    private AdListener listener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /** No ad is ever served: a listener set now hears only that the load failed. */
    public void loadAd(AdRequest request) {
        // Failure arrives within this call, not later.
        if (listener != null) {
            listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
        }
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
