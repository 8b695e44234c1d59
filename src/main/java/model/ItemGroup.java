package model;

/**
 * One row of the voice coach list: view type 0 is a single voice with its options
 * (GroupHeader), 1 a block of voices (GroupList).
 */
public abstract class ItemGroup {
    public abstract int getViewType();
}
