/*
 * Wraps an int mask and turns each of its low bits into a named boolean, all computed once in the
 * constructor.
 */
package ads.core;

/** Decodes the lower 14 bits of a mask into separate boolean flags. */
public class Flags {

    /**
     * 4096 is bit 12, so flag13 is the only true flag.
     */
    public static final Flags LARGE_SIZE = Flags.of(4096);
    /**
     * 64 is bit 6, so flag7 is the only true flag.
     */
    public static final Flags SMALL_SIZE = Flags.of(64);

    public final int flags;

    public final boolean flag1;
    public final boolean flag2;
    public final boolean flag3;
    public final boolean flag4;
    public final boolean flag5;
    public final boolean flag6;
    public final boolean flag7;
    public final boolean flag8;
    public final boolean flag9;
    public final boolean flag10;
    public final boolean flag11;
    public final boolean flag12;
    public final boolean flag13;
    public final boolean flag14;

    /**
     * Each flagN tests bit N-1 by masking with that power of two and comparing the result to it.
     * For example, 4160 (4096 + 64) sets flag7 and flag13. Bits above 8192 stay in flags but get
     * no boolean.
     */
    public Flags(int flags) {
        this.flags = flags;
        this.flag1 = (flags & 1) == 1;
        this.flag2 = (flags & 2) == 2;
        this.flag3 = (flags & 4) == 4;
        this.flag4 = (flags & 8) == 8;
        this.flag5 = (flags & 16) == 16;
        this.flag6 = (flags & 32) == 32;
        this.flag7 = (flags & 64) == 64;
        this.flag8 = (flags & 128) == 128;
        this.flag9 = (flags & 256) == 256;
        this.flag10 = (flags & 512) == 512;
        this.flag11 = (flags & 1024) == 1024;
        this.flag12 = (flags & 2048) == 2048;
        this.flag13 = (flags & 4096) == 4096;
        this.flag14 = (flags & 8192) == 8192;
    }

    public static Flags of(int flags) {
        return new Flags(flags);
    }

    public int getFlags() {
        return flags;
    }
}
