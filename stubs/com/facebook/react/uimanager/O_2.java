// Stand-in for React Native's pointer event view target (obfuscated O_2, not served in a form Maven can use): only the view tag a.
package com.facebook.react.uimanager;

public class O_2 {

    public final int a;

    public O_2(int a) {
        this.a = a;
    }
}
