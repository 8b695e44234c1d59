/*
 * Empty final class with no members, state or behavior.
 */
package ads.core;

final public class Placeholder2 {
}
