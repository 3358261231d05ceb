package geometry;

import android.graphics.Path;
import android.graphics.PathMeasure;

/**
 * Path helpers for drawing shapes.
 */
public class PathUtils {

    /**
     * Keeps the part of the path's first contour between the start and end fractions of its
     * length, both shifted by offset. A part running past the end wraps round to the start.
     */
    public static void applyTrim(Path path, float start, float end, float offset) {
        PathMeasure measure = new PathMeasure(path, false);
        float length = measure.getLength();
        float from = ((Math.min(start, end) + offset) % 1.0F + 1.0F) % 1.0F * length;
        float to = from + Math.abs(end - start) * length;
        Path trimmed = new Path();
        measure.getSegment(from, Math.min(to, length), trimmed, true);
        if (to > length) {
            measure.getSegment(0.0F, to - length, trimmed, true);
        }
        path.set(trimmed);
    }
}
