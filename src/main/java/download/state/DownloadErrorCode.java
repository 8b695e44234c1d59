package download.state;

/**
 * Finer reason a download failed, mostly saved download info no longer matching the server
 * response or local file.
 */
public enum DownloadErrorCode {
    /**
     * 下载信息不一致
     */
    INFO_DIRTY,

    /**
     * 文件不存在
     */
    FILE_NOT_EXIST,

    /**
     * 不支持该 OutputStream
     */
    OUTPUT_STREAM_NOT_SUPPORT,


    /**
     * 当前请求结果的 ETag 和本地缓存的 ETag 不一致
     */
    RESPONSE_ETAG_CHANGED,

    /**
     * 返回的状态码是 PRECONDITION_FAILED。
     */
    RESPONSE_PRECONDITION_FAILED,

    /**
     * Created 响应的 Range 起始位置不是从0开始
     */
    RESPONSE_CREATED_RANGE_NOT_FROM_0,

    /**
     * Reset 响应的 Range 起始位置不是从0开始
     */
    RESPONSE_RESET_RANGE_NOT_FROM_0,

    /**
     * 内容长度发生了变化
     */
    CONTENT_LENGTH_CHANGED,
}
