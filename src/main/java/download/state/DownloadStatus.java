package download.state;

/**
 * Outcome of a download attempt. Each constant documents one result.
 */
public enum DownloadStatus {
    /**
     * 下载完成
     */
    COMPLETED,

    /**
     * 下载中发生错误
     */
    ERROR,

    /**
     * 下载取消
     */
    CANCELED,

    /**
     * File 繁忙中
     */
    FILE_BUSY,

    /**
     * 相同的任务繁忙中
     */
    SAME_TASK_BUSY,

    /**
     * 预留空间失败
     */
    PRE_ALLOCATE_FAILED,
}
