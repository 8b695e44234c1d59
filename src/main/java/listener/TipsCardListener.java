package listener;

import model.TipInfo;

/** Hands the tip card module its tip and what to do on a tap. */
public interface TipsCardListener {
    TipInfo getTipsInfo();

    ActionListener getActionListener();

    interface ActionListener {
    }
}
