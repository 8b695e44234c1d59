/*
 * Describes a byte span of a download by its start and length, with a progress counter that is
 * safe to update across threads and counts from the start. A length of -1 marks an unknown size
 * and makes the end offset -1 as well.
 */
package download;

import java.util.concurrent.atomic.AtomicLong;

public class ByteRange {
    private final AtomicLong currentOffset;
    private final long length;
    private final long start;

    public ByteRange(long start2, long length2) {
        this(start2, length2, 0);
    }

    public ByteRange snapshot() {
        return new ByteRange(this.start, this.length, this.currentOffset.get());
    }

    /**
     * Rejects a negative start or offset, and any negative length other than -1; for example (0,
     * -1, 0) is accepted while (0, -2, 0) throws.
     */
    public ByteRange(long start2, long length2, long oldOffset) {
        this.currentOffset = new AtomicLong();
        if (start2 < 0 || ((length2 < 0 && length2 != -1) || oldOffset < 0)) {
            throw new IllegalArgumentException();
        }
        this.start = start2;
        this.length = length2;
        this.currentOffset.set(oldOffset);
    }

    public long getLength() {
        return this.length;
    }

    public long getCurrentOffset() {
        return this.currentOffset.get();
    }

    /**
     * Absolute position in the file: start 100 with offset 20 gives 120.
     */
    public long getCurrentPosition() {
        return this.start + this.currentOffset.get();
    }

    /**
     * Inclusive last byte: start 100 and length 50 give 149.
     */
    public long getEndOffset() {
        if (this.length == -1) {
            return -1;
        }
        return (this.start + this.length) - 1;
    }

    public long getStart() {
        return this.start;
    }

    public void advance(long bytes) {
        this.currentOffset.addAndGet(bytes);
    }

    public void reset() {
        this.currentOffset.set(0);
    }

    @Override
    public String toString() {
        return "[" + this.start + ", " + getEndOffset() + ")-current:" + this.currentOffset;
    }
}
