/*
 * Persistence contract for download breakpoint info. Download tasks map to integer ids, and the
 * info under an id can be inserted, found, updated, checked for changes and removed.
 */
package download;

import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;

import errors.BreakpointStoreException;
import tasks.DownloadTask;

public interface BreakpointStore {
    boolean insertBreakpoint(BreakpointInfo info) throws BreakpointStoreException;

    BreakpointInfo findInfo(DownloadTask task) throws BreakpointStoreException;

    int findId(DownloadTask task);

    BreakpointInfo get(int i);

    boolean hasChanges();

    boolean isDirty(int i);

    void remove(int i);

    String resolveFilename(String str);

    BreakpointInfo updateInfo(DownloadTask task, BreakpointInfo info);
}
