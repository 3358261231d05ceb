package holders;

/**
 * Three values kept together, with a tag saying what they stand for.
 */
public final class TaggedTriple {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int tag;

    public TaggedTriple(Object first, Object second, Object third, int tag) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.tag = tag;
    }
}
