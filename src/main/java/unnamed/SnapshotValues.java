/*
 * Value object that copies position, speed and timestamp from a SnapshotSource and defines
 * equality over those three fields; the options argument is not used.
 */
package unnamed;

import java.util.Objects;

public final class SnapshotValues {
    public final long position;
    public final float speed;
    public final long timestamp;

    public SnapshotValues(final SnapshotSource snapshotSource, final SnapshotOptions snapshotOptions) {
        super();
        this.position = snapshotSource.position;
        this.speed = snapshotSource.speed;
        this.timestamp = snapshotSource.timestamp;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SnapshotValues)) {
            return false;
        }
        final SnapshotValues snapshotValues = (SnapshotValues)o;
        // Speed is compared with float ==, so a NaN speed makes a snapshot unequal to any other
        // instance, even one with identical fields.
        return this.position == snapshotValues.position && this.speed == snapshotValues.speed && this.timestamp == snapshotValues.timestamp;
    }

    @Override
    public final int hashCode() {
        // Objects.hash boxes the three fields and combines their hashes, covering the same fields
        // that equals compares.
        return Objects.hash(this.position, this.speed, this.timestamp);
    }
}
