// Stand-in for the executor holder of Fresco's image pipeline (the type of PostprocessorConsumer.executorHolder, not served in a form Maven can use): only the executor.
package com.facebook.imagepipeline.producers;

import java.util.concurrent.ExecutorService;

public class ExecutorHolder {

    public final ExecutorService executor;

    public ExecutorHolder(ExecutorService executor) {
        this.executor = executor;
    }
}
