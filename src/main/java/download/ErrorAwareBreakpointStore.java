/*
 * Extends the breakpoint store with per-id status checks, error marking with a status and an
 * exception, discarding of info, and offset updates that can fail with IOException.
 */
package download;

import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;

import java.io.IOException;

import download.state.DownloadStatus;

public interface ErrorAwareBreakpointStore extends BreakpointStore {
    void discardInfo(int i);

    BreakpointInfo getInfoById(int i);

    boolean isFinished(int i);

    boolean isRecorded(int i);

    void markError(int i, DownloadStatus downloadStatus, Exception exc);

    void updateOffset(BreakpointInfo info, int i, long j) throws IOException;
}
