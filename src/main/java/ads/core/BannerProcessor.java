/*
 * Banner-stage processor. process casts the slot to SectionResult and hands it to processBanner,
 * which returns the section to go on with, or null after reporting NO_BANNER to the error handler.
 * A section carrying BannerData passes through unchecked.
 */
package ads.core;

import android.content.Context;

import com.my.target.c_2;
import com.my.target.l_2;

public class BannerProcessor extends AdProcessor {

    public static BannerProcessor create() {
        return new BannerProcessor();
    }

    @Override
    public AdSlot2 process(final AdSlot2 slot, final CacheConfig cacheConfig, final ErrorHandler errorHandler, final Context context) {
        // The slot must be a SectionResult, or the cast throws ClassCastException.
        return processBanner((SectionResult)slot, cacheConfig, errorHandler, context);
    }

    public SectionResult processBanner(final SectionResult section, final CacheConfig cacheConfig, final ErrorHandler errorHandler, final Context context) {

        BannerData bannerData = section.getSection2();
        if (bannerData != null) {
            l_2 videoBanner = bannerData.getVideoBanner();
            if (videoBanner != null) {
                // Chained call taking the video banner data, the cache id and the end card. The
                // section is then returned early.
                c_2.c(videoBanner.e()).a(cacheConfig.getId(), bannerData.getEndCard()).f(context);
                return section;
            }
        }

        else {

            // Reached only when there is no BannerData; a missing or invalid section then fails.
            if (section.getSection() == null || !section.getSection().isValid()) {

                errorHandler.onError(ErrorCode.NO_BANNER);
                return null;
            }
        }

        return section;
    }
}
