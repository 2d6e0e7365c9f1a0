/*
 * Starts an external token activity for result and reports the token, or "null", to one static
 * listener. cloudPhoneGetToken uses request code 1001 and handleOnResult checks it, so both must
 * agree.
 */
package com.unicom.xiaowo.uphonesdk;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.util.Log;

public class UphoneSdk {
    private static UphoneSdkListener listener;

    public static void cloudPhoneGetToken(Activity activity) {
        try {
            Intent intent = new Intent();
            intent.setComponent(new ComponentName("com.android.launcher3", "com.android.launcher3.lt.Token"));
            intent.putExtra("byte.os.user_login_token", "getToken");
            activity.startActivityForResult(intent, 1001);
        } catch (Exception e) {
            if (listener != null) {
                // If the launch throws, the listener gets "null" immediately.
                listener.onResultListener("null");
            }
        }
    }

    public static String getSdkVersion() {
        return "1.0.0";
    }

    public static void handleOnResult(int requestCode, int resultCode, Intent intent, Activity activity) {
        String token = "null";
        // Only code 1001 with result 200 and an intent reads the extra; otherwise token stays
        // "null".
        if (requestCode == 1001 && resultCode == 200 && intent != null) {
            try {
                token = intent.getStringExtra("byte.os.user_login_token");
            } catch (Exception e) {
                Log.e("", e.getMessage());
            }
        }
        if (listener != null) {
            listener.onResultListener(token);
        }
    }

    public static void setUphoneSdkListener(UphoneSdkListener uphoneSdkListener) {
        listener = uphoneSdkListener;
    }
}
