/*
 * Fills two horizontal lists on a workout screen: a list of workout collections and a small set of
 * related workouts. bind first configures both RecyclerViews and their adapters on the calling
 * thread. If the last ActionList entry is marked done, it then only refreshes visibility from the
 * data the loader already holds. Otherwise it loads and merges workout data on a new thread, picks
 * related workouts, writes their ids back to the ActionList, and posts the visibility updates to
 * the main thread. The update methods read views stored by the setup methods and data written by
 * the loader thread, so setup must come first.
 */
package app.workout4;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.avo.module.WorkoutData;
import com.google.gson.avo.module.WorkoutListData;

import app.adapters.RelatedWorkoutAdapter;
import app.adapters.WorkoutListAdapter;
import app.training.ActionList;

import loseweight.weightloss.workout.fitness.R;

import workoutdata.WorkoutDataMerger;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

public class RelatedWorkoutsLoader {

    /**
     * Main-looper handler that carries the results of the loader thread back to the UI thread.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Written by the loader thread and read by updateRelatedVisibility after the main-thread post.
     */
    private List<WorkoutData> relatedWorkouts = new ArrayList<>();

    /**
     * Returns an empty list when the map is null. When the last ActionList entry has frameIds, it
     * returns the map entry for each id in that order. Otherwise, for a workout with a positive
     * category, it samples up to 4 distinct workouts of the same category, or of any positive
     * category when the id is 5, and never the current workout.
     */
    private List<WorkoutData> pickRelatedWorkouts(WorkoutData currentWorkout, Map<Long, WorkoutData> workoutsMap, ActionList actionList) {
        List<WorkoutData> result = new ArrayList<>();

        if(workoutsMap == null) {
            return result;
        }

        if(actionList != null
                && actionList.last() != null
                && actionList.last().frameIds != null) {
            for(Long key : actionList.last().frameIds) {
                result.add(workoutsMap.get(key));
            }
            return result;
        }

        if(currentWorkout != null && currentWorkout.getCategoryId() > 0) {

            int num = 4;
            int categoryId = currentWorkout.getCategoryId();
            // category 5 takes workouts from every category
            boolean showAll = categoryId == 5;

            List<WorkoutData> tempList = new ArrayList<>();
            for(Map.Entry<Long, WorkoutData> entry : workoutsMap.entrySet()) {
                int cateId = entry.getValue().getCategoryId();
                // Skips the current workout itself and any entry without a positive category.
                if(currentWorkout.getId() == entry.getKey() || cateId <= 0) {
                    continue ;
                }

                if(showAll) {
                    tempList.add(entry.getValue());
                } else if(cateId == categoryId) {
                    tempList.add(entry.getValue());
                }
            }
            if(tempList.size() <= 0) {
                return result;
            }

            Set<Integer> indexSet = new HashSet<>();
            // Capping num at the candidate count lets the loop reach num distinct indices.
            // Example: 2 candidates gives num 2 and both are returned; 10 candidates gives 4
            // random picks.
            num = Math.min(tempList.size(), num);
            while(indexSet.size() < num) {
                indexSet.add(new Random().nextInt(tempList.size()));
            }

            // Results follow the HashSet iteration order of the indices, not the order they were
            // drawn in.
            for(Integer index : indexSet) {
                result.add(tempList.get(index));
            }
        }

        return result;
    }

    private TextView relatedTitle;
    private RecyclerView relatedRecycler;
    /**
     * Keeps the recycler and title for later visibility updates. With a positive category it
     * installs a horizontal layout, the related adapter and edge insets; otherwise it hides both
     * views.
     */
    private void setupRelatedRecycler(Activity activity, RecyclerView recycler, TextView title, WorkoutData currentWorkout, int workoutType, ActionList actionList) {
        if(recycler == null) {
            return ;
        }

        relatedTitle = title;
        relatedRecycler = recycler;

        if(currentWorkout != null && currentWorkout.getCategoryId() > 0) {

            final int leftPadding = (int)activity.getResources().getDimension(R.dimen.dp_15);
            final int rightPadding = (int)activity.getResources().getDimension(R.dimen.dp_12);

            LinearLayoutManager llm = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
            recycler.setLayoutManager(llm);
            recycler.setNestedScrollingEnabled(false);

            recycler.setFocusableInTouchMode(false);
            recycler.requestFocus();

            workoutAdapter = new RelatedWorkoutAdapter(activity, actionList, workoutType, currentWorkout.getId());
            recycler.setAdapter(workoutAdapter);
            recycler.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    try {
                        int position = parent.getChildAdapterPosition(view);
                        // Only the first item gets the left inset and only the last gets the right
                        // inset, so inner items keep zero offsets.
                        if(position == 0) {
                            outRect.left = leftPadding;
                        }

                        if(position >= parent.getAdapter().getItemCount() - 1) {
                            outRect.right = rightPadding;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } else {
            if(title != null) {
                title.setVisibility(View.GONE);
            }
            recycler.setVisibility(View.GONE);
        }
    }

    private RecyclerView workoutListRecycler;
    private WorkoutListAdapter workoutListAdapter;

    private RelatedWorkoutAdapter workoutAdapter;
    /**
     * Shows the collection list only when showing is requested and the workout has at least one
     * list id. The adapter receives those ids, the ActionList and the workout id.
     */
    private void setupWorkoutListRecycler(Activity activity, RecyclerView recycler, WorkoutData currentWorkout, boolean whetherShowList, ActionList actionList) {

        if(recycler == null) {
            return ;
        }

        this.workoutListRecycler = recycler;

        if(whetherShowList
                && currentWorkout != null
                && currentWorkout.getWorkoutListIds() != null
                && currentWorkout.getWorkoutListIds().size() > 0) {

            recycler.setVisibility(View.VISIBLE);

            final int leftPadding = (int)activity.getResources().getDimension(R.dimen.dp_20);
            final int offsetLeft = (int)activity.getResources().getDimension(R.dimen.dp_13);
            final int rightPadding = (int)activity.getResources().getDimension(R.dimen.dp_2);

            LinearLayoutManager llm = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
            recycler.setLayoutManager(llm);
            recycler.setNestedScrollingEnabled(false);

            recycler.setFocusableInTouchMode(false);
            recycler.requestFocus();
            workoutListAdapter = new WorkoutListAdapter(activity, currentWorkout.getWorkoutListIds(), actionList, currentWorkout.getId());
            recycler.setAdapter(workoutListAdapter);
            recycler.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    try {
                        int position = parent.getChildAdapterPosition(view);
                        // The first card gets the wider left inset, and every later card gets
                        // offsetLeft as spacing.
                        if(position == 0) {
                            outRect.left = leftPadding;
                        } else {
                            outRect.left = offsetLeft;
                        }

                        if(position >= parent.getAdapter().getItemCount() - 1) {
                            outRect.right = rightPadding;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } else {
            recycler.setVisibility(View.GONE);
        }
    }

    /**
     * Needs both views saved by setupRelatedRecycler. It shows them only when the adapter accepts
     * relatedWorkouts, which is when setWorkouts returns true, and hides both otherwise.
     */
    private void updateRelatedVisibility() {
        if(relatedRecycler == null || relatedTitle == null) {
            return ;
        }

        if(workoutAdapter != null && workoutAdapter.setWorkouts(relatedWorkouts)) {
            relatedRecycler.setVisibility(View.VISIBLE);
            relatedTitle.setVisibility(View.VISIBLE);
        } else {
            relatedRecycler.setVisibility(View.GONE);
            relatedTitle.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the collection list only when the adapter accepts the merged list map through
     * setWorkoutMap; otherwise it hides the list.
     */
    private void updateListVisibility() {
        if(workoutListRecycler == null) {
            return ;
        }

        if(workoutListAdapter != null
                && workoutListAdapter.setWorkoutMap(workoutListsById)) {
            workoutListRecycler.setVisibility(View.VISIBLE);
        } else {
            workoutListRecycler.setVisibility(View.GONE);
        }
    }

    /**
     * Returns at once for a null activity. Both recyclers are set up before any loading, so the
     * update methods find their views and adapters in place.
     */
    public void bind(Activity activity, RecyclerView workoutListRecycler, RecyclerView relatedRecycler, TextView relatedTitle, WorkoutData currentWorkout, boolean whetherShowList, int workoutType, ActionList actionList) {
        if(activity == null) {
            return ;
        }

        setupWorkoutListRecycler(activity, workoutListRecycler, currentWorkout, whetherShowList, actionList);
        setupRelatedRecycler(activity, relatedRecycler,relatedTitle, currentWorkout, workoutType, actionList);

        // A done last entry means related ids were already picked, so no thread is started and
        // only the current fields drive visibility.
        final boolean suggestFromCache = actionList != null
                && actionList.last() != null
                && actionList.last().done;

        if(suggestFromCache) {
            updateListVisibility();
            updateRelatedVisibility();
            return;
        }

        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<Long, WorkoutData> allWorkoutMap = WorkoutDataFactory.createWorkoutMap(activity);
                Map<Long, WorkoutListData> allWorkoutListData = WorkoutDataFactory.emptyWorkoutMap(activity);

                // Lists are merged against the merged workouts map, so the workouts merge must run
                // first.
                workoutsById = WorkoutDataMerger.mergeWorkouts(activity, allWorkoutMap);
                workoutListsById = WorkoutDataMerger.mergeWorkoutLists(activity, workoutsById, allWorkoutListData);

                relatedWorkouts = pickRelatedWorkouts(currentWorkout, workoutsById, actionList);
                // Stores the picked ids on the last ActionList entry, so a later call sees
                // frameIds and takes the id path in pickRelatedWorkouts.
                if(actionList != null && actionList.last() != null) {
                    actionList.last().frameIds = new ArrayList<>();
                    for(WorkoutData workoutData : relatedWorkouts) {
                        actionList.last().frameIds.add(workoutData.getId());
                    }
                }

                // The view changes are posted to the main looper because this code runs on the
                // loader thread.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        updateListVisibility();
                        updateRelatedVisibility();
                    }
                });
            }
        }).start();
    }
    /**
     * Both maps are written by the loader thread; workoutListsById is the map that
     * updateListVisibility passes to the list adapter.
     */
    private Map<Long, WorkoutData> workoutsById;
    private Map<Long, WorkoutListData> workoutListsById;




}
