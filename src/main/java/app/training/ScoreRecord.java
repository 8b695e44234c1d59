/*
 * Holds a score, streak and rank for one time range set by start and end values, plus the count
 * inherited from BaseEntry; isInRange tests a time against that range.
 */
package app.training;

public class ScoreRecord extends BaseEntry {
    private long score = 0;
    private int streak = 0;
    private int rank = 0;
    private long rangeStart;
    private long rangeEnd;

    public ScoreRecord() {}

    public long getRangeEnd() {
        return rangeEnd;
    }

    public long getRangeStart() {
        return rangeStart;
    }

    public int getRank() {
        return rank;
    }

    public long getScore() {
        return score;
    }

    public int getStreak() {
        return streak;
    }

    /**
     * Both ends are inclusive: with range 100 to 200, 200 is in range and 201 is not.
     */
    public boolean isInRange(long time) {
        return time >= rangeStart && time <= rangeEnd;
    }

    public void setStreak(int streak) {
        this.streak = streak;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setScore(long score) {
        this.score = score;
    }

    /**
     * Nothing checks the order of the ends; if rangeStart is after rangeEnd, isInRange is false
     * for every time.
     */
    public ScoreRecord(long rangeStart, long rangeEnd) {
        this.rangeStart = rangeStart;
        this.rangeEnd = rangeEnd;
    }
}
