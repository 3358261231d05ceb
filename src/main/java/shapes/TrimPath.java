package shapes;

/**
 * A trim of a shape's path: start and end in percent of its length, offset in degrees.
 */
public class TrimPath {

    public final Float start;
    public final Float end;
    public final Float offset;
    public boolean hidden;

    public TrimPath(float start, float end, float offset) {
        this.start = start;
        this.end = end;
        this.offset = offset;
    }
}
