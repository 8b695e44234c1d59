package config;

/**
 * Settings of the share library: the authority of the app's FileProvider (the manifest's
 * provider) that shared files are offered through.
 */
public class Config {
    public static String authority = "loseweight.weightloss.workout.fitness.fileprovider";
}
