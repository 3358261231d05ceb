// Stand-in for a consumer of Fresco's image pipeline (obfuscated Q_2, not served in a form Maven can use): the latest image reference g with status h, dirty flag i and running flag j.
package com.facebook.imagepipeline.producers;

import references.ImageRef;

import java.util.ArrayList;
import java.util.List;

public class Q_2 {

    public ImageRef g;
    public int h;
    public boolean i;
    public boolean j;
    public final ExecutorHolder k;
    public final List<ImageRef> processed = new ArrayList<>();

    public Q_2(ExecutorHolder k) {
        this.k = k;
    }

    public static void m(Q_2 consumer, ImageRef reference, int status) {
        consumer.process(reference, status);
    }

    protected void process(ImageRef reference, int status) {
        processed.add(reference);
    }

    // A new valid reference arrived (dirty) while none is running: mark it running and say so.
    public synchronized boolean q() {
        if (i && !j && ImageRef.isValid(g)) {
            j = true;
            return true;
        }
        return false;
    }
}
