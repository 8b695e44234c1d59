package com.cylalor.faqlib.activity;

import android.view.View;

/**
 * Takes the details screen back to the FAQ list.
 */
final class BackClickListener implements View.OnClickListener {
    private final FAQDetailsActivity activity;

    BackClickListener(FAQDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.backToFAQ();
    }
}
