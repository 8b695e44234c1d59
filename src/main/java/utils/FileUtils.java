package utils;

/**
 * Settings of the speech audio SDK handed to TtsUrlBuilder.setSdkConfig; this build sets none.
 */
public class FileUtils {
}
