/*
 * Provides a drawer feature entry through FaqHandler: icon and badge resources, a localized name,
 * and an unchanged drawer config. The entry is available only when a context is given and
 * AccountStore.isEnabled returns true. Opening it asks FaqHelper to show the
 * "Recipes30DaysFragment" target.
 */
package app.adapters;

import android.app.Activity;
import android.content.Context;

import app.workout2.AccountStore;
import app.workout2.FaqHelper;

import yd.FaqHandler;

public class Recipes30DaysFeature implements FaqHandler {
    @Override
    public int getIconRes() {
        return 2131231328;
    }

    @Override
    public int getBadgeRes() {
        return 2131231464;
    }

    @Override
    public boolean isAvailable(Context context) {
        return context != null && AccountStore.isEnabled(context);
    }

    @Override
    public pj.DrawerItem.Config decorate(Context context, pj.DrawerItem.Config item) {
        return item;
    }

    @Override
    public String getName(Context context) {
        // A null context yields an empty name instead of a failed lookup.
        return context == null ? "" : context.getString(2131951966);
    }

    @Override
    public void onSync(Context context) {
    }

    @Override
    public void openFeature(Activity activity) {
        FaqHelper.openFaqWithOptions(activity, "Recipes30DaysFragment");
    }
}
