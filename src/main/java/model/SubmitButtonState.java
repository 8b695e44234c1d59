package model;

/**
 * The feedback page's submit button: hidden, shown but not yet clickable, or clickable.
 */
public enum SubmitButtonState {
    GONE,
    VISIBLE_NOCLICK,
    VISIBLE
}
