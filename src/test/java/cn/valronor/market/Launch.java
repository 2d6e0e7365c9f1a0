/*
 * Drives MainActivity through its full start in Robolectric and prints two observations: the last
 * URL the WebView loaded and whether the loading overlay is visible. The token branch and the
 * no-token branch must be chosen before the activity is built, because the token request is sent
 * during setup().
 */
package cn.valronor.market;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * The start example, not a test: Robolectric plays Android, and this class plays the cloud phone's launcher,
 * another app on the device. With -Dtoken it answers the app's token request with that token; without it the
 * phone has no token launcher, as an ordinary phone, and the app's own fallback runs.
 * Run: mvn -q test -Dtest=Launch -Dtoken=abc123 (or without -Dtoken).
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void start() {
        String token = System.getProperty("token");
        if (token == null) {
            // With activity checking on, Robolectric throws ActivityNotFoundException for an
            // intent that nothing resolves, as a real phone would. It must be set before setup(),
            // since onCreate already sends the token request.
            shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        }
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        if (token != null) {
            ShadowActivity launcher = shadowOf(activity);
            // Only reached with a token: the unchecked request was recorded, and this takes it
            // back so the reply goes to the same request.
            Intent request = launcher.getNextStartedActivityForResult().intent;
            // 200 is the result code that MainActivityTest shows the activity accepting;
            // RESULT_CANCELED or other codes give a null token.
            launcher.receiveResult(request, 200, new Intent().putExtra("byte.os.user_login_token", token));
        }
        WebView webView = activity.findViewById(R.id.webview);
        // Prints null if the WebView never had loadUrl called.
        System.out.println("WebView loads: " + shadowOf(webView).getLastLoadedUrl());
        boolean overlayShows = activity.findViewById(R.id.loading_frame_layout).getVisibility() == View.VISIBLE;
        System.out.println("Loading overlay shows: " + overlayShows);
    }
}
