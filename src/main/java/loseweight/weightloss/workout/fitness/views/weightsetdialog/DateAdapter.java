/*
 * Adapter for a strip of days with one item per calendar day from startDate through endDate
 * inclusive; an item's position is its day count from startDate. It tracks one selected date and,
 * when that changes, rebinds the old and new items and tells a listener. Days after maxDate are
 * grayed. The range and max setters only store values, so callers must refresh the adapter
 * themselves, as HorizontalDatePicker does with notifyDataSetChanged.
 */
package loseweight.weightloss.workout.fitness.views.weightsetdialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import im.StringDecoder;
import language.LocaleManager;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import dayutil.DayUtils;
import loseweight.weightloss.workout.fitness.R;

public class DateAdapter extends RecyclerView.Adapter<DateAdapter.DateViewHolder> {
    private Date endDate;
    private Date startDate;
    private Date maxDate;
    private Context context;
    private Date selectedDate;

    private SimpleDateFormat dateFormat;

    /**
     * Receives the previous and the new selection after the selection moves to a different day.
     */
    public interface OnDateSelectedListener {
        void onDateSelected(Date oldDate, Date newDate);
    }
    private OnDateSelectedListener selectedDateChangeListener;
    public DateAdapter(Context context) {
        super();
        init(context);
    }
    /**
     * The default range runs from one year before now to one year after. The calendar first moves
     * forward a year for endDate, then back two years for startDate, and both keep the current
     * time of day.
     */
    private void init(Context context) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.YEAR, 1);
        Date end_Date = c.getTime();
        c.add(Calendar.YEAR, -2);
        Date start_Date = c.getTime();
        this.context = context;
        this.startDate = start_Date;
        this.endDate = end_Date;
        /*
		 * Default selected date is today
		 */
        this.selectedDate = new Date();
        maxDate = new Date();
        // Weekday labels use the pattern from StringDecoder, formatted in LocaleManager's locale.
        dateFormat = new SimpleDateFormat(StringDecoder.decode("", ""), LocaleManager.INSTANCE.getLocale());
    }
    /**
     * startDate itself is position 0 and the following day is position 1.
     */
    public int getPositionForDate(Date date) {
        return DayUtils.daysBetween(startDate, date);
    }
    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }
    public void setMaxDate(Date maxDate) {
        this.maxDate = maxDate;
    }
    public void setSelectedDate(Date date) {
        // A selection on the same day is ignored: nothing is rebound and the listener is not
        // called. The old position is read before selectedDate changes, so both the old and the
        // new item get recolored.
        if (!DayUtils.isSameDay(selectedDate, date)) {
            Date oldDate = selectedDate;
            int oldPosition = getPositionForDate(oldDate);
            selectedDate = date;
            notifyItemChanged(oldPosition);
            notifyItemChanged(getPositionForDate(selectedDate));
            if (selectedDateChangeListener != null) {
                selectedDateChangeListener.onDateSelected(oldDate, selectedDate);
            }
        }
    }
    public void setSelectedDateChangeListener(OnDateSelectedListener listener) {
        this.selectedDateChangeListener = listener;
    }
    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }
    @Override
    public int getItemCount() {
        // The +1 makes the range inclusive: a start and an end three days apart give four items,
        // at positions 0 to 3.
        return DayUtils.daysBetween(startDate, endDate) + 1;
    }
    public Date getDateAt(int position) {
        Calendar c = Calendar.getInstance();
        c.setTime(startDate);
        c.add(Calendar.DATE, position);
        return c.getTime();
    }
    public Date getSelectedDate() {
        return selectedDate;
    }
    @Override
    public void onBindViewHolder(DateViewHolder viewHolder, int position) {
        Calendar c = Calendar.getInstance();
        c.setTime(startDate);
        c.add(Calendar.DATE, position);
        viewHolder.dayText.setText( "" + c.get(Calendar.DAY_OF_MONTH));
        // The current day shows the "today" string instead of a formatted weekday.
        if (DayUtils.isSameDay(c.getTime(), Calendar.getInstance().getTime())) {
            viewHolder.weekdayText.setText(context.getResources().getString(R.string.today));
        } else {
            viewHolder.weekdayText.setText(dateFormat.format(c.getTime()));
        }
        Calendar selectedCal = Calendar.getInstance();
        selectedCal.setTime(selectedDate);
        // The selected day always gets the primary theme color, even past maxDate. Other days
        // after maxDate use tertiary text, and the rest use primary text.
        if (DayUtils.isSameDay(c.getTime(), selectedCal.getTime())) {
            viewHolder.dayText.setTextColor(context.getResources().getColor(R.color.theme_color_primary));
            viewHolder.weekdayText.setTextColor(context.getResources().getColor(R.color.theme_color_primary));
        } else {
            if (c.getTime().after(maxDate)) {
                viewHolder.dayText.setTextColor(context.getResources().getColor(R.color.theme_text_tertiary));
                viewHolder.weekdayText.setTextColor(context.getResources().getColor(R.color.theme_text_tertiary));
            } else {
                viewHolder.dayText.setTextColor(context.getResources().getColor(R.color.theme_text_primary));
                viewHolder.weekdayText.setTextColor(context.getResources().getColor(R.color.theme_text_primary));
            }
        }
    }

    @Override
    public DateViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.dr_portrait_date_item, parent, false);
        return new DateViewHolder(v);
    }
    public static class DateViewHolder extends RecyclerView.ViewHolder {
        public TextView dayText;
        public TextView weekdayText;

        public DateViewHolder(View itemView) {
            super(itemView);
            dayText = (TextView) itemView.findViewById(R.id.date_day);
            weekdayText = (TextView) itemView.findViewById(R.id.date_weekday);
        }
    }

}
