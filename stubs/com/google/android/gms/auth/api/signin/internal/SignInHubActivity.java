// Stand-in for the SignInHubActivity of Google Sign-In (com.google.android.gms:play-services-auth): sign-in is not rebuilt, a plain Activity.
package com.google.android.gms.auth.api.signin.internal;

import android.app.Activity;

public class SignInHubActivity extends Activity {
}
