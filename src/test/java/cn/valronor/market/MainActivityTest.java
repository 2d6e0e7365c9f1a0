/*
 * Tests MainActivity's start-up, token handling, page loading, overlay and back key with
 * Robolectric shadows. Each test builds a fresh activity through launch(). That activity has
 * already asked the launcher for a token, and the page loads only once onActivityResult runs. The
 * result is then read back from the WebView shadow's last loaded URL and from the overlay's
 * visibility.
 */
package cn.valronor.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.lang.reflect.Proxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The token is appended by string concatenation, so an absent token shows up as the literal
     * text "null" at the end.
     */
    private static final String MARKET = "https://backward.bol.wo.cn/market#/?channel=ysj&channelName=ysj&token=";

    private static MainActivity launch() {
        // setup() runs the activity through create, start and resume, so the token request has
        // already gone out when this returns.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static WebView webView(Activity activity) {
        return activity.findViewById(R.id.webview);
    }

    private static String loadedUrl(Activity activity) {
        // Null when loadUrl has never been called.
        return shadowOf(webView(activity)).getLastLoadedUrl();
    }

    private static View overlay(Activity activity) {
        return activity.findViewById(R.id.loading_frame_layout);
    }

    @Test
    public void launchAsksTheLauncherForATokenUnderALightStatusBar() {
        MainActivity activity = launch();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("com.android.launcher3", request.intent.getComponent().getPackageName());
        assertEquals("com.android.launcher3.lt.Token", request.intent.getComponent().getClassName());
        // This request code must match the one onActivityResult checks; otherResultsGiveNull shows
        // that code 7 yields no token.
        assertEquals(1001, request.requestCode);
        assertEquals("getToken", request.intent.getStringExtra("byte.os.user_login_token"));
        assertEquals(activity.getResources().getColor(R.color.status_bar_color), activity.getWindow().getStatusBarColor());
        // The light-status-bar flag asks for dark status icons over the light bar colour checked
        // above.
        assertTrue((activity.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0);
        // Nothing loads at start: the page waits for the launcher's answer.
        assertEquals(null, loadedUrl(activity));
    }

    @Test
    public void tokenLoadsTheMarketPage() {
        MainActivity activity = launch();
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        // receiveResult routes the reply to onActivityResult with the request code that was
        // recorded, here 1001.
        shadowOf(activity).receiveResult(request, 200, new Intent().putExtra("byte.os.user_login_token", "abc123"));
        assertEquals(MARKET + "abc123", loadedUrl(activity));
        assertTrue(webView(activity).getSettings().getJavaScriptEnabled());
        assertTrue(webView(activity).getSettings().getDomStorageEnabled());
        // The overlay stays up after loadUrl; only the WebViewClient callbacks tested below hide
        // it.
        assertEquals(View.VISIBLE, overlay(activity).getVisibility());
    }

    @Test
    public void withoutATokenLauncherThePageLoadsWithNull() {
        // As in Launch, the unresolvable launcher intent now throws, and the page still loads with
        // the token missing.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertEquals(MARKET + "null", loadedUrl(launch()));
    }

    @Test
    public void otherResultsGiveNull() {
        MainActivity otherRequest = launch();
        // A wrong request code (7) still makes the activity load the page, but the extra is
        // ignored, giving "...token=null".
        otherRequest.onActivityResult(7, 200, new Intent().putExtra("byte.os.user_login_token", "abc123"));
        assertEquals(MARKET + "null", loadedUrl(otherRequest));
        MainActivity refused = launch();
        refused.onActivityResult(1001, Activity.RESULT_CANCELED, new Intent().putExtra("byte.os.user_login_token", "abc123"));
        assertEquals(MARKET + "null", loadedUrl(refused));
        MainActivity noIntent = launch();
        // A null data intent with the right code and result must not crash, and it also gives a
        // null token.
        noIntent.onActivityResult(1001, 200, null);
        assertEquals(MARKET + "null", loadedUrl(noIntent));
    }

    @Test
    public void overlayHidesWhenThePageFinishesOrFails() {
        MainActivity activity = launch();
        activity.onActivityResult(1001, 200, new Intent().putExtra("byte.os.user_login_token", "abc123"));
        WebViewClient client = shadowOf(webView(activity)).getWebViewClient();
        // Returning false lets the WebView itself load every URL, including off-site ones such as
        // example.com.
        assertFalse(client.shouldOverrideUrlLoading(webView(activity), "https://example.com/"));
        client.onPageFinished(webView(activity), MARKET + "abc123");
        assertEquals(View.GONE, overlay(activity).getVisibility());

        // The overlay is shown again so that the error path is checked on its own.
        overlay(activity).setVisibility(View.VISIBLE);
        // Every method of this proxy answers false, so isForMainFrame() reports a subresource; the
        // test shows that even a subresource error hides the overlay.
        WebResourceRequest subresource = (WebResourceRequest) Proxy.newProxyInstance(WebResourceRequest.class.getClassLoader(),
                new Class<?>[]{WebResourceRequest.class}, (proxy, method, args) -> false);
        client.onReceivedError(webView(activity), subresource, null);
        assertEquals(View.GONE, overlay(activity).getVisibility());
    }

    @Test
    public void backGoesBackInTheWebViewThenCloses() {
        MainActivity activity = launch();
        activity.onActivityResult(1001, 200, new Intent().putExtra("byte.os.user_login_token", "abc123"));
        // Two history entries make canGoBack() true for the first back press.
        shadowOf(webView(activity)).pushEntryToHistory(MARKET + "abc123");
        shadowOf(webView(activity)).pushEntryToHistory("https://backward.bol.wo.cn/market#/detail");
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back press is consumed by stepping the WebView back once, and the activity
        // stays open.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals(1, shadowOf(webView(activity)).getGoBackInvocations());
        assertFalse(activity.isFinishing());
        // With the only step back used up, the second press finishes the activity, and it still
        // returns true.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertTrue(activity.isFinishing());
    }
}
