/*
 * Builds a vertical RecyclerView from a WorkoutListConfig and fills it with one row per collection
 * followed by one row per workout, each row a two-line platform list item. Binding a row reports
 * it to the config's listener as shown and gives it a tap handler that reports it as clicked; a
 * null listener silences both. The host passes its lifecycle on: onResume rebinds every row and
 * then tells the refresh listener, and onDestroy detaches the adapter. showSection hands the same
 * collections and workouts, keyed by id, to the search screen.
 */
package lh;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.ui.DisSearchActivity;
import com.google.gson.avo.module.WorkoutData;
import com.google.gson.avo.module.WorkoutListData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mh.WorkoutListListener;
import nh.WorkoutListConfig;

/**
 * Shows a config's collections and then its workouts in a list of its own RecyclerView, and tells
 * the config's listener about rows shown and tapped.
 */
public class WorkoutListController {

    /** Told when the list was redrawn. */
    public interface OnRefreshListener {
        void onRefresh();
    }

    private final WorkoutListConfig config;
    private final RecyclerView recyclerView;
    private final RowAdapter adapter;
    private OnRefreshListener onRefreshListener;

    /**
     * The view is made once, here, from the config's context, so getRecyclerView returns the same
     * instance every time; the caller still has to add it to a layout.
     */
    public WorkoutListController(WorkoutListConfig config) {
        this.config = config;
        this.recyclerView = new RecyclerView(config.getContext());
        // Width fills the parent and height wraps the rows.
        this.recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        this.recyclerView.setLayoutManager(new LinearLayoutManager(config.getContext()));
        this.adapter = new RowAdapter();
        this.recyclerView.setAdapter(adapter);
    }

    public void onStart() {
    }

    public void onResume() {
        // Rebinding every row also fires each row's shown callback again, on every resume.
        adapter.notifyDataSetChanged();
        if (onRefreshListener != null) {
            onRefreshListener.onRefresh();
        }
    }

    public void onPause() {
    }

    public void onStop() {
    }

    /** Detaches the list from its adapter. */
    public void onDestroy() {
        recyclerView.setAdapter(null);
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.onRefreshListener = listener;
    }

    /**
     * Opens the search screen over this list's workouts and collections; section is the screen's
     * DisSearchConfigAdapter class.
     */
    public void showSection(Class<?> section) {
        // The search screen can only be started from an Activity; with any other context, such as
        // an application context, the call does nothing.
        if (!(config.getContext() instanceof Activity)) {
            return;
        }
        // Keyed by id, so two workouts with the same id leave only the one put last.
        Map<Long, WorkoutData> workouts = new HashMap<>();
        for (WorkoutData workout : config.getWorkouts()) {
            workouts.put(workout.getId(), workout);
        }
        Map<Long, WorkoutListData> lists = new HashMap<>();
        for (WorkoutListData list : config.getWorkoutLists()) {
            lists.put(list.id, list);
        }
        DisSearchActivity.start((Activity) config.getContext(), "", true, workouts, lists, section);
    }

    private class RowAdapter extends RecyclerView.Adapter<RowHolder> {
        /**
         * The adapter copies the config's lists once, when the controller is built, so changes
         * made to the config's lists later are not shown, even after onResume.
         */
        private final List<WorkoutListData> lists = new ArrayList<>(config.getWorkoutLists());
        private final List<WorkoutData> workouts = new ArrayList<>(config.getWorkouts());

        @NonNull
        @Override
        public RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(android.R.layout.simple_list_item_2, parent, false);
            return new RowHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RowHolder holder, int position) {
            // A new wrapper is made on each bind around whatever listener the config returns at
            // that moment.
            final WorkoutListener listener = new WorkoutListener(config.getListener());
            // Collections take the first positions and workouts follow: with 2 collections and 3
            // workouts the count is 5, and position 3 maps to workouts.get(3 - 2), the second
            // workout.
            if (position < lists.size()) {
                final WorkoutListData list = lists.get(position);
                holder.title.setText(list.getName());
                // The subtitle is the number of workouts in the collection, or 0 when its list is
                // null.
                holder.subtitle.setText(String.valueOf(list.workoutDataList == null ? 0 : list.workoutDataList.size()));
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.listClicked(list);
                    }
                });
                // Shown is reported on every bind, so a row scrolled back into view is reported
                // again.
                listener.listShown(list);
            } else {
                final WorkoutData workout = workouts.get(position - lists.size());
                holder.title.setText(workout.getName());
                holder.subtitle.setText(workout.getShortContent());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.workoutClicked(workout);
                    }
                });
                listener.workoutShown(workout);
            }
        }

        @Override
        public int getItemCount() {
            return lists.size() + workouts.size();
        }
    }

    /**
     * Forwards each event to the config's listener and drops it when that listener is null.
     */
    private static class WorkoutListener {
        private final WorkoutListListener listener;

        WorkoutListener(WorkoutListListener listener) {
            this.listener = listener;
        }

        void listClicked(WorkoutListData list) {
            if (listener != null) {
                listener.onWorkoutListClick(list);
            }
        }

        void listShown(WorkoutListData list) {
            if (listener != null) {
                listener.onWorkoutListShow(list);
            }
        }

        void workoutClicked(WorkoutData workout) {
            if (listener != null) {
                listener.onWorkoutClick(workout);
            }
        }

        void workoutShown(WorkoutData workout) {
            if (listener != null) {
                listener.onWorkoutShow(workout);
            }
        }
    }

    private static class RowHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView subtitle;

        RowHolder(View itemView) {
            super(itemView);
            // text1 and text2 are the two TextViews of simple_list_item_2, which the adapter
            // inflates for every row.
            title = (TextView) itemView.findViewById(android.R.id.text1);
            subtitle = (TextView) itemView.findViewById(android.R.id.text2);
        }
    }
}
