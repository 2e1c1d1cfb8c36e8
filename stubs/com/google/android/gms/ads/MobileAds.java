/*
 * Stand-in for the mobile ads service (not served by any registry here): an ad service is not
 * rebuilt, so no ad ever loads. Only the members that the app calls are present.
 */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardedVideoAd;

public class MobileAds {

    public static void initialize(Context context, String applicationId) {
    }

    /**
     * Not the service's shared singleton.
     */
    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        return new RewardedVideoAd();
    }
}
