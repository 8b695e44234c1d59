package events;

/**
 * Posted when the workout data download of PrepareDataActivity has finished.
 */
public class DownloadFinishedEvent {
}
