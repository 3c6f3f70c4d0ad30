/*
 * Stand-in for ZLoadingDialog's Z_TYPE (not served in a registry): the one animation the app
 * asks for.
 */
package com.zyao89.view.zloading;

public enum Z_TYPE {
    ROTATE_CIRCLE
}
