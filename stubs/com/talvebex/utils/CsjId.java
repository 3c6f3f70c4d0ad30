/*
 * Stand-in for the ad service's ad-unit ids (the ad SDK is not rebuilt): there is no ad unit, so
 * the id is empty.
 */
package com.talvebex.utils;

public class CsjId {

    public static CsjId newCsjId() {
        return new CsjId();
    }

    public String getNewIns() {
        return "";
    }
}
