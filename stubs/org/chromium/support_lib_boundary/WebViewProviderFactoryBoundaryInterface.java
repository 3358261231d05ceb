// Stand-in for the WebViewProviderFactoryBoundaryInterface of org.chromium.support_lib_boundary (not served in a form Maven can use): only the members this project reads.
package org.chromium.support_lib_boundary;

import android.webkit.WebView;

import java.lang.reflect.InvocationHandler;

public interface WebViewProviderFactoryBoundaryInterface {
    String[] getSupportedFeatures();

    InvocationHandler getStatics();

    InvocationHandler getWebkitToCompatConverter();

    InvocationHandler createWebView(WebView webView);
}
