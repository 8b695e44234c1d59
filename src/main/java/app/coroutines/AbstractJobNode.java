/*
 * Abstract base for job listener nodes; it adds nothing to JobListenerNode.
 */
package app.coroutines;

public abstract class AbstractJobNode extends JobListenerNode {}
