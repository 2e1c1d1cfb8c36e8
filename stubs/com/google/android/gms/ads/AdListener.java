/*
 * Stand-in for the mobile ads service (not served by any registry here): an ad service is not
 * rebuilt, so no ad ever loads. Only the members that the app calls are present.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdLeftApplication() {
    }

    public void onAdClosed() {
    }
}
