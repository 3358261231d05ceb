// Stand-in for the Status of Google Play services (com.google.android.gms:play-services-basement, not served in a form Maven can use): only the members this project reads.
package com.google.android.gms.common.api;

public class Status {
}
