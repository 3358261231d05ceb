package web;

import android.content.Context;
import android.webkit.WebView;

/**
 * The app's web view, for which the provider creates its own implementation.
 */
public class HostWebView extends WebView {
    public HostWebView(Context context) {
        super(context);
    }
}
