/*
 * Post-processes a loaded ad batch. An empty batch is either handed to a ready subscriber or
 * reported as NO_ADS. Otherwise every unit's listeners are marked processed and collected for one
 * tracking call. The config level decides whether main, secondary and video-banner listeners are
 * tracked, while end listeners are always tracked. attachListener registers a callback that
 * repeats the helper call when a later result for the fixed slot id arrives.
 */
package ads.core;

import android.content.Context;

import com.my.target.b_2;
import com.my.target.c_2;
import com.my.target.l_2;

import media.AdListener;

import java.util.ArrayList;
import java.util.List;

public class ImpressionProcessor extends AdProcessor {

    public final b_2 helper;

    public static ImpressionProcessor create() {
        return new ImpressionProcessor();
    }

    public ImpressionProcessor() {
        helper = b_2.e;
    }

    @Override
    public AdSlot2 process(AdSlot2 slot, final CacheConfig cacheConfig, final ErrorHandler errorHandler, final Context context) {
        // The slot must be an AdBatch; any other AdSlot2 subtype throws ClassCastException here.
        final AdBatch result = (AdBatch) slot;
        return processBatch(result, cacheConfig, errorHandler, context);
    }

    public AdBatch processBatch(AdBatch batch, CacheConfig config, ErrorHandler errorHandler, Context context) {
        List units = batch.getItems();
        if (units.isEmpty()) {
            // With no units, a ready subscriber takes over: the batch is returned unchanged and
            // the helper call is deferred to the subscriber's callback.
            AdSubscriber subscriber = batch.getSubscriber();
            if (subscriber != null && subscriber.isReady()) {
                attachListener(subscriber);
                return batch;
            }

            // Callers must handle the null result after an error has been reported.
            errorHandler.onError(ErrorCode.NO_ADS);
            return null;
        }

        List<AdListener> toTrack = new ArrayList<>();

        int noFill = config.getLevel();
        // Only levels 0 and 1 track the main, secondary and video listeners. At level 2, for
        // example, they are still marked processed but only end listeners are collected.
        boolean trackAll = noFill == 0 || noFill == 1;
        helper.e(units, batch.getOptions());
        for (AdUnit unit : (List<AdUnit>) units) {
            AdListener listener = unit.getMainListener();
            if (listener != null) {
                listener.setProcessed(true);
                if (trackAll) {
                    toTrack.add(listener);
                }
            }

            AdListener childListener = unit.getSecondaryListener();
            if (childListener != null) {
                childListener.setProcessed(true);
                if (trackAll) {
                    toTrack.add(childListener);
                }
            }

            l_2 vb = unit.getVideoBanner();
            if (vb != null) {
                // The video banner's listener gets the same marking and tracking as the unit's own
                // listeners.
                AdListener audioListener = vb.e();
                audioListener.setProcessed(true);
                if (trackAll) {
                    toTrack.add(audioListener);
                }
            }

            // End listeners ignore trackAll and are not marked processed; they are collected
            // whenever present.
            AdListener endListener = unit.getEndListener();
            if (endListener != null) {
                toTrack.add(endListener);
            }
        }

        // The tracking call is skipped when nothing was collected, e.g. at level 2 with no end
        // listeners.
        if (toTrack.size() > 0) {
            c_2.d(toTrack)
                    .a(config.getId(), null)
                    .f(context);
        }

        return batch;
    }

    public final void attachListener(final AdSubscriber subscriber) {
        subscriber.addCallback(new ResultCallback() {
            @Override
            public void onResult(Object value) {
                // The callback value is expected to be an AdRequest, and any other type throws
                // ClassCastException.
                AdRequest req = (AdRequest) value;
                // Results for any slot other than the fixed literal are ignored.
                if (!req.isMyTargetSlot()) {
                    return;
                }


                AdSlot2 result = req.getResult();
                // Skips a missing result or one of another slot type, so only batches reach the
                // helper.
                if (!(result instanceof AdBatch)) {
                    return;
                }

                AdBatch batch = (AdBatch) result;
                helper.e(batch.getItems(), batch.getOptions());
            }
        });
    }
}
