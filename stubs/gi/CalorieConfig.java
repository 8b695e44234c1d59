// Stand-in for the ads SDK's debug switches (ads: no fill): the flags are kept, no ad is loaded.
package gi;

public class CalorieConfig {
    public static boolean adSwitchFirst;
    public static boolean adSwitchSecond;
    public static boolean adSwitchFourth;
    public static boolean adSwitchFifth;
}
