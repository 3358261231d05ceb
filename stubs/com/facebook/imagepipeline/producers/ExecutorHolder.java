// Stand-in for the executor holder of Fresco's image pipeline (the type of Q_2.k, not served in a form Maven can use): only the executor d.
package com.facebook.imagepipeline.producers;

import java.util.concurrent.ExecutorService;

public class ExecutorHolder {

    public final ExecutorService d;

    public ExecutorHolder(ExecutorService d) {
        this.d = d;
    }
}
