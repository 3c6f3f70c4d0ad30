/*
 * Stand-in for the ad service's interstitial ad (the ad SDK is not rebuilt): it shows no ad.
 */
package com.talvebex.sdk;

import android.app.Activity;
import android.content.Context;

public class FullandInsert {

    public FullandInsert(Context context, String adId, Activity activity) {
    }
}
