/*
 * Checks the generated ActivityMainBinding both ways it can be built: inflate() must expose, as
 * its fields, the very view objects that sit in the inflated tree, and bind() on a hand-made tree
 * lacking the webview must fail with a NullPointerException that names the missing id's resource
 * name.
 */
package cn.valronor.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.valronor.market.databinding.ActivityMainBinding;

@RunWith(RobolectricTestRunner.class)
public class ActivityMainBindingTest {
    /**
     * JUnit builds a new instance for each test, so every test gets this Robolectric application
     * as the context for inflating and building views.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void inflateHandsBackTheRootAndItsViews() {
        ActivityMainBinding binding = ActivityMainBinding.inflate(LayoutInflater.from(context));
        assertNotNull(binding.webview);
        // assertSame compares identity, so each field must be the instance found in the root's
        // tree, not an equal view.
        assertSame(binding.getRoot().findViewById(R.id.webview), binding.webview);
        assertSame(binding.getRoot().findViewById(R.id.loading_frame_layout), binding.loadingFrameLayout);
        assertSame(binding.getRoot().findViewById(R.id.scan_text_view), binding.scanTextView);
    }

    @Test
    public void bindNamesTheMissingView() {
        RelativeLayout root = new RelativeLayout(context);
        FrameLayout loading = new FrameLayout(context);
        loading.setId(R.id.loading_frame_layout);
        TextView scan = new TextView(context);
        scan.setId(R.id.scan_text_view);
        root.addView(loading);
        // The scan view sits inside the loading frame, not directly under root; the lookup
        // searches each child's whole subtree, so it is still found and webview is the only view
        // missing.
        loading.addView(scan);
        try {
            ActivityMainBinding.bind(root);
            // Reached only if bind returns normally instead of throwing.
            fail();
        } catch (NullPointerException e) {
            assertEquals("Missing required view with ID: cn.valronor.market:id/webview", e.getMessage());
        }
    }
}
