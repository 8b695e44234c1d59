package model;

/**
 * How the feedback page was closed.
 */
public enum FinishType {
    SEND,
    BACK_BUTTON,
    BACK_ON_KEY_DOWN,
    EXCEPTION
}
