/*
 * Seek index for one media track. The constructor derives chunk ids from the stream number and
 * track type, computes the track duration, and sets up parallel arrays of chunk numbers and
 * positions. getSeekPoints maps a time to a chunk number using a fixed per-chunk duration, finds
 * the nearest indexed chunk at or below it, and returns that point together with the next one.
 */
package unnamed;

import java.math.RoundingMode;

public final class SeekPointIndex {
    public final SourceFormat format;
    public final int chunkId;
    public final long durationUs;
    public final TrackSink trackSink;
    public final int alternativeChunkId;
    public long startPosition;
    public long[] positions;
    public int[] chunkIndices;
    public int chunkTotal;
    public int chunkCount;
    public int currentChunkSize;
    public int bytesRemaining;
    public int currentChunkIndex;
    public int indexSize;

    public SeekPointIndex(final int streamId, final SourceFormat format, final TrackSink trackSink) {
        super();
        this.format = format;
        final int trackType = format.getTrackType();
        boolean supported = false;
        // Types 1 and 2 set supported and fall through to the default block; any other type
        // reaches that block with supported false for checkArgument.
        switch (trackType) {
            case 1:
            case 2: {
                supported = true;
            }
            default: {
                Checks.checkArgument(supported);
                final int isSecondType = (trackType == 2) ? 1 : 0;
                // For example, stream 3 gives tens 0 and units 3. The digit bytes are then 48 and
                // 51, so idDigits = 48 | 51 << 8 = 13104.
                final int tens = streamId / 10;
                final int units = streamId % 10;
                // Two ASCII digits of the stream id combined with the type tag form the chunk id.
                final int idDigits = tens + 48 | units + 48 << 8;
                this.chunkId = (((isSecondType != 0) ? 1667497984 : 1651965952) | idDigits);
                // Duration is derived from the format's length, scale and rate, rounded down.
                this.durationUs = SeekTableUtils.scaleLargeValue(format.length, format.scale * 1000000L, format.rate, RoundingMode.DOWN);
                this.trackSink = trackSink;
                int alternativeChunkId;
                if (isSecondType != 0) {
                    // Only type 2 gets an alternative id, built from the same digits; other types
                    // use -1.
                    alternativeChunkId = (idDigits | 0x62640000);
                }
                else {
                    alternativeChunkId = -1;
                }
                this.alternativeChunkId = alternativeChunkId;
                // -1 means no start position yet; it is returned as the position while the index
                // is empty.
                this.startPosition = -1L;
                // Entry i pairs chunk number chunkIndices[i] with positions[i]; both arrays start
                // with room for 512 entries.
                this.positions = new long[512];
                this.chunkIndices = new int[512];
                this.chunkTotal = format.length;
            }
        }
    }

    public final SeekPointPair getSeekPoints(final long timeUs) {
        // indexSize counts filled entries; with none filled, any time maps to time 0 at
        // startPosition.
        if (this.indexSize == 0) {
            final TimestampPosition timestampPosition = new TimestampPosition(0L, this.startPosition);
            return new SeekPointPair(timestampPosition, timestampPosition);
        }
        // The per-chunk duration uses integer division. For example, 10,000,000 us over 250 chunks
        // is 40,000 us, so 1,000,000 us maps to chunk 25. That per-chunk value must be at least 1,
        // or this division throws ArithmeticException.
        final int targetIndex = (int)(timeUs / (this.durationUs * 1 / this.chunkTotal));
        final int floorIndex = SeekTableUtils.searchFloor(this.chunkIndices, targetIndex, true, true);
        // An exact hit returns the same point as both ends of the pair.
        if (this.chunkIndices[floorIndex] == targetIndex) {
            final TimestampPosition timePositionAt = this.getTimePositionAt(floorIndex);
            return new SeekPointPair(timePositionAt, timePositionAt);
        }
        final TimestampPosition timePositionAt2 = this.getTimePositionAt(floorIndex);
        // Otherwise the floor point and its successor bracket the time. When floorIndex + 1
        // reaches the array length, the floor point is returned twice.
        return (floorIndex + 1 < this.positions.length) ? new SeekPointPair(timePositionAt2, this.getTimePositionAt(floorIndex + 1)) : new SeekPointPair(timePositionAt2, timePositionAt2);
    }

    public final TimestampPosition getTimePositionAt(final int index) {
        // Time is the per-chunk duration times the stored chunk number; for example, chunk 25 at
        // 40,000 us gives 1,000,000 us.
        return new TimestampPosition(this.durationUs * 1 / this.chunkTotal * this.chunkIndices[index], this.positions[index]);
    }
}
