package ads.core;

/**
 * Merges two untyped values into one, leaving the types and meaning to each implementation.
 */
public interface Combiner {

    Object combine(Object left, Object right);

}
