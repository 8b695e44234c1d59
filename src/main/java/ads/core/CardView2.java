/*
 * Declares a card view exposing its root View, its visibility, and card list setup.
 */
package ads.core;

import android.view.View;

import androidx.annotation.NonNull;

import java.util.List;

public interface CardView2 extends com.my.target.o_2 {

    @NonNull
    View getView();

    void setVisibility(int visibility);

    void setupCards(@NonNull List cards);
}
