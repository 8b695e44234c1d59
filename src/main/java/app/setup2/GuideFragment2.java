/*
 * Lets the user pick a level from 0 to 5 with two linked controls, a seek bar and a paged list of
 * levels, and keeps both in step with the goal-steps value in the shared ProfileState. initViews
 * finds the two widgets. setupViews then styles the texts, wires a listener on each control and
 * finally calls syncProgress, which needs the adapter, seek bar and pager to exist already. Either
 * control writes the level into ProfileState and then moves the other control and the adapter's
 * selected index to the stored value. The skipPageSelect flag stops a pager move made from code
 * from being handled as a new user choice.
 */
package app.setup2;

import android.text.Html;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.cylalor.thirtydaylib.views.ScrollViewPager;

import java.util.Objects;

import app.adapters.LevelPagerAdapter;

import base.BaseFragment;

import app.rates.ProfileState;

import im.StringDecoder;


import app.workout2.FontCache;

import app.workout2.ScreenUtils;

import loseweight.weightloss.workout.fitness.R;

public final class GuideFragment2 extends BaseFragment {

    /**
     * Progress is the level times 100, so level 3 shows as 300.
     */
    private SeekBar seekBar;
    private ScrollViewPager viewPager;
    private LevelPagerAdapter guideAdapter;

    // Set while the pager is moved from code, so the next page selection is not fed back
    private boolean skipPageSelect;

    @Override
    public int getLayoutId() {
        return R.layout.layout_guide2;
    }

    @Override
    public void initViews() {
        seekBar = (SeekBar) findView(R.id.sb_level1_steps);
        viewPager = (ScrollViewPager) findView(R.id.vp_guide_level);
    }

    @Override
    public void setupViews() {
        TextView tv1 = (TextView) findView(R.id.tv_guide_level_txt1);
        tv1.setText(Html.fromHtml(
                getString(R.string.txt_guide_high_weight_txt1).replace(StringDecoder.decode("", ""), StringDecoder.decode("", "")).replace(StringDecoder.decode("", ""), StringDecoder.decode("", ""))));
        tv1.setTypeface(FontCache.getInstance().getPoppinsBold(getContext()));

        TextView tv2 = (TextView) findView(R.id.tv_guide_level_txt2);
        tv2.setText(Html.fromHtml(
                getString(R.string.txt_guide_high_weight_txt2).replace(StringDecoder.decode("", ""), StringDecoder.decode("", "")).replace(StringDecoder.decode("", ""), StringDecoder.decode("", ""))));
        tv2.setTypeface(FontCache.getInstance().getPoppinsBold(getContext()));

        ProfileState state = ProfileState.INSTANCE;

        // Side padding that centres one page of the d150 width: with a 1080 px screen and a 450 px
        // dimension, each side gets (1080 - 450) / 2 = 315 px.
        int padding = (int) ((ScreenUtils.getScreenWidth(getContext()) - getResources().getDimension(R.dimen.d150)) / 2);

        if (viewPager != null) {
            viewPager.setPadding(padding, 0, padding, 0);
        }

        if (viewPager != null) {
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrollStateChanged(int scrollState) {
                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    // A selection right after a code-driven move only clears the flag; any other
                    // selection makes the swiped-to position the new level.
                    if (!skipPageSelect) {
                        state.setGoalSteps(position);

                        if (seekBar != null) {
                            // The level is read back from ProfileState instead of using position,
                            // so the bar and the adapter show what the state holds.
                            seekBar.setProgress(state.getGoalSteps() * 100);
                        }

                        if (guideAdapter != null) {
                            guideAdapter.setSelectedIndex(state.getGoalSteps());
                        }
                    } else {
                        skipPageSelect = false;
                    }
                }
            });
        }

        // Every setup starts the goal at level 2, replacing any earlier value, before the adapter
        // is built from it.
        state.setGoalSteps(2);
        guideAdapter = new LevelPagerAdapter(getContext(), state.getGoalSteps(), state.getSelectedIndex() == 1);
        if (viewPager != null) {
            viewPager.setAdapter(guideAdapter);
        }

        if (viewPager != null) {
            // Keeps up to three pages on each side of the current one alive.
            viewPager.setOffscreenPageLimit(3);
        }

        if (viewPager != null) {
            viewPager.setPageMargin(0);
        }

        if (seekBar != null) {
            // A maximum of 500 at 100 per level gives levels 0 to 5.
            seekBar.setMax(500);
        }

        if (seekBar != null) {
            seekBar.setProgress(state.getGoalSteps() * 100);
        }

        if (seekBar != null) {
            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    SeekBar s = GuideFragment2.this.seekBar;
                    Objects.requireNonNull(s);

                    // Snap the bar to the nearest whole level
                    int level = Math.round((float) s.getProgress() / 100);

                    // Example: releasing at 260 gives 2.6, which rounds to 3, and 250 also rounds
                    // up to 3; the bar then jumps to 300.
                    state.setGoalSteps(level);

                    if (GuideFragment2.this.seekBar != null) {
                        GuideFragment2.this.seekBar.setProgress(state.getGoalSteps() * 100);
                    }

                    // The flag is set only when the page will really change, because moving to the
                    // current page may fire no selection that would clear it again.
                    skipPageSelect = viewPager != null && viewPager.getCurrentItem() != state.getGoalSteps();
                    if (viewPager != null) {
                        viewPager.setCurrentItem(state.getGoalSteps(), true);
                    }

                    if (guideAdapter != null) {
                        guideAdapter.setSelectedIndex(state.getGoalSteps());
                    }
                }
            });
        }

        syncProgress();
    }

    /**
     * Pushes the stored level and the icon choice into all three views at once. requireNonNull
     * throws a NullPointerException if the adapter, bar or pager is missing, so this must run
     * after setupViews has created the adapter.
     */
    private final void syncProgress() {
        LevelPagerAdapter adapter = guideAdapter;
        Objects.requireNonNull(adapter);
        ProfileState state = ProfileState.INSTANCE;
        // This is the same test the adapter was built with: alternate icons when the profile's
        // selected index is 1.
        adapter.setAltIcons(state.getSelectedIndex() == 1);

        SeekBar s = seekBar;
        Objects.requireNonNull(s);
        s.setProgress(state.getGoalSteps() * 100);

        ScrollViewPager viewPager = this.viewPager;
        Objects.requireNonNull(viewPager);
        skipPageSelect = viewPager.getCurrentItem() != state.getGoalSteps();
        // Unlike the seek-bar path, this jumps to the page without smooth scrolling.
        viewPager.setCurrentItem(state.getGoalSteps());

        LevelPagerAdapter adapter2 = guideAdapter;
        Objects.requireNonNull(adapter2);
        adapter2.setSelectedIndex(state.getGoalSteps());
    }
}
