/*
 * Builds the home cards off the main thread and, if the fragment is still attached, hands them to
 * a CardListUpdater on the UI thread; any exception is printed and dropped.
 */
package app.home;

import java.util.ArrayList;

import cards.CardItem;

class CardLoader implements Runnable {
    final boolean reload;
    final HomeFragment2 fragment;

    CardLoader(HomeFragment2 fragment, boolean reload) {
        this.fragment = fragment;
        this.reload = reload;
    }

    @Override
    public void run() {
        try {
            ArrayList<CardItem> newCards = fragment.buildCards();
            if (fragment.isAdded()) {
                fragment.getActivity().runOnUiThread(new CardListUpdater(this, newCards));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
