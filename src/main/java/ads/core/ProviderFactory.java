package ads.core;

import providers.ServiceProvider;
import providers.WorkoutUtils;

/**
 * Each create call supplies a new DefaultAdapter as the ServiceProvider.
 */
public final class ProviderFactory implements WorkoutUtils {

    @Override
    public ServiceProvider create() {
        return new DefaultAdapter();
    }
}
