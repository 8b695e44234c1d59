/*
 * Shows two sections, a workout history child fragment and a weight child fragment, stacked in one
 * scroll view. Two tab labels scroll to each section, and their styling and line views follow the
 * scroll position. setupContent attaches or reuses the children, wires the tabs and clears the
 * header title. Each resume then calls loadData, which reads history on a new background thread
 * and posts the results through the main-thread Handler to both children and to the header title.
 * The title text depends on how many history entries count as sessions.
 */
package app.home;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.google.gson.avo.module.WorkoutData;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.security.ScreenInitializer;
import app.rates.HistoryDao;
import im.StringDecoder;
import lh.WorkoutDataMerger;
import nm.BaseContentFragment;
import app.workout2.CodeLabels;
import app.training.BaseEntry;
import app.training.SessionStats;
import xg.ContentInitializer;
import app.workout4.WorkoutDataFactory;
import loseweight.weightloss.workout.fitness.R;

public class WorkoutTabsFragment extends BaseContentFragment {


    private View firstPage;
    private View secondPage;
    private TextView leftTab;
    private TextView rightTab;
    private TextView headerText;
    private NestedScrollView scrollView;
    private FrameLayout headerFrame;
    private ConstraintLayout rootLayout;

    /**
     * Bound to the looper of the thread that creates the fragment. loadData posts its results
     * through it to get back off the worker thread.
     */
    private Handler handler = new Handler();

    @Override
    public String getAnalyticsName() {
        return StringDecoder.decode("", "");
    }

    /**
     * When left is true, firstPage is shown, secondPage is hidden and the two tab typefaces are
     * swapped; when left is false, the reverse happens. The event is logged only when the page
     * being shown was not already visible, so repeated scroll callbacks log once per switch.
     * Exceptions, such as views not yet bound, are logged and ignored.
     */
    private void showTab(boolean left) {
        try {
            if (left) {
                if (firstPage.getVisibility() != View.VISIBLE && isAdded()) {
                    CodeLabels
                            .logAndNotify(getActivity(), StringDecoder.decode("", ""),
                                    StringDecoder.decode("", ""));
                }
                leftTab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                rightTab.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                firstPage.setVisibility(View.VISIBLE);
                secondPage.setVisibility(View.GONE);
            } else {
                if (secondPage.getVisibility() != View.VISIBLE && isAdded()) {
                    CodeLabels
                            .logAndNotify(getActivity(), StringDecoder.decode("", ""),
                                    StringDecoder.decode("", ""));
                }
                leftTab.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                rightTab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                firstPage.setVisibility(View.GONE);
                secondPage.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setupTabs() {
        showTab(true);
        leftTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The left tab scrolls to the top of headerFrame, and the right tab scrolls back
                // to the very top.
                scrollView.smoothScrollTo(0, (int) headerFrame.getY());
            }
        });
        rightTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scrollView.smoothScrollTo(0, 0);
            }
        });

        // Posted because getWidth is 0 until the first layout pass. After layout, the measured
        // width is written into the layout params and the horizontal padding is removed, while the
        // vertical padding is kept.
        rightTab.post(new Runnable() {
            @Override
            public void run() {
                try {
                    ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) rightTab
                            .getLayoutParams();
                    lp.width = rightTab.getWidth();
                    rightTab.setPadding(0, rightTab.getTotalPaddingTop(), 0,
                            rightTab.getTotalPaddingBottom());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX,
                          int oldScrollY) {
                // Chooses the tab state from where headerFrame sits relative to the scroll offset.
                // With headerFrame at y=800, scrollY=300 gives showTab(true), and scrollY=900
                // gives showTab(false).
                showTab(headerFrame.getY() > scrollY);
            }
        });
    }

    private WorkoutHistoryFragment recentFragment;
    private WeightFragment statsFragment;

    /**
     * Reuses a child that is already in its container, for example one restored after recreation,
     * so a second copy is never added. Only children that are new go into the transaction.
     */
    private void setupChildFragments() {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        try {
            if (getChildFragmentManager().findFragmentById(
                    R.id.calendar_layout) instanceof WorkoutHistoryFragment) {
                recentFragment = (WorkoutHistoryFragment) getChildFragmentManager()
                        .findFragmentById(R.id.calendar_layout);
            } else {
                recentFragment = new WorkoutHistoryFragment();
                transaction.add(R.id.calendar_layout, recentFragment);
            }


            if (getChildFragmentManager().findFragmentById(
                    R.id.weight_layout) instanceof WeightFragment) {
                statsFragment = (WeightFragment) getChildFragmentManager()
                        .findFragmentById(R.id.weight_layout);
            } else {
                statsFragment = new WeightFragment();
                transaction.add(R.id.weight_layout, statsFragment);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Allowing state loss lets the commit run even after the host saved its state, but then
        // the change is not kept in that saved state.
        transaction.commitAllowingStateLoss();
    }

    /**
     * The count the title was last built for. The field starts at 0, which is why setupContent
     * first sets it to -1.
     */
    private int currentTitleIndex;

    /**
     * Does nothing when the count has not changed, so the randomly chosen title stays put across
     * reloads with the same count. Counts of -1, 0 and 1 map to empty, the report title and the
     * good-start text.
     */
    private void updateTitle(int totalWorkoutCount) {
        if (currentTitleIndex == totalWorkoutCount) {
            return;
        }
        currentTitleIndex = totalWorkoutCount;

        String title = "";
        if (totalWorkoutCount == -1) {
            title = "";
        } else if (totalWorkoutCount == 0) {
            title = getString(R.string.report_center_title);
        } else if (totalWorkoutCount == 1) {
            title = getString(R.string.good_start);
        } else {
            // Picks one of three praise strings from the clock. A time of 1000 ms gives 1000 % 3 =
            // 1, which selects the nice text.
            int rand = (int) (System.currentTimeMillis() % 3);
            switch (rand) {
                case 0: {
                    title = getString(R.string.keep_it_up);
                    break;
                }
                case 1: {
                    title = getString(R.string.nice);
                    break;
                }
                case 2: {
                    title = getString(R.string.well_done);
                    break;
                }
                default: {
                    title = getString(R.string.report_center_title);
                    break;
                }
            }
        }

        headerText.setText(title);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void bindViews() {
        firstPage = findView(R.id.calendar_tab_line_view);
        secondPage = findView(R.id.weight_tab_line_view);
        leftTab = (TextView) findView(R.id.weight_tab_tv);
        rightTab = (TextView) findView(R.id.calendar_tab_tv);
        headerText = (TextView) findView(R.id.good_job_tv);
        scrollView = (NestedScrollView) findView(R.id.scroll_view);
        headerFrame = (FrameLayout) findView(R.id.weight_layout);
        rootLayout = (ConstraintLayout) findView(R.id.parent_cl);

    }

    @Override
    public int getLayoutResId() {
        return 2131558782;
    }

    /**
     * updateTitle(-1) clears the header and sets the stored index to -1. Without it, a first load
     * with 0 sessions would match the default 0 and leave the title unset.
     */
    @Override
    public void setupContent() {
        setupChildFragments();
        setupTabs();
        updateTitle(-1);
        // Returning true consumes every touch that reaches the root layout, so none pass to views
        // beneath it.
        rootLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Consume all touches on the root layout.
                return true;
            }
        });
        if (getActivity() != null) {
            FragmentActivity activity = getActivity();
            ScreenInitializer.prepare(activity);
            ContentInitializer.prepare(activity);
        }

    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads history on every resume, so new sessions appear when the user returns to this
        // screen.
        loadData();
    }

    public void onResultReceived(int requestCode, int resultCode, Intent data) {
        if (!isAdded()) return;
    }

    public void scrollToTop() {
        try {
            scrollView.smoothScrollTo(0, 0);
        } catch (Error e) {
            e.printStackTrace();
        }
    }

    /**
     * Each call starts a new thread. History, the workout map and their merge are read off the
     * main thread. Only entries whose getCount() is 2 are cast to SessionStats and collected. For
     * example, 5 entries with two at count 2 give a session list of size 2, which leads to a
     * random praise title.
     */
    public void loadData() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (!isAdded()) return;
                try {
                    final List<BaseEntry> list = HistoryDao.loadHistory(getActivity());
                    Map<Long, WorkoutData> dataMap = WorkoutDataFactory
                            .createWorkoutMap(getActivity());
                    final Map historyMap = WorkoutDataMerger
                            .mergeWorkouts(getActivity(), dataMap);
                    final List<SessionStats> sessionList = new ArrayList<>();
                    for (BaseEntry mHistory : list) {
                        if (mHistory.getCount() == 2) {
                            sessionList.add((SessionStats) mHistory);
                        }
                    }

                    // UI updates run on the handler's thread. Each child is null-checked because
                    // setupChildFragments may have failed, and a failure in a child is logged so
                    // the others are still updated.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                if (recentFragment != null) {
                                    recentFragment.showData(
                                            historyMap, list, sessionList);
                                }
                                if (statsFragment != null) {
                                    statsFragment.refreshData(sessionList);
                                }
                                WorkoutTabsFragment.this.updateTitle(sessionList.size());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }
}
