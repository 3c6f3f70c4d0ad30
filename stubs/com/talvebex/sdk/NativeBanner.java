/*
 * Stand-in for the ad service's native banner (the ad SDK is not rebuilt): the banner frame stays
 * empty.
 */
package com.talvebex.sdk;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

public class NativeBanner {

    public void NativeBanner(Activity activity, FrameLayout container, Context context) {
    }
}
