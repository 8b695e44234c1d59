/*
 * Marker interface that narrows CancellableJob without adding any members.
 */
package app.coroutines;

public interface CoroutineJob extends CancellableJob {

}
