/*
 * Lets the user pick a level with either a horizontal pager of cards or a seek bar whose ticks run
 * from 0 to 5, keeping both views and ProfileState's tick count in step. setupViews styles two
 * headings, pads and wires the pager, creates the adapter, wires the seek bar, and finishes with
 * syncUi, which pushes the stored tick count into all three. The isSyncing flag is shared by
 * syncUi, the seek-bar release and the pager listener, so that a page change the code itself
 * starts is not written back to ProfileState.
 */
package app.setup2;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.cylalor.thirtydaylib.views.ScrollViewPager;

import app.adapters.LevelPagerAdapter;

import app.rates.ProfileState;

import app.workout2.FontCache;

import app.workout2.ScreenUtils;

import base.BaseFragment;

import kotlin.jvm.internal.Intrinsics;

import im.StringDecoder;
import loseweight.weightloss.workout.fitness.R;


public final class WorkoutLevelFragment extends BaseFragment {
    private LevelPagerAdapter adapter;
    private ScrollViewPager pager;
    private SeekBar seekBar;
    /**
     * True only between a setCurrentItem call that will actually move the pager and the
     * onPageSelected call that move produces; that callback clears the flag instead of saving the
     * position.
     */
    private boolean isSyncing;

    public WorkoutLevelFragment() {
        super();
    }

    @Override
    public int getLayoutId() {
        return 2131558634;
    }

    @Override
    public void bindViews() {
    }

    @Override
    public void setupViews() {
        View view = this.findView(R.id.tv_view7_text1);
        Intrinsics.checkNotNullExpressionValue(view, StringDecoder.decode("", ""));
        TextView firstTextView = (TextView) view;
        String firstLabel = this.getString(R.string.whats_your_desired_body_shape_1);
        Intrinsics.checkNotNullExpressionValue(firstLabel, StringDecoder.decode("", ""));
        // Both headings go through the same pair of replacements before Html.fromHtml parses the
        // resource text as markup, and then both get the bold font.
        firstTextView.setText(Html.fromHtml(firstLabel.replace(StringDecoder.decode("", ""), StringDecoder.decode("", "")).replace(StringDecoder.decode("", ""), StringDecoder.decode("", ""))));
        firstTextView.setTypeface(FontCache.getInstance().getPoppinsBold(this.getContext()));
        view = this.findView(R.id.tv_view7_text2);
        Intrinsics.checkNotNullExpressionValue(view, StringDecoder.decode("", ""));
        TextView secondTextView = (TextView) view;
        String secondLabel = this.getString(R.string.desired_body_shape);
        Intrinsics.checkNotNullExpressionValue(secondLabel, StringDecoder.decode("", ""));
        secondTextView.setText(Html.fromHtml(secondLabel.replace(StringDecoder.decode("", ""), StringDecoder.decode("", "")).replace(StringDecoder.decode("", ""), StringDecoder.decode("", ""))));
        secondTextView.setTypeface(FontCache.getInstance().getPoppinsBold(this.getContext()));
        view = this.findView(R.id.vp_view7);
        Intrinsics.checkNotNullExpressionValue(view, StringDecoder.decode("", ""));
        this.pager = (ScrollViewPager) view;
        Context context = this.getContext();
        float pageWidth = this.getResources().getDimension(R.dimen.dp_274);
        // Centers the current page by padding both sides equally
        int sidePadding = (int) (((float) ScreenUtils.getScreenWidth(context) - pageWidth) / 2);
        ScrollViewPager paddedPager = this.pager;
        if (paddedPager != null) {
            paddedPager.setPadding(sidePadding, 0, sidePadding, 0);
        }

        ViewPager listenedPager = this.pager;
        if (listenedPager != null) {
            listenedPager.addOnPageChangeListener((ViewPager.OnPageChangeListener) (new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrollStateChanged(int state) {
                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    // A user swipe stores the new page as the tick count and moves the bar to that
                    // page times 100, so page 3 gives progress 300. A move started by the code
                    // only clears the flag.
                    if (!WorkoutLevelFragment.isSyncing(WorkoutLevelFragment.this)) {
                        ProfileState profileState = ProfileState.INSTANCE;
                        profileState.setTickCount(position);
                        ProgressBar progressBar = WorkoutLevelFragment.getSeekBar(WorkoutLevelFragment.this);
                        if (progressBar != null) {
                            progressBar.setProgress(profileState.getTickCount() * 100);
                        }

                        LevelPagerAdapter levelAdapter = WorkoutLevelFragment.getAdapter(WorkoutLevelFragment.this);
                        if (levelAdapter != null) {
                            levelAdapter.setSelectedIndex(profileState.getTickCount());
                        }
                    } else {
                        WorkoutLevelFragment.setSyncing(WorkoutLevelFragment.this, false);
                    }

                }
            }));
        }

        // The alternate icons depend on whether ProfileState's selected index is 1; syncUi applies
        // the same choice again.
        boolean isAlt = ProfileState.INSTANCE.getSelectedIndex() == 1;
        this.adapter = new LevelPagerAdapter(this.getContext(), 2, isAlt);
        ViewPager adaptedPager = this.pager;
        if (adaptedPager != null) {
            adaptedPager.setAdapter(this.adapter);
        }

        view = this.findView(R.id.sb_view7);
        Intrinsics.checkNotNullExpressionValue(view, StringDecoder.decode("", ""));
        this.seekBar = (SeekBar) view;
        ProgressBar maxBar = this.seekBar;
        // With 500 as the maximum, rounding progress / 100 gives ticks 0 through 5.
        if (maxBar != null) {
            // Each page spans 100 progress units
            maxBar.setMax(500);
        }

        SeekBar listenedBar = this.seekBar;
        if (listenedBar != null) {
            listenedBar.setOnSeekBarChangeListener((SeekBar.OnSeekBarChangeListener) (new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Progress changes during a drag are ignored; the state changes only when the
                    // touch ends.
                    Intrinsics.checkNotNullParameter(seekBar, StringDecoder.decode("", ""));
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                    Intrinsics.checkNotNullParameter(seekBar, StringDecoder.decode("", ""));
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    Intrinsics.checkNotNullParameter(seekBar, StringDecoder.decode("", ""));
                    ProfileState profileState = ProfileState.INSTANCE;
                    ProgressBar progressBar = WorkoutLevelFragment.getSeekBar(WorkoutLevelFragment.this);
                    Intrinsics.checkNotNull(progressBar);
                    // For example, releasing at 260 gives round(2.6) = 3, so progress becomes 300
                    // and the pager goes to page 3. Releasing at 250 also gives 3, because
                    // Math.round rounds halves up.
                    int progress = progressBar.getProgress();
                    // Snaps the bar to the nearest page
                    profileState.setTickCount(Math.round(progress / 100.0F));
                    progressBar = WorkoutLevelFragment.getSeekBar(WorkoutLevelFragment.this);
                    if (progressBar != null) {
                        progressBar.setProgress(profileState.getTickCount() * 100);
                    }

                    ScrollViewPager levelPager = WorkoutLevelFragment.getPager(WorkoutLevelFragment.this);
                    // The flag is set only when the pager will really move. A stale true would
                    // otherwise swallow the user's next swipe, since moving to the current page
                    // produces no onPageSelected to clear it.
                    WorkoutLevelFragment.setSyncing(WorkoutLevelFragment.this, levelPager != null && levelPager.getCurrentItem() != profileState.getTickCount());
                    if (levelPager != null) {
                        // Scrolls with animation. The onPageSelected this causes sees the flag and
                        // leaves the tick count as set just above.
                        levelPager.setCurrentItem(profileState.getTickCount(), true);
                    }

                    LevelPagerAdapter levelAdapter = WorkoutLevelFragment.getAdapter(WorkoutLevelFragment.this);
                    if (levelAdapter != null) {
                        levelAdapter.setSelectedIndex(profileState.getTickCount());
                    }
                }
            }));
        }

        syncUi();
    }

    /**
     * Needs adapter, seekBar and pager all set, as setupViews does just before calling it; each
     * checkNotNull throws otherwise. For example, a stored tick count of 2 with the pager on page
     * 0 sets the flag, jumps to page 2 without animation, and the resulting onPageSelected only
     * clears the flag.
     */
    private final void syncUi() {
        LevelPagerAdapter levelAdapter = this.adapter;
        Intrinsics.checkNotNull(levelAdapter);
        ProfileState profileState = ProfileState.INSTANCE;
        levelAdapter.setAltIcons(profileState.getSelectedIndex() == 1);
        ProgressBar progressBar = this.seekBar;
        Intrinsics.checkNotNull(progressBar);
        progressBar.setProgress(profileState.getTickCount() * 100);
        // The page change triggered below must not write back to the state (staying on the page triggers none)
        ViewPager levelPager = (ViewPager) this.pager;
        Intrinsics.checkNotNull(levelPager);
        this.isSyncing = levelPager.getCurrentItem() != profileState.getTickCount();
        levelPager.setCurrentItem(profileState.getTickCount());
        LevelPagerAdapter selectedAdapter = this.adapter;
        Intrinsics.checkNotNull(selectedAdapter);
        selectedAdapter.setSelectedIndex(profileState.getTickCount());
    }

    /**
     * Static accessors that the anonymous listeners use to reach the fragment's private fields.
     */
    public static final LevelPagerAdapter getAdapter(WorkoutLevelFragment fragment) {
        return fragment.adapter;
    }

    public static final SeekBar getSeekBar(WorkoutLevelFragment fragment) {
        return fragment.seekBar;
    }

    public static final ScrollViewPager getPager(WorkoutLevelFragment fragment) {
        return fragment.pager;
    }

    public static final boolean isSyncing(WorkoutLevelFragment fragment) {
        return fragment.isSyncing;
    }

    public static final void setSyncing(WorkoutLevelFragment fragment, boolean syncing) {
        fragment.isSyncing = syncing;
    }
}
