/*
 * Binds the views of the activity_main layout. inflate builds the layout and optionally adds it to
 * a parent, and bind looks up the loading frame, scan text view and WebView by id, failing if any
 * is absent. The binding then exposes the root RelativeLayout and the three child views as fields.
 */
package cn.valronor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.valronor.market.R;

public final class ActivityMainBinding implements ViewBinding {
    public final FrameLayout loadingFrameLayout;
    private final RelativeLayout rootView;
    public final TextView scanTextView;
    public final WebView webview;

    private ActivityMainBinding(RelativeLayout rootView, FrameLayout loadingFrameLayout, TextView scanTextView, WebView webview) {
        this.rootView = rootView;
        this.loadingFrameLayout = loadingFrameLayout;
        this.scanTextView = scanTextView;
        this.webview = webview;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is never told to attach, and the view is added by hand instead. A true
        // attachToParent therefore needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityMainBinding bind(View rootView) {
        // id records the view being looked up, in the order loading frame, scan text, webview, so the
        // exception names the first missing one.
        int id = R.id.loading_frame_layout;
        FrameLayout loadingFrameLayout = ViewBindings.findChildViewById(rootView, id);
        if (loadingFrameLayout != null) {
            id = R.id.scan_text_view;
            TextView scanTextView = ViewBindings.findChildViewById(rootView, id);
            if (scanTextView != null) {
                id = R.id.webview;
                WebView webview = ViewBindings.findChildViewById(rootView, id);
                if (webview != null) {
                    // The root is cast to RelativeLayout, so bind throws ClassCastException for
                    // any other root type.
                    return new ActivityMainBinding((RelativeLayout) rootView, loadingFrameLayout, scanTextView, webview);
                }
            }
        }
        // Reached when a lookup returns null. id still holds that view's id, which is turned into
        // its resource name for the message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
