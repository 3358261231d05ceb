// Stand-in for the WebViewProviderBoundaryInterface of org.chromium.support_lib_boundary (not served in a form Maven can use): only the members this project reads.
package org.chromium.support_lib_boundary;

public interface WebViewProviderBoundaryInterface {
}
