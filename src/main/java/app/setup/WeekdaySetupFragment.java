/*
 * Setup-wizard step where the user picks workout weekdays by tapping seven day labels.
 * selectedDays holds the chosen indices. Each tap toggles one index, and refreshUi then redraws
 * the count text, the day styling and the activity's Next button. The list starts from
 * PlanManager's stored days and falls back to Monday, Wednesday and Friday when that list is
 * empty. It survives recreation through the saved-instance bundle. validate fills the selection
 * when needed, and submit writes it back to PlanManager and posts a SetupEvent.
 */
package app.setup;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.cylalor.thirtydaylib.R;
import com.cylalor.thirtydaylib.activity.ProSetupBaseActivity;

import analytics.PageTracker;
import im.StringDecoder;
import org.greenrobot.eventbus.EventBus;
import events.SetupEvent;
import tracking.ScreenTracker;

import java.util.ArrayList;

import app.workout2.FontCache;
import app.workout2.PlanManager;

public class WeekdaySetupFragment extends SetupStep {
   private TextView tvWeekThu;
   private TextView tvWeekFri;
   private TextView tvWeekSat;
   private TextView tvWorkDay;
   private TextView tvWorkCalendar;
   private TextView tvWeekSun;
   private TextView tvWeekMon;
   private TextView tvWeekTue;
   private TextView tvWeekWed;
   // Selected weekday indices: 0 = Sunday ... 6 = Saturday
   private ArrayList<Integer> selectedDays = new ArrayList();
   /**
    * True only while super.onActivityCreated runs with a saved bundle; it tells bindDayListeners
    * to keep the restored list.
    */
   private boolean restoringState = false;
   public static final String TAG = StringDecoder.decode("", "");

   /**
    * Does nothing once detached. The hosting activity is cast to ProSetupBaseActivity, so this
    * fragment must live in one. Next is enabled only when at least one day is selected.
    */
   private void refreshUi() {
      if (this.isAdded()) {
         int count = this.selectedDays.size();
         if (count > 0) {
            ((ProSetupBaseActivity)this.getActivity()).enableNext();
         } else {
            ((ProSetupBaseActivity)this.getActivity()).disableNext();
         }

         // The counter shows the bare number. The label below uses the singular time_count string
         // for exactly one day and times_count otherwise, so both 0 and 3 read as plural; for
         // example, 3 gives "3 " plus the lowercased times_count text.
         this.tvWorkCalendar.setText(String.valueOf(count));
         if (count == 1) {
            TextView dayView = this.tvWorkDay;
            StringBuilder text = new StringBuilder();
            text.append(count);
            text.append(" ");
            text.append(this.getString(R.string.time_count).toLowerCase());
            dayView.setText(text.toString());
         } else {
            TextView daysView = this.tvWorkDay;
            StringBuilder text = new StringBuilder();
            text.append(count);
            text.append(" ");
            text.append(this.getString(R.string.times_count).toLowerCase());
            daysView.setText(text.toString());
         }

         // Indices follow the 0 = Sunday mapping, so each label is styled from its own index.
         this.styleDayView(this.tvWeekSun, this.selectedDays.contains(0));
         this.styleDayView(this.tvWeekMon, this.selectedDays.contains(1));
         this.styleDayView(this.tvWeekTue, this.selectedDays.contains(2));
         this.styleDayView(this.tvWeekWed, this.selectedDays.contains(3));
         this.styleDayView(this.tvWeekThu, this.selectedDays.contains(4));
         this.styleDayView(this.tvWeekFri, this.selectedDays.contains(5));
         this.styleDayView(this.tvWeekSat, this.selectedDays.contains(6));
      }
   }

   /**
    * Returns a fresh empty list when detached. Otherwise it uses the stored days; an empty stored
    * list gets 1, 3 and 5 (Monday, Wednesday, Friday), while a null result is passed through.
    */
   private ArrayList<Integer> loadDefaultDays() {
      if (!this.isAdded()) {
         return new ArrayList();
      } else {
         ArrayList<Integer> days = PlanManager.getCompletedDays(this.getActivity());
         if (days != null && days.size() == 0) {
            days.add(1);
            days.add(3);
            days.add(5);
         }

         return days;
      }
   }

   /**
    * Selected and unselected labels get different text colors and switch between the enable and
    * disable week drawables.
    */
   private void styleDayView(TextView view, boolean selected) {
      int textColor;
      if (selected) {
         textColor = Color.parseColor(StringDecoder.decode("", ""));
      } else {
         textColor = Color.parseColor(StringDecoder.decode("", ""));
      }

      view.setTextColor(textColor);
      int background;
      if (selected) {
         background = R.drawable.shape_bg_week_enable;
      } else {
         background = R.drawable.shape_bg_week_disable;
      }

      view.setBackgroundResource(background);
   }

   private void bindDayListeners() {
      if (this.isAdded()) {
         // Defaults are reloaded unless a restored, non-null list is present, so recreation keeps
         // the user's picks instead of resetting them.
         if (!this.restoringState || this.selectedDays == null) {
            this.selectedDays = this.loadDefaultDays();
         }

         this.tvWeekSun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               if (WeekdaySetupFragment.this.selectedDays.contains(0)) {
                  // Integer.valueOf makes remove delete the element equal to 0; remove(0) with an
                  // int would drop whatever sits at position 0. The other six listeners rely on
                  // the same distinction.
                  WeekdaySetupFragment.this.selectedDays.remove(Integer.valueOf(0));
               } else {
                  WeekdaySetupFragment.this.selectedDays.add(0);
               }

               WeekdaySetupFragment.this.refreshUi();
            }
         });
         this.tvWeekMon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               if (WeekdaySetupFragment.this.selectedDays.contains(1)) {
                  // Same toggle as Sunday, for index 1 (Monday).
                  WeekdaySetupFragment.this.selectedDays.remove(Integer.valueOf(1));
               } else {
                  WeekdaySetupFragment.this.selectedDays.add(1);
               }

               WeekdaySetupFragment.this.refreshUi();
            }
         });
         this.tvWeekTue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               if (WeekdaySetupFragment.this.selectedDays.contains(2)) {
                  WeekdaySetupFragment.this.selectedDays.remove(Integer.valueOf(2));
               } else {
                  WeekdaySetupFragment.this.selectedDays.add(2);
               }

               WeekdaySetupFragment.this.refreshUi();
            }
         });
         this.tvWeekWed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               if (WeekdaySetupFragment.this.selectedDays.contains(3)) {
                  WeekdaySetupFragment.this.selectedDays.remove(Integer.valueOf(3));
               } else {
                  WeekdaySetupFragment.this.selectedDays.add(3);
               }

               WeekdaySetupFragment.this.refreshUi();
            }
         });
         this.tvWeekThu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               if (WeekdaySetupFragment.this.selectedDays.contains(4)) {
                  WeekdaySetupFragment.this.selectedDays.remove(Integer.valueOf(4));
               } else {
                  WeekdaySetupFragment.this.selectedDays.add(4);
               }

               WeekdaySetupFragment.this.refreshUi();
            }
         });
         this.tvWeekFri.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               if (WeekdaySetupFragment.this.selectedDays.contains(5)) {
                  WeekdaySetupFragment.this.selectedDays.remove(Integer.valueOf(5));
               } else {
                  WeekdaySetupFragment.this.selectedDays.add(5);
               }

               WeekdaySetupFragment.this.refreshUi();
            }
         });
         this.tvWeekSat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               if (WeekdaySetupFragment.this.selectedDays.contains(6)) {
                  WeekdaySetupFragment.this.selectedDays.remove(Integer.valueOf(6));
               } else {
                  WeekdaySetupFragment.this.selectedDays.add(6);
               }

               WeekdaySetupFragment.this.refreshUi();
            }
         });
         // The initial refresh shows the loaded or restored selection before any tap.
         this.refreshUi();
      }
   }

   @Override
   public void bindViews() {
      // The title, work-day text and counter use the heading typeface; the tip and all seven day
      // labels use the regular one.
      TextView label = (TextView)this.findView(R.id.tv_title);
      label.setTypeface(FontCache.getInstance().getHeadingTypeface(this.getContext()));
      this.tvWorkDay = (TextView)this.findView(R.id.tv_work_day);
      this.tvWorkDay.setTypeface(FontCache.getInstance().getHeadingTypeface(this.getContext()));
      this.tvWorkCalendar = (TextView)this.findView(R.id.tv_work_calendar);
      this.tvWorkCalendar.setTypeface(FontCache.getInstance().getHeadingTypeface(this.getContext()));
      label = (TextView)this.findView(R.id.tv_work_day_tip);
      label.setTypeface(FontCache.getInstance().getRegularTypeface(this.getContext()));
      this.tvWeekSun = (TextView)this.findView(R.id.tv_week_sun);
      this.tvWeekSun.setTypeface(FontCache.getInstance().getRegularTypeface(this.getContext()));
      this.tvWeekMon = (TextView)this.findView(R.id.tv_week_mon);
      this.tvWeekMon.setTypeface(FontCache.getInstance().getRegularTypeface(this.getContext()));
      this.tvWeekTue = (TextView)this.findView(R.id.tv_week_tue);
      this.tvWeekTue.setTypeface(FontCache.getInstance().getRegularTypeface(this.getContext()));
      this.tvWeekWed = (TextView)this.findView(R.id.tv_week_wed);
      this.tvWeekWed.setTypeface(FontCache.getInstance().getRegularTypeface(this.getContext()));
      this.tvWeekThu = (TextView)this.findView(R.id.tv_week_thu);
      this.tvWeekThu.setTypeface(FontCache.getInstance().getRegularTypeface(this.getContext()));
      this.tvWeekFri = (TextView)this.findView(R.id.tv_week_fri);
      this.tvWeekFri.setTypeface(FontCache.getInstance().getRegularTypeface(this.getContext()));
      this.tvWeekSat = (TextView)this.findView(R.id.tv_week_sat);
      this.tvWeekSat.setTypeface(FontCache.getInstance().getRegularTypeface(this.getContext()));
   }

   @Override
   public void onActivityCreated(Bundle savedInstanceState) {
      // The flag is raised before super so work done inside super keeps the restored list, and it
      // is cleared afterwards so later bindings reload defaults. If the bundle lacks the key, the
      // list becomes null and defaults are loaded instead.
      if (savedInstanceState != null) {
         this.restoringState = true;
         this.selectedDays = savedInstanceState.getIntegerArrayList(StringDecoder.decode("", ""));
      }

      super.onActivityCreated(savedInstanceState);
      this.restoringState = false;
   }

   @Override
   public void onSaveInstanceState(Bundle outState) {
      super.onSaveInstanceState(outState);
      // The selection is stored under the same key that onActivityCreated reads back.
      outState.putIntegerArrayList(StringDecoder.decode("", ""), this.selectedDays);
   }

   @Override
   public int getLayoutId() {
      return R.layout.fragment_pro_setup7;
   }

   @Override
   public void onViewReady() {
      // Listeners are bound and the screen is reported to both trackers only while the fragment is
      // attached.
      if (this.isAdded()) {
         this.bindDayListeners();
         if (this.getActivity() != null) {
            FragmentActivity activity = this.getActivity();
            ScreenTracker.track(activity);
            PageTracker.track(activity);
         }

      }
   }

   @Override
   public boolean validate(Activity activity) {
      // A detached step always passes. Otherwise a missing list is loaded and an empty one is
      // filled with 1, 3 and 5, so validate can change the selection as a side effect and then
      // returns true.
      if (!this.isAdded()) {
         return true;
      } else {
         if (this.selectedDays == null) {
            this.selectedDays = this.loadDefaultDays();
         }
         if (this.selectedDays != null && this.selectedDays.size() == 0) {
            this.selectedDays.add(1);
            this.selectedDays.add(3);
            this.selectedDays.add(5);
         }

         boolean valid;
         if (this.selectedDays.size() == 0) {
            valid = false;
         } else {
            valid = true;
         }

         return valid;
      }
   }

   @Override
   public String getTipText() {
      // Empty when detached, because getString needs an attached context.
      if (!this.isAdded()) {
         return "";
      } else {
         String tip = this.getString(R.string.select_workout_day_tip);
         return tip;
      }
   }

   @Override
   public boolean submit() {
      // When detached it reports success without saving. When attached, a null or empty list
      // returns false; only a non-empty list is saved to PlanManager and announced with
      // SetupEvent(false) before returning true.
      if (!this.isAdded()) {
         return true;
      } else {
         ArrayList<Integer> days = this.selectedDays;
         boolean saved = false;
         if (days != null) {
            if (days.size() < 1) {
               return false;
            } else {
               PlanManager.saveCompletedDays(this.getActivity(), this.selectedDays);
               EventBus.getDefault().post(new SetupEvent(false));
               saved = true;
            }
         }

         return saved;
      }
   }
}
