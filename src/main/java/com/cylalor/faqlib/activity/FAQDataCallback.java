package com.cylalor.faqlib.activity;

import java.util.List;

import com.cylalor.faqlib.vo.FAQGroup;

import faq.FaqLoader;
import zh.FaqItem;

/**
 * Finds the entry of a key in the loaded FAQ, notes its group and item positions and shows it on the
 * details screen; without it (or without data) the screen goes back to the FAQ list.
 */
final class FAQDataCallback implements FaqLoader.LoadCallback {
    private final FAQDetailsActivity activity;
    private final String key;

    FAQDataCallback(FAQDetailsActivity activity, String key) {
        this.activity = activity;
        this.key = key;
    }

    @Override
    public void onFailure() {
        activity.runOnUiThread(activity::backToFAQ);
    }

    @Override
    public void onLoaded(List<FAQGroup> groups) {
        for (int g = 0; g < groups.size(); g++) {
            List<FaqItem> items = groups.get(g).getItems();
            for (int i = 0; i < items.size(); i++) {
                final FaqItem item = items.get(i);
                if (key.equals(item.getKey())) {
                    final int groupPosition = g;
                    final int childPosition = i;
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            activity.groupPosition = groupPosition;
                            activity.childPosition = childPosition;
                            activity.bindData(item);
                        }
                    });
                    return;
                }
            }
        }
        activity.runOnUiThread(activity::backToFAQ);
    }
}
