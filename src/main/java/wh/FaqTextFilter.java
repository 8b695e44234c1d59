package wh;

/**
 * Optional filter of the FAQ texts; the FAQ config carries none.
 */
public interface FaqTextFilter {
}
