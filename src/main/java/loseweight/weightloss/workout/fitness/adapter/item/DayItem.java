package loseweight.weightloss.workout.fitness.adapter.item;

/** A day row of the 30-day list. */
public class DayItem {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
