package ki;

/**
 * Posted when the workout data download has finished.
 */
public class DownloadFinishedEvent {
}
