// Stand-in for the postprocessor consumer of Fresco's image pipeline (not served in a form Maven can use): the latest image reference with its status, the dirty and running flags, and the holder of its executor.
package com.facebook.imagepipeline.producers;

import references.ImageRef;

import java.util.ArrayList;
import java.util.List;

public class PostprocessorConsumer {

    public ImageRef sourceImageRef;
    public int status;
    public boolean isDirty;
    public boolean isPostProcessingRunning;
    public final ExecutorHolder executorHolder;
    public final List<ImageRef> processed = new ArrayList<>();

    public PostprocessorConsumer(ExecutorHolder executorHolder) {
        this.executorHolder = executorHolder;
    }

    public static void doPostprocessing(PostprocessorConsumer consumer, ImageRef reference, int status) {
        consumer.process(reference, status);
    }

    protected void process(ImageRef reference, int status) {
        processed.add(reference);
    }

    // A new valid reference arrived (dirty) while none is running: mark it running and say so.
    public synchronized boolean setRunningIfDirtyAndNotRunning() {
        if (isDirty && !isPostProcessingRunning && ImageRef.isValid(sourceImageRef)) {
            isPostProcessingRunning = true;
            return true;
        }
        return false;
    }
}
