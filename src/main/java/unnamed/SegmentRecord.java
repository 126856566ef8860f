/*
 * Immutable record of a named segment's offset and length; the description argument is accepted
 * but not kept.
 */
package unnamed;

public final class SegmentRecord {
    public final String name;
    public final long offset;
    public final long length;

    public SegmentRecord(final String name, final String description, final long offset, final long length) {
        super();
        this.name = name;
        this.offset = offset;
        this.length = length;
    }
}
