/*
 * Lets the user pick body parts on a welcome screen and stores the choice in the shared
 * ProfileState.INSTANCE. Its selected index switches between two layouts: index 1, and every other
 * value. Its history collection holds the chosen part codes 1 to 4. initViews binds the views,
 * wires five buttons to static click handlers and calls setupBodyLayout. That method sets titles
 * and overlay images for the current mode, registers a one-shot layout pass that sizes the body
 * image and places the tick lines and buttons, then calls updateSelection and loadImages. Each
 * click handler edits the history and then calls updateSelection, which redraws all buttons, tick
 * lines and overlays from the history.
 */
package app.setup2;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import base.BaseFragment;
import im.StringDecoder;
import app.locale.LocaleManager;
import app.picker.TickMarkView;
import app.rates.ProfileState;
import app.workout2.CodeLabels;
import app.workout2.FontCache;
import app.workout2.ScreenUtils;
import loseweight.weightloss.workout.fitness.activity.WelcomeActivityB;
import loseweight.weightloss.workout.fitness.R;

/**
 * The fragment keeps no selection of its own: every handler and redraw reads and writes
 * ProfileState.INSTANCE, so that state must be set before these views are drawn. All view fields
 * are bound in initViews, and most methods dereference them without null checks.
 */
public final class BodyPartFragment extends BaseFragment {
   /**
    * Overlay shown when code 3 is in the history, in either mode.
    */
   private ImageView ivGroupThreeBottom;
   /**
    * Overlay shown when code 4 is in the history, in either mode.
    */
   private ImageView ivGroupFourBottom;
   /**
    * First part button. With selected index 1 it toggles code 4 under the chest title; otherwise
    * it selects or clears all four codes at once.
    */
   private View btnChestFull;
   private ImageView ivChestFull;
   private TextView tvTitleOne;
   /**
    * Second part button, toggling code 1 in both modes.
    */
   private View btnArms;
   private ImageView ivArms;
   private TextView tvTitleTwo;
   /**
    * Third part button, toggling code 2 in both modes.
    */
   private View btnAbs;
   private ImageView ivAbs;
   private TextView tvTitleThree;
   /**
    * Fourth part button. It toggles code 3 with selected index 1 and code 4 otherwise.
    */
   private View btnButt;
   private ImageView ivButt;
   private TextView tvTitleFour;
   /**
    * Fifth part button. With selected index 1 it selects or clears all four codes; otherwise it
    * toggles code 3.
    */
   private View btnLegs;
   private ImageView ivLegs;
   private TextView tvTitleFive;
   /**
    * Containers for the tick marks beside each part button. updateSelection empties them and adds
    * a fresh TickMarkView on every redraw, so each holds at most one child.
    */
   private LinearLayout layoutGroupOne;
   private LinearLayout layoutGroupTwo;
   private LinearLayout layoutGroupThree;
   private LinearLayout layoutGroupFour;
   private LinearLayout layoutGroupFive;
   /**
    * Background image, loaded through Glide in loadImages.
    */
   private ImageView ivBackground;
   /**
    * Body picture. The layout pass in setupBodyLayout takes its measured height as the basis for
    * every computed size and margin.
    */
   private ImageView ivBodyImage;
   /**
    * Overlays for codes 1 and 2, visible only while that code is selected.
    */
   private ImageView ivGroupOne;
   private ImageView ivGroupTwo;

   /**
    * The click lock from the base class stops a second tap from being handled while it is set, and
    * it is taken before any state changes. The label starts from one StringDecoder value and is
    * replaced for selected index 1 or 0. The logged text is that label plus a part suffix.
    */
   private static final void onChestFullClick(BodyPartFragment fragment, View view) {
      if (!fragment.isClickLocked) {
         fragment.lockClicks();
         String label = StringDecoder.a("", "");
         ProfileState state = ProfileState.INSTANCE;
         if (state.getSelectedIndex() == 1) {
            label = StringDecoder.a("", "");
         } else if (state.getSelectedIndex() == 0) {
            label = StringDecoder.a("", "");
         }

         // With index 1 this button stands for code 4 alone; otherwise it acts as the full-body
         // switch.
         if (state.getSelectedIndex() == 1) {
            // Logging happens only when a code is added, never when it is removed.
            if (!state.getHistory().contains(4)) {
               CodeLabels.logAndNotify(fragment.getContext(), StringDecoder.a("", ""), (new StringBuilder()).append(label).append("_chest").toString());
               state.getHistory().add(4);
            } else {
               // Boxing to Integer selects remove(Object), so the element 4 is dropped rather than
               // whatever sits at position 4 when the collection is a List.
               state.getHistory().remove(Integer.valueOf(4));
            }
         } else if (state.getHistory().size() != 4) {
            CodeLabels.logAndNotify(fragment.getContext(), StringDecoder.a("", ""), (new StringBuilder()).append(label).append("_full body").toString());
            if (!state.getHistory().contains(1)) {
               state.getHistory().add(1);
            }

            if (!state.getHistory().contains(2)) {
               state.getHistory().add(2);
            }

            if (!state.getHistory().contains(3)) {
               state.getHistory().add(3);
            }

            if (!state.getHistory().contains(4)) {
               state.getHistory().add(4);
            }
         } else {
            state.getHistory().clear();
         }

         // Redraws the whole selection after every handled tap, including the clear case.
         fragment.updateSelection();
      }
   }

   /**
    * Toggles code 1. The mapping is the same in both modes, so there is no branch on the selected
    * index for the toggle itself.
    */
   private static final void onArmsClick(BodyPartFragment fragment, View view) {
      if (!fragment.isClickLocked) {
         fragment.lockClicks();
         String label = StringDecoder.a("", "");
         ProfileState state = ProfileState.INSTANCE;
         if (state.getSelectedIndex() == 1) {
            label = StringDecoder.a("", "");
         } else if (state.getSelectedIndex() == 0) {
            label = StringDecoder.a("", "");
         }

         if (!state.getHistory().contains(1)) {
            CodeLabels.logAndNotify(fragment.getContext(), StringDecoder.a("", ""), (new StringBuilder()).append(label).append("").toString());
            state.getHistory().add(1);
         } else {
            // Removal by boxed value, as in the chest handler.
            state.getHistory().remove(Integer.valueOf(1));
         }

         fragment.updateSelection();
      }
   }

   /**
    * Toggles code 2, identical in both modes apart from the label prefix.
    */
   private static final void onAbsClick(BodyPartFragment fragment, View view) {
      if (!fragment.isClickLocked) {
         fragment.lockClicks();
         String label = StringDecoder.a("", "");
         ProfileState state = ProfileState.INSTANCE;
         if (state.getSelectedIndex() == 1) {
            label = StringDecoder.a("", "");
         } else if (state.getSelectedIndex() == 0) {
            label = StringDecoder.a("", "");
         }

         if (!state.getHistory().contains(2)) {
            CodeLabels.logAndNotify(fragment.getContext(), StringDecoder.a("", ""), (new StringBuilder()).append(label).append("_abs").toString());
            state.getHistory().add(2);
         } else {
            state.getHistory().remove(Integer.valueOf(2));
         }

         fragment.updateSelection();
      }
   }

   /**
    * The fourth button maps to code 3 with selected index 1 (leg title) and to code 4 otherwise
    * (ass title). updateSelection applies the same mapping when it highlights this button.
    */
   private static final void onButtClick(BodyPartFragment fragment, View view) {
      if (!fragment.isClickLocked) {
         fragment.lockClicks();
         String label = StringDecoder.a("", "");
         ProfileState state = ProfileState.INSTANCE;
         if (state.getSelectedIndex() == 1) {
            label = StringDecoder.a("", "");
         } else if (state.getSelectedIndex() == 0) {
            label = StringDecoder.a("", "");
         }

         if (state.getSelectedIndex() == 1) {
            if (!state.getHistory().contains(3)) {
               CodeLabels.logAndNotify(fragment.getContext(), StringDecoder.a("", ""), (new StringBuilder()).append(label).append("").toString());
               state.getHistory().add(3);
            } else {
               state.getHistory().remove(Integer.valueOf(3));
            }
         } else if (!state.getHistory().contains(4)) {
            CodeLabels.logAndNotify(fragment.getContext(), StringDecoder.a("", ""), (new StringBuilder()).append(label).append("_butt").toString());
            state.getHistory().add(4);
         } else {
            state.getHistory().remove(Integer.valueOf(4));
         }

         fragment.updateSelection();
      }
   }

   /**
    * Mirror image of the first button's logic: here the full-body switch is used with selected
    * index 1, and the plain toggle of code 3 otherwise.
    */
   private static final void onLegsClick(BodyPartFragment fragment, View view) {
      if (!fragment.isClickLocked) {
         fragment.lockClicks();
         String label = StringDecoder.a("", "");
         ProfileState state = ProfileState.INSTANCE;
         if (state.getSelectedIndex() == 1) {
            label = StringDecoder.a("", "");
         } else if (state.getSelectedIndex() == 0) {
            label = StringDecoder.a("", "");
         }

         if (state.getSelectedIndex() == 1) {
            // Same fill-or-clear rule as the chest handler. A full set of four is cleared; any
            // smaller set has its missing codes 1 to 4 added.
            if (state.getHistory().size() != 4) {
               CodeLabels.logAndNotify(fragment.getContext(), StringDecoder.a("", ""), (new StringBuilder()).append(label).append("_full body").toString());
               if (!state.getHistory().contains(1)) {
                  state.getHistory().add(1);
               }

               if (!state.getHistory().contains(2)) {
                  state.getHistory().add(2);
               }

               if (!state.getHistory().contains(3)) {
                  state.getHistory().add(3);
               }

               if (!state.getHistory().contains(4)) {
                  state.getHistory().add(4);
               }
            } else {
               state.getHistory().clear();
            }
         } else if (!state.getHistory().contains(3)) {
            CodeLabels.logAndNotify(fragment.getContext(), StringDecoder.a("", ""), (new StringBuilder()).append(label).append("").toString());
            state.getHistory().add(3);
         } else {
            state.getHistory().remove(Integer.valueOf(3));
         }

         fragment.updateSelection();
      }
   }

   /**
    * Draws the selection from the history alone, so it can be called any number of times with the
    * same result. A full set of four marks every button, whichever codes they map to. Otherwise
    * everything is reset to unselected and each present code then highlights its own button, tick
    * line and overlay, following the mode's mapping.
    */
   private final void updateSelection() {
      ProfileState state = ProfileState.INSTANCE;
      ImageView image;
      // Size 4 is taken to mean "full body", so all five buttons light up, including the one that
      // has no code of its own.
      if (state.getHistory().size() == 4) {
         View button = this.btnChestFull;
         button.setBackgroundResource(2131231898);
         image = this.ivChestFull;
         image.setImageResource(R.drawable.bg_welcome_selected);
         button = this.btnArms;
         button.setBackgroundResource(2131231898);
         image = this.ivArms;
         image.setImageResource(R.drawable.bg_welcome_selected);
         button = this.btnAbs;
         button.setBackgroundResource(2131231898);
         image = this.ivAbs;
         image.setImageResource(R.drawable.bg_welcome_selected);
         button = this.btnButt;
         button.setBackgroundResource(2131231898);
         image = this.ivButt;
         image.setImageResource(R.drawable.bg_welcome_selected);
         button = this.btnLegs;
         button.setBackgroundResource(2131231898);
         image = this.ivLegs;
         image.setImageResource(R.drawable.bg_welcome_selected);
         LinearLayout group = this.layoutGroupOne;
         group.removeAllViews();
         // Line one carries a tick only in index-1 mode, where the first button is a single part.
         // In the other mode it is the full-body button and gets no tick.
         if (state.getSelectedIndex() == 1) {
            group = this.layoutGroupOne;
            group.addView(new TickMarkView(this.getContext(), true, false));
         }

         group = this.layoutGroupTwo;
         group.removeAllViews();
         group = this.layoutGroupTwo;
         group.addView(new TickMarkView(this.getContext(), true));
         group = this.layoutGroupThree;
         group.removeAllViews();
         group = this.layoutGroupThree;
         group.addView(new TickMarkView(this.getContext(), true));
         group = this.layoutGroupFour;
         group.removeAllViews();
         group = this.layoutGroupFour;
         group.addView(new TickMarkView(this.getContext(), true));
         group = this.layoutGroupFive;
         group.removeAllViews();
         // Line five is the reverse: the fifth button is the full-body switch in index-1 mode, so
         // it gets no tick there.
         if (state.getSelectedIndex() != 1) {
            group = this.layoutGroupFive;
            group.addView(new TickMarkView(this.getContext(), true));
         }

         image = this.ivGroupOne;
         image.setVisibility(View.VISIBLE);
         image = this.ivGroupTwo;
         image.setVisibility(View.VISIBLE);
         image = this.ivGroupThreeBottom;
         image.setVisibility(View.VISIBLE);
         image = this.ivGroupFourBottom;
         image.setVisibility(View.VISIBLE);
      } else {
         View button = this.btnChestFull;
         button.setBackgroundResource(2131231897);
         image = this.ivChestFull;
         image.setImageResource(R.drawable.bg_welcome_unselected);
         button = this.btnArms;
         button.setBackgroundResource(2131231897);
         image = this.ivArms;
         image.setImageResource(R.drawable.bg_welcome_unselected);
         button = this.btnAbs;
         button.setBackgroundResource(2131231897);
         image = this.ivAbs;
         image.setImageResource(R.drawable.bg_welcome_unselected);
         button = this.btnButt;
         button.setBackgroundResource(2131231897);
         image = this.ivButt;
         image.setImageResource(R.drawable.bg_welcome_unselected);
         button = this.btnLegs;
         button.setBackgroundResource(2131231897);
         image = this.ivLegs;
         image.setImageResource(R.drawable.bg_welcome_unselected);
         LinearLayout group = this.layoutGroupOne;
         group.removeAllViews();
         if (state.getSelectedIndex() == 1) {
            group = this.layoutGroupOne;
            group.addView(new TickMarkView(this.getContext(), false, false));
         }

         group = this.layoutGroupTwo;
         group.removeAllViews();
         group = this.layoutGroupTwo;
         group.addView(new TickMarkView(this.getContext(), false));
         group = this.layoutGroupThree;
         group.removeAllViews();
         group = this.layoutGroupThree;
         group.addView(new TickMarkView(this.getContext(), false));
         group = this.layoutGroupFour;
         group.removeAllViews();
         group = this.layoutGroupFour;
         group.addView(new TickMarkView(this.getContext(), false));
         group = this.layoutGroupFive;
         group.removeAllViews();
         if (state.getSelectedIndex() != 1) {
            group = this.layoutGroupFive;
            group.addView(new TickMarkView(this.getContext(), false));
         }

         image = this.ivGroupOne;
         image.setVisibility(View.GONE);
         image = this.ivGroupTwo;
         image.setVisibility(View.GONE);
         image = this.ivGroupThreeBottom;
         image.setVisibility(View.GONE);
         image = this.ivGroupFourBottom;
         image.setVisibility(View.GONE);
         // Index-1 mapping: code 1 to the second button, 2 to the third, 3 to the fourth, 4 to the
         // first, with the matching tick line each time.
         if (state.getSelectedIndex() == 1) {
            if (state.getHistory().contains(1)) {
               image = this.ivGroupOne;
               image.setVisibility(View.VISIBLE);
               button = this.btnArms;
               button.setBackgroundResource(2131231898);
               image = this.ivArms;
               image.setImageResource(R.drawable.bg_welcome_selected);
               group = this.layoutGroupTwo;
               group.removeAllViews();
               group = this.layoutGroupTwo;
               group.addView(new TickMarkView(this.getContext(), true));
            }

            if (state.getHistory().contains(2)) {
               image = this.ivGroupTwo;
               image.setVisibility(View.VISIBLE);
               button = this.btnAbs;
               button.setBackgroundResource(2131231898);
               image = this.ivAbs;
               image.setImageResource(R.drawable.bg_welcome_selected);
               group = this.layoutGroupThree;
               group.removeAllViews();
               group = this.layoutGroupThree;
               group.addView(new TickMarkView(this.getContext(), true));
            }

            if (state.getHistory().contains(3)) {
               image = this.ivGroupThreeBottom;
               image.setVisibility(View.VISIBLE);
               button = this.btnButt;
               button.setBackgroundResource(2131231898);
               image = this.ivButt;
               image.setImageResource(R.drawable.bg_welcome_selected);
               group = this.layoutGroupFour;
               group.removeAllViews();
               group = this.layoutGroupFour;
               group.addView(new TickMarkView(this.getContext(), true));
            }

            if (state.getHistory().contains(4)) {
               image = this.ivGroupFourBottom;
               image.setVisibility(View.VISIBLE);
               button = this.btnChestFull;
               button.setBackgroundResource(2131231898);
               image = this.ivChestFull;
               image.setImageResource(R.drawable.bg_welcome_selected);
               group = this.layoutGroupOne;
               group.removeAllViews();
               group = this.layoutGroupOne;
               group.addView(new TickMarkView(this.getContext(), true, false));
            }
         } else {
            if (state.getHistory().contains(1)) {
               image = this.ivGroupOne;
               image.setVisibility(View.VISIBLE);
               button = this.btnArms;
               button.setBackgroundResource(2131231898);
               image = this.ivArms;
               image.setImageResource(R.drawable.bg_welcome_selected);
               group = this.layoutGroupTwo;
               group.removeAllViews();
               group = this.layoutGroupTwo;
               group.addView(new TickMarkView(this.getContext(), true));
            }

            if (state.getHistory().contains(2)) {
               image = this.ivGroupTwo;
               image.setVisibility(View.VISIBLE);
               button = this.btnAbs;
               button.setBackgroundResource(2131231898);
               image = this.ivAbs;
               image.setImageResource(R.drawable.bg_welcome_selected);
               group = this.layoutGroupThree;
               group.removeAllViews();
               group = this.layoutGroupThree;
               group.addView(new TickMarkView(this.getContext(), true));
            }

            if (state.getHistory().contains(3)) {
               image = this.ivGroupThreeBottom;
               image.setVisibility(View.VISIBLE);
               button = this.btnLegs;
               button.setBackgroundResource(2131231898);
               image = this.ivLegs;
               image.setImageResource(R.drawable.bg_welcome_selected);
               group = this.layoutGroupFive;
               group.removeAllViews();
               group = this.layoutGroupFive;
               group.addView(new TickMarkView(this.getContext(), true));
            }

            if (state.getHistory().contains(4)) {
               image = this.ivGroupFourBottom;
               image.setVisibility(View.VISIBLE);
               button = this.btnButt;
               button.setBackgroundResource(2131231898);
               image = this.ivButt;
               image.setImageResource(R.drawable.bg_welcome_selected);
               group = this.layoutGroupFour;
               group.removeAllViews();
               group = this.layoutGroupFour;
               group.addView(new TickMarkView(this.getContext(), true));
            }
         }
      }

      // Only a WelcomeActivityB host is told to refresh its next button; any other host activity
      // gets no callback.
      if (this.requireActivity() instanceof WelcomeActivityB) {
         FragmentActivity activity = this.requireActivity();
         ((WelcomeActivityB) activity).updateNextButton();
      }

   }

   /**
    * Configures the screen for the current mode. clearSelection empties the history before the
    * redraw. Each call registers a new layout listener, and that listener removes itself after its
    * first run.
    */
   public final void setupBodyLayout(boolean clearSelection) {
      View bodyImage = this.ivBodyImage;
      if (bodyImage != null) {
         ViewTreeObserver observer = bodyImage.getViewTreeObserver();
         if (observer != null) {
            // Once laid out, size the body image and place the overlay groups and buttons relative to it.
            observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
               @Override
               public void onGlobalLayout() {
                  // Worked example with assumed sizes: height 1000 gives width (int)(1000 / 2.39)
                  // = 418. On a 1080 px screen where dp_188 is 564 px, marginEnd = (1080 - 418 -
                  // 564) / 2 = 49. With dp_50 at 150 px, freeSpace = 1080 - 49 - 418 - 150 = 463.
                  // That is not below a dp_120 of 360, so the start margin is kept.
                  int measuredHeight = BodyPartFragment.this.ivBodyImage.getMeasuredHeight();
                  float height = measuredHeight;
                  int imageWidth = (int) (height / 2.39F);
                  int screenWidth = ScreenUtils.getScreenWidth(BodyPartFragment.this.getContext());
                  int marginEnd = (screenWidth - imageWidth - BodyPartFragment.this.getResources().getDimensionPixelSize(R.dimen.dp_188)) / 2;
                  int freeSpace = screenWidth - marginEnd - imageWidth - BodyPartFragment.this.getResources().getDimensionPixelSize(R.dimen.dp_50);
                  int minSpace = BodyPartFragment.this.getResources().getDimensionPixelSize(R.dimen.dp_120);
                  RelativeLayout.LayoutParams bodyParams = (RelativeLayout.LayoutParams) BodyPartFragment.this.ivBodyImage.getLayoutParams();
                  bodyParams.height = measuredHeight;
                  bodyParams.width = imageWidth;
                  bodyParams.setMarginEnd(marginEnd);
                  // When less than dp_120 is left beside the image, its start margin is dropped to
                  // zero so the image can move over.
                  if (freeSpace < minSpace) {
                     bodyParams.setMarginStart(0);
                  }

                  BodyPartFragment.this.ivBodyImage.setLayoutParams(bodyParams);
                  // Group margins are fractions of the image height (top, or bottom for line one
                  // in index-1 mode) and of the image width plus marginEnd (end). They are only
                  // set for a nonzero measured height, because with zero every tick line would
                  // collapse onto one point.
                  if (measuredHeight != 0) {
                     ViewGroup.MarginLayoutParams groupOneParams = (RelativeLayout.LayoutParams) BodyPartFragment.this.layoutGroupOne.getLayoutParams();
                     ViewGroup.MarginLayoutParams groupTwoParams = (RelativeLayout.LayoutParams) BodyPartFragment.this.layoutGroupTwo.getLayoutParams();
                     ViewGroup.MarginLayoutParams groupThreeParams = (RelativeLayout.LayoutParams) BodyPartFragment.this.layoutGroupThree.getLayoutParams();
                     ViewGroup.MarginLayoutParams groupFourParams = (RelativeLayout.LayoutParams) BodyPartFragment.this.layoutGroupFour.getLayoutParams();
                     ViewGroup.MarginLayoutParams groupFiveParams = (RelativeLayout.LayoutParams) BodyPartFragment.this.layoutGroupFive.getLayoutParams();
                     float width = imageWidth;
                     // Index-1 mode positions lines one to four and leaves line five's parameters
                     // as they were. Other modes position lines two to five and leave line one
                     // alone, matching which lines ever carry a tick.
                     if (ProfileState.INSTANCE.getSelectedIndex() == 1) {
                        groupOneParams.setMargins(0, 0, (int) (0.72F * width) + marginEnd, (int) (0.76F * height));
                        groupTwoParams.setMargins(0, (int) (0.27F * height), (int) (0.81F * width) + marginEnd, 0);
                        groupThreeParams.setMargins(0, (int) (0.39F * height), (int) (0.7F * width) + marginEnd, 0);
                        groupFourParams.setMargins(0, (int) (height * 0.57F), (int) (width * 0.75F) + marginEnd, 0);
                     } else {
                        groupTwoParams.setMargins(0, (int) (0.25F * height), (int) (0.78F * width) + marginEnd, 0);
                        groupThreeParams.setMargins(0, (int) (0.37F * height), (int) (0.48F * width) + marginEnd, 0);
                        groupFourParams.setMargins(0, (int) (0.44F * height), (int) (0.62F * width) + marginEnd, 0);
                        groupFiveParams.setMargins(0, (int) (height * 0.56F), (int) (width * 0.71F) + marginEnd, 0);
                     }

                     BodyPartFragment.this.layoutGroupOne.setLayoutParams(groupOneParams);
                     BodyPartFragment.this.layoutGroupTwo.setLayoutParams(groupTwoParams);
                     BodyPartFragment.this.layoutGroupThree.setLayoutParams(groupThreeParams);
                     BodyPartFragment.this.layoutGroupFour.setLayoutParams(groupFourParams);
                     BodyPartFragment.this.layoutGroupFive.setLayoutParams(groupFiveParams);
                  }

                  RelativeLayout.LayoutParams chestParams = (RelativeLayout.LayoutParams) BodyPartFragment.this.btnChestFull.getLayoutParams();
                  RelativeLayout.LayoutParams armsParams = (RelativeLayout.LayoutParams) BodyPartFragment.this.btnArms.getLayoutParams();
                  RelativeLayout.LayoutParams absParams = (RelativeLayout.LayoutParams) BodyPartFragment.this.btnAbs.getLayoutParams();
                  RelativeLayout.LayoutParams buttParams = (RelativeLayout.LayoutParams) BodyPartFragment.this.btnButt.getLayoutParams();
                  RelativeLayout.LayoutParams legsParams = (RelativeLayout.LayoutParams) BodyPartFragment.this.btnLegs.getLayoutParams();
                  int spacing;
                  // The button height steps with screen width: dp_32 up to 560 px, dp_40 up to 720
                  // px, and wider screens keep the layout's heights while spacing assumes dp_48.
                  // Spacing is what remains of the image height after five buttons, divided by 8.
                  // Example: height 1000 and a 96 px button give (1000 - 480) / 8 = 65.
                  if (ScreenUtils.getScreenWidth(BodyPartFragment.this.getContext()) <= 560) {
                     spacing = (measuredHeight - BodyPartFragment.this.getResources().getDimensionPixelSize(R.dimen.dp_32) * 5) / 8;
                     chestParams.height = BodyPartFragment.this.getResources().getDimensionPixelSize(R.dimen.dp_32);
                     armsParams.height = BodyPartFragment.this.getResources().getDimensionPixelSize(R.dimen.dp_32);
                     absParams.height = BodyPartFragment.this.getResources().getDimensionPixelSize(R.dimen.dp_32);
                     buttParams.height = BodyPartFragment.this.getResources().getDimensionPixelSize(R.dimen.dp_32);
                     legsParams.height = BodyPartFragment.this.getResources().getDimensionPixelSize(R.dimen.dp_32);
                  } else if (ScreenUtils.getScreenWidth(BodyPartFragment.this.getContext()) <= 720) {
                     spacing = (measuredHeight - BodyPartFragment.this.getResources().getDimensionPixelSize(R.dimen.dp_40) * 5) / 8;
                     chestParams.height = BodyPartFragment.this.getResources().getDimensionPixelSize(R.dimen.dp_40);
                     armsParams.height = BodyPartFragment.this.getResources().getDimensionPixelSize(R.dimen.dp_40);
                     absParams.height = BodyPartFragment.this.getResources().getDimensionPixelSize(R.dimen.dp_40);
                     buttParams.height = BodyPartFragment.this.getResources().getDimensionPixelSize(R.dimen.dp_40);
                     legsParams.height = BodyPartFragment.this.getResources().getDimensionPixelSize(R.dimen.dp_40);
                  } else {
                     spacing = (measuredHeight - BodyPartFragment.this.getResources().getDimensionPixelSize(R.dimen.dp_48) * 5) / 8;
                  }

                  // The first two buttons get a bottom margin and the last two a top margin; the
                  // third button's margins are not touched.
                  chestParams.setMargins(0, 0, 0, spacing);
                  armsParams.setMargins(0, 0, 0, spacing);
                  buttParams.setMargins(0, spacing, 0, 0);
                  legsParams.setMargins(0, spacing, 0, 0);
                  BodyPartFragment.this.btnChestFull.setLayoutParams(chestParams);
                  BodyPartFragment.this.btnArms.setLayoutParams(armsParams);
                  BodyPartFragment.this.btnAbs.setLayoutParams(absParams);
                  BodyPartFragment.this.btnButt.setLayoutParams(buttParams);
                  BodyPartFragment.this.btnLegs.setLayoutParams(legsParams);
                  // Unregistering here makes the pass run once. Without it, each layout change
                  // would recompute and reapply the parameters, which triggers yet another layout.
                  BodyPartFragment.this.ivBodyImage.getViewTreeObserver().removeOnGlobalLayoutListener(this);
               }
            });
         }
      }

      ProfileState state = ProfileState.INSTANCE;
      // The titles of the first, fourth and fifth buttons swap between modes to match the code
      // mapping used by the click handlers. The second and third titles come from the layout.
      if (state.getSelectedIndex() == 1) {
         TextView title = this.tvTitleOne;
         title.setText(R.string.chest);
         title = this.tvTitleFour;
         title.setText(R.string.leg);
         title = this.tvTitleFive;
         title.setText(R.string.thirtyday_subtitle_body);
         ImageView image = this.ivGroupOne;
         image.setImageResource(R.drawable.ic_welcome_part_arm_male);
         image = this.ivGroupTwo;
         image.setImageResource(R.drawable.ic_welcome_part_abs_male);
         image = this.ivGroupThreeBottom;
         image.setImageResource(R.drawable.ic_welcome_part_leg_male);
         image = this.ivGroupFourBottom;
         image.setImageResource(R.drawable.ic_welcome_part_other_male);
      } else {
         TextView title = this.tvTitleOne;
         title.setText(R.string.thirtyday_subtitle_body);
         title = this.tvTitleFour;
         title.setText(R.string.ass);
         title = this.tvTitleFive;
         title.setText(R.string.leg);
         ImageView image = this.ivGroupOne;
         image.setImageResource(R.drawable.ic_welcome_part_arm_female);
         image = this.ivGroupTwo;
         image.setImageResource(R.drawable.ic_welcome_part_abs_female);
         image = this.ivGroupThreeBottom;
         image.setImageResource(R.drawable.ic_welcome_part_leg_female);
         image = this.ivGroupFourBottom;
         image.setImageResource(R.drawable.ic_welcome_part_other_female);
      }

      // Clearing happens before updateSelection, so the redraw shows the empty state.
      if (clearSelection) {
         state.getHistory().clear();
      }

      // loadImages then loads the same overlays through Glide into the views just set by
      // setImageResource.
      this.updateSelection();
      this.loadImages();
   }

   /**
    * Glide.with(this) ties each request to this fragment's lifecycle. The background image is the
    * same for both modes, while the body and the four overlays depend on the selected index.
    */
   public final void loadImages() {
      RequestBuilder<Drawable> builder = Glide.with(this).load(Integer.valueOf(R.drawable.ic_welcome_gender));
      ImageView target = this.ivBackground;
      builder.into(target);
      if (ProfileState.INSTANCE.getSelectedIndex() == 1) {
         builder = Glide.with(this).load(Integer.valueOf(R.drawable.ic_welcome_male));
         target = this.ivBodyImage;
         builder.into(target);
         builder = Glide.with(this).load(Integer.valueOf(R.drawable.ic_welcome_part_arm_male));
         target = this.ivGroupOne;
         builder.into(target);
         builder = Glide.with(this).load(Integer.valueOf(R.drawable.ic_welcome_part_abs_male));
         target = this.ivGroupTwo;
         builder.into(target);
         builder = Glide.with(this).load(Integer.valueOf(R.drawable.ic_welcome_part_leg_male));
         target = this.ivGroupThreeBottom;
         builder.into(target);
         builder = Glide.with(this).load(Integer.valueOf(R.drawable.ic_welcome_part_other_male));
         target = this.ivGroupFourBottom;
         builder.into(target);
      } else {
         builder = Glide.with(this).load(Integer.valueOf(R.drawable.ic_welcome_female));
         target = this.ivBodyImage;
         builder.into(target);
         builder = Glide.with(this).load(Integer.valueOf(R.drawable.ic_welcome_part_arm_female));
         target = this.ivGroupOne;
         builder.into(target);
         builder = Glide.with(this).load(Integer.valueOf(R.drawable.ic_welcome_part_abs_female));
         target = this.ivGroupTwo;
         builder.into(target);
         builder = Glide.with(this).load(Integer.valueOf(R.drawable.ic_welcome_part_leg_female));
         target = this.ivGroupThreeBottom;
         builder.into(target);
         builder = Glide.with(this).load(Integer.valueOf(R.drawable.ic_welcome_part_other_female));
         target = this.ivGroupFourBottom;
         builder.into(target);
      }
   }

   @Override
   public int getLayoutId() {
      return 2131558637;
   }

   @Override
   public void initViews() {
      View view = this.findView(R.id.tv_view8_text1);
      TextView title = (TextView) view;
      LocaleManager localeManager = LocaleManager.INSTANCE;
      // When the locale's language equals, ignoring case, either of the two compared strings, the
      // title is held to one line.
      if (localeManager.getLocale().getLanguage().equalsIgnoreCase(StringDecoder.a("", "")) || localeManager.getLocale().getLanguage().equalsIgnoreCase(StringDecoder.a("", ""))) {
         title.setMaxLines(1);
      }

      title.setTypeface(FontCache.getInstance().getPoppinsBold(this.getContext()));
      view = this.findView(R.id.iv_view8_bg);
      this.ivBackground = (ImageView) view;
      view = this.findView(R.id.iv_view8_gender);
      this.ivBodyImage = (ImageView) view;
      view = this.findView(R.id.iv_view8_arm);
      this.ivGroupOne = (ImageView) view;
      view = this.findView(R.id.iv_view8_abs);
      this.ivGroupTwo = (ImageView) view;
      view = this.findView(R.id.iv_view8_leg);
      this.ivGroupThreeBottom = (ImageView) view;
      view = this.findView(R.id.iv_view8_other);
      this.ivGroupFourBottom = (ImageView) view;
      this.btnChestFull = this.findView(R.id.ll_view8_part1);
      View button = this.btnChestFull;
      if (button != null) {
         // Each lambda forwards the fragment and the clicked view to a static handler, which
         // checks the click lock itself.
         button.setOnClickListener(clicked -> onChestFullClick(this, clicked));
      }

      view = this.findView(R.id.iv_view8_part1);
      this.ivChestFull = (ImageView) view;
      view = this.findView(R.id.tv_view8_part1);
      TextView label = (TextView) view;
      this.tvTitleOne = label;
      if (label != null) {
         label.setTypeface(FontCache.getInstance().getPoppinsSemiBold(this.getContext()));
      }

      // The tick line for each button is bound right after that button's views, following the
      // numbering of the view ids.
      view = this.findView(R.id.ll_root_line1);
      this.layoutGroupOne = (LinearLayout) view;
      this.btnArms = this.findView(R.id.ll_view8_part2);
      button = this.btnArms;
      if (button != null) {
         button.setOnClickListener(clicked -> onArmsClick(this, clicked));
      }

      view = this.findView(R.id.iv_view8_part2);
      this.ivArms = (ImageView) view;
      view = this.findView(R.id.tv_view8_part2);
      label = (TextView) view;
      this.tvTitleTwo = label;
      if (label != null) {
         label.setTypeface(FontCache.getInstance().getPoppinsSemiBold(this.getContext()));
      }

      view = this.findView(R.id.ll_root_line2);
      this.layoutGroupTwo = (LinearLayout) view;
      this.btnAbs = this.findView(R.id.ll_view8_part3);
      button = this.btnAbs;
      if (button != null) {
         button.setOnClickListener(clicked -> onAbsClick(this, clicked));
      }

      view = this.findView(R.id.iv_view8_part3);
      this.ivAbs = (ImageView) view;
      view = this.findView(R.id.tv_view8_part3);
      label = (TextView) view;
      this.tvTitleThree = label;
      if (label != null) {
         label.setTypeface(FontCache.getInstance().getPoppinsSemiBold(this.getContext()));
      }

      view = this.findView(R.id.ll_root_line3);
      this.layoutGroupThree = (LinearLayout) view;
      this.btnButt = this.findView(R.id.ll_view8_part4);
      button = this.btnButt;
      if (button != null) {
         button.setOnClickListener(clicked -> onButtClick(this, clicked));
      }

      view = this.findView(R.id.iv_view8_part4);
      this.ivButt = (ImageView) view;
      view = this.findView(R.id.tv_view8_part4);
      label = (TextView) view;
      this.tvTitleFour = label;
      if (label != null) {
         label.setTypeface(FontCache.getInstance().getPoppinsSemiBold(this.getContext()));
      }

      view = this.findView(R.id.ll_root_line4);
      this.layoutGroupFour = (LinearLayout) view;
      this.btnLegs = this.findView(R.id.ll_view8_part5);
      button = this.btnLegs;
      if (button != null) {
         button.setOnClickListener(clicked -> onLegsClick(this, clicked));
      }

      view = this.findView(R.id.iv_view8_part5);
      this.ivLegs = (ImageView) view;
      view = this.findView(R.id.tv_view8_part5);
      label = (TextView) view;
      this.tvTitleFive = label;
      if (label != null) {
         label.setTypeface(FontCache.getInstance().getPoppinsSemiBold(this.getContext()));
      }

      view = this.findView(R.id.ll_root_line5);
      this.layoutGroupFive = (LinearLayout) view;
      // Passing false keeps any history already in ProfileState, so returning to this page shows
      // the earlier choice.
      this.setupBodyLayout(false);
      this.loadImages();
   }

   @Override
   public void onPageReady() {
   }
}
