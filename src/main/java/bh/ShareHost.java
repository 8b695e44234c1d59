package bh;

/**
 * The screen a ShareManager shares from.
 */
public interface ShareHost {

    /** Told when the share card has nothing to draw yet (not laid out), so nothing was shared. */
    void onEmptyAction();
}
