/*
 * Immutable pairing of a media time in microseconds with a position, with value equality, a hash
 * and a bracketed text form. START is the shared point at time 0 and position 0.
 */
package unnamed;

public final class TimestampPosition {
    public static final TimestampPosition START;
    public final long timeUs;
    public final long position;

    public TimestampPosition(final long timeUs, final long position) {
        super();
        this.timeUs = timeUs;
        this.position = position;
    }

    static {
        START = new TimestampPosition(0L, 0L);
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || this.getClass() != o.getClass()) {
            return false;
        }
        final TimestampPosition timestampPosition = (TimestampPosition)o;
        return this.timeUs == timestampPosition.timeUs && this.position == timestampPosition.position;
    }

    @Override
    public final int hashCode() {
        // Both longs are truncated to int, so values that differ only above bit 31 collide; for
        // example, timeUs 1 and 4294967297 hash alike.
        return (int)this.timeUs * 31 + (int)this.position;
    }

    @Override
    public final String toString() {
        // The output looks like [timeUs=0, position=0].
        return '[' + "timeUs=" + this.timeUs + ", position=" + this.position + "]";
    }
}
