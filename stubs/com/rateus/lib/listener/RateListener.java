// Stand-in for the rate-us library's listener (com.rateus.lib), not served: the callbacks of a rate prompt.
package com.rateus.lib.listener;

public interface RateListener {
    void onGoToMarket();

    void onDismiss();

    void onFeedback();

    void onShow();
}
