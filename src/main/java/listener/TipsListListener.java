package listener;

import java.util.List;

import model.TipInfo;

/** Hands the tips list module its tips and what to do on a tap or a like. */
public interface TipsListListener {
    List<TipInfo> getTipsInfoList();

    ActionListener getActionListener();

    interface ActionListener {
        void onTipClick(TipInfo info);

        /** selected: 1 liked, 2 unliked. */
        void onTipLiked(TipInfo info, int selected);
    }
}
