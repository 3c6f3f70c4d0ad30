/*
 * Stand-in for the ad service's reward video (the ad SDK is not rebuilt): it plays no video.
 */
package com.talvebex.sdk;

import android.app.Activity;
import android.content.Context;

public class RewardVideoActivity {

    public RewardVideoActivity(Context context, Activity activity) {
    }
}
