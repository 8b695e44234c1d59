/*
 * Runs on the UI thread after a CardLoader finishes, replacing the fragment's card list with the
 * new cards and redisplaying them.
 */
package app.home;

import java.util.ArrayList;

class CardListUpdater implements Runnable {
    final ArrayList newCards;
    final CardLoader loader;

    CardListUpdater(CardLoader loader, ArrayList newCards) {
        this.loader = loader;
        this.newCards = newCards;
    }

    @Override
    public void run() {
        loader.fragment.cards.clear();
        loader.fragment.cards.addAll(newCards);
        loader.fragment.showCards(loader.reload);
    }
}
