/*
 * Wraps a positioned input so that position, peek position and length are reported relative to a
 * fixed offset. With length 100 and offset 30, length reads 70 and position 45 reads 15.
 */
package unnamed;

public final class OffsetClock extends ForwardingInput {
    public final long offset;

    public OffsetClock(final PositionedInput delegate, final long offset) {
        super(delegate);

        // The offset may not exceed the delegate's length at construction.
        SharedUtils.checkArgument(delegate.getLength() >= offset);
        this.offset = offset;
    }

    @Override
    public final long getPosition() {
        return super.getPosition() - this.offset;
    }

    @Override
    public final long getLength() {
        return super.getLength() - this.offset;
    }

    @Override
    public final long getPeekPosition() {
        return super.getPeekPosition() - this.offset;
    }
}
