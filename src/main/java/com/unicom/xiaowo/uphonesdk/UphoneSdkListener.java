/*
 * Callback receiving the token string, or "null", from UphoneSdk.
 */
package com.unicom.xiaowo.uphonesdk;

public interface UphoneSdkListener {
    void onResultListener(String result);
}
