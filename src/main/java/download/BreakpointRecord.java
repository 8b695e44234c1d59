/*
 * Reads one breakpoint row from a database cursor into immutable fields and converts it to a
 * ByteRange, with start, length and progress, for resuming.
 */
package download;

import android.database.Cursor;

public class BreakpointRecord {
    private final int breakpointId;
    private final long contentLength;
    private final long currentOffset;
    private final long startOffset;

    /**
     * The cursor must already be on a row that has all four named columns, because getColumnIndex
     * returns -1 for a missing column.
     */
    public BreakpointRecord(Cursor cursor) {
        this.breakpointId = cursor.getInt(cursor.getColumnIndex("breakpoint_id"));
        this.startOffset = cursor.getLong(cursor.getColumnIndex("start_offset"));
        this.contentLength = cursor.getLong(cursor.getColumnIndex("content_length"));
        this.currentOffset = cursor.getLong(cursor.getColumnIndex("current_offset"));
    }

    public int getBreakpointId() {
        return this.breakpointId;
    }

    public ByteRange toRange() {
        return new ByteRange(this.startOffset, this.contentLength, this.currentOffset);
    }
}
