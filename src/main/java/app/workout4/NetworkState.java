package app.workout4;

import android.content.Context;

/**
 * Whether the device is online, and which home page (0..3 the 30-day plans, 4 the plans page) the
 * user's current plan sits on: the pages show their online-only cards when both hold. getVariant
 * gives the A/B variant of the home screen the user was put in.
 */
public final class NetworkState {

    public static final NetworkState instance = new NetworkState();

    private volatile int targetPage = 0;

    private NetworkState() {
    }

    public boolean isConnected(Context context) {
        return network.NetworkUtils.isConnected(context);
    }

    public boolean isReady(Context context) {
        return isConnected(context);
    }

    /** Records the page of the user's plan: level 0 with exercise type 1200, 1400, 1600 gives 1, 2, 3; other level-0 types 0; any other level 4. */
    public void setStartPosition(int level, int exerciseType) {
        int page = 0;
        if (level == 0) {
            switch (exerciseType) {
                case 1200:
                    page = 1;
                    break;
                case 1400:
                    page = 2;
                    break;
                case 1600:
                    page = 3;
                    break;
                default:
                    break;
            }
        } else {
            page = 4;
        }
        targetPage = page;
    }

    public int getTargetPage() {
        return targetPage;
    }

    public int getType() {
        return targetPage;
    }

    public int getConnectionType() {
        return targetPage;
    }

    /** "A" or "B"; users not yet put in a variant get "B". */
    public String getVariant(Context context) {
        if (context == null) {
            return "B";
        }
        return context.getSharedPreferences("thirtyDayFit", Context.MODE_PRIVATE).getString("home_ab_variant", "B");
    }
}
