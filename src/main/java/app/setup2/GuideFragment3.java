/*
 * Drives one onboarding step where the user picks one of three levels through a point seek bar and
 * a swipeable image pager that mirror each other. Both controls write the choice into
 * ProfileState.INSTANCE via setSelectedDay, and the title, description texts and the three marker
 * icons are redrawn from that index. A scrolledByUser flag separates swipes from pager moves that
 * the seek bar starts, so a seek-bar tap and the pager callback do not drive each other back and
 * forth. setupViews must run after onCreateView has stored the binding, and it restores the saved
 * index at the end.
 */
package app.setup2;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

import app.adapters.ImagePagerAdapter;
import app.rates.ProfileState;
import app.ui.binding.GuideSeekBarThreePointBinding;
import app.workout2.FontCache;
import base.BaseFragment;
import locale.LocaleManager;
import loseweight.weightloss.workout.fitness.views.GuideSeekBarFourPoint;
import loseweight.weightloss.workout.fitness.views.GuideSeekBarThreePoint;
import loseweight.weightloss.workout.fitness.R;

public final class GuideFragment3 extends BaseFragment {

    /**
     * View binding stored by onCreateView and read through getBinding by every other method, so
     * nothing may touch the views before onCreateView has run.
     */
    public GuideSeekBarThreePointBinding binding;
    public GuideSeekBarThreePointBinding getBinding() {
        return this.binding;
    }
    public void setBinding(GuideSeekBarThreePointBinding guideSeekBarThreePointBinding) {
        this.binding = guideSeekBarThreePointBinding;
    }

    /**
     * Inflates the layout through the binding without attaching it to the parent and returns its
     * root as the fragment's view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        // 使用 ViewBinding inflate
        GuideSeekBarThreePointBinding inflate = GuideSeekBarThreePointBinding.inflate(inflater, viewGroup, false);
        setBinding(inflate);
        return getBinding().getRoot();
    }

    /**
     * Cleared by the seek bar listener before it moves the pager and set by any onPageScrolled
     * callback, so onPageSelected ignores a page change that the seek bar started unless a scroll
     * callback arrived first.
     */
    private boolean scrolledByUser;

    /**
     * Parallel lists indexed by level: entry i gives the pager image and the title string for
     * level i.
     */
    private ArrayList<Integer> imageList = new ArrayList<>();
    private ArrayList<Integer> titleList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        // Layout id reported to BaseFragment, while the view this class actually shows comes from
        // the binding in onCreateView.
        return 2131558647;
    }

    @Override
    public void initViews() {
    }

    @Override
    public void setupViews() {
        // Lists are filled first because the pager adapter and setTitle read them; setTitle would
        // fail on an empty titleList.
        initLists();

        setupSeekBar();

        setupViewPager();

        updateHeaderVisibility();

        // 字体
        getBinding().labelText.setTypeface(FontCache.getInstance().getPoppinsBold(getContext()));
        getBinding().unitText.setTypeface(FontCache.getInstance().getPoppinsRegular(getContext()));
        getBinding().valueText.setTypeface(FontCache.getInstance().getPoppinsRegular(getContext()));

        getBinding().titleText.setTypeface(FontCache.getInstance().getPoppinsSemiBold(getContext()));
        getBinding().maxText.setTypeface(FontCache.getInstance().getPoppinsBold(getContext()));
        getBinding().minText.setTypeface(FontCache.getInstance().getPoppinsLight(getContext()));

        // 恢复状态
        updateContent(ProfileState.INSTANCE.getSelectedDay());
        // Restores the stored index, so re-entering the step shows the earlier choice; setTitle
        // turns a stored -1 into 0.
        setTitle(ProfileState.INSTANCE.getSelectedDay());
        syncSelection(ProfileState.INSTANCE.getSelectedDay());
    }

    private void initLists() {
        // Clearing first keeps each list at three entries when setupViews runs again.
        imageList.clear();
        imageList.add(2131231094);
        imageList.add(2131231093);
        imageList.add(2131231092);

        titleList.clear();
        titleList.add(R.string.far_from_myfeet_gpt);
        titleList.add(R.string.very_close_gpt);
        titleList.add(R.string.can_touch_gpt);
    }

    private void setupSeekBar() {

        getBinding().seekBar.setDragEnabled(false);
        // A tapped point stores its index, updates the texts and moves the pager to the same page.
        // scrolledByUser is reset first so the resulting onPageSelected does not write the
        // selection back to the seek bar.
        getBinding().seekBar.setOnSelectedListener(new GuideSeekBarThreePoint.OnPointSelectedListener() {
            @Override
            public void onPointSelected(int index) {
                scrolledByUser = false;

                if (index == GuideSeekBarFourPoint.firstPoint) {
                    ProfileState.INSTANCE.setSelectedDay(0);
                    setTitle(0);
                    updateContent(0);
                    getBinding().pager.setCurrentItem(0);
                } else if (index == GuideSeekBarFourPoint.secondPoint) {
                    ProfileState.INSTANCE.setSelectedDay(1);
                    setTitle(1);
                    updateContent(1);
                    getBinding().pager.setCurrentItem(1);
                } else if (index == GuideSeekBarFourPoint.thirdPoint) {
                    ProfileState.INSTANCE.setSelectedDay(2);
                    setTitle(2);
                    updateContent(2);
                    getBinding().pager.setCurrentItem(2);
                } else if (index == GuideSeekBarFourPoint.forthPoint) {
                    ProfileState.INSTANCE.setSelectedDay(3);
                    setTitle(3);
                    updateContent(3);
                    getBinding().pager.setCurrentItem(3);
                }
            }
        });
    }

    private void setupViewPager() {
        final ImagePagerAdapter pagerAdapter = new ImagePagerAdapter(imageList);
        getBinding().pager.setAdapter(pagerAdapter);
        getBinding().pager.setOffscreenPageLimit(2);
        getBinding().pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                scrolledByUser = true;
            }

            @Override
            public void onPageSelected(int index) {
                if (!scrolledByUser) {
                    return;
                }

                setTitle(index);
                syncSelection(index);
                updateContent(ProfileState.INSTANCE.getSelectedDay());
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Negative indexes are clamped to 0, so -1 shows the first title; the isAdded check keeps
     * getResources from running on a detached fragment.
     */
    private void setTitle(int index) {
        if (!isAdded()) {
            return;
        }

        final int safeIndex = index < 0 ? 0 : index;
        final TextView titleText = getBinding().titleText;
        titleText.setText(getResources().getString(titleList.get(safeIndex)));
    }

    private void syncSelection(final int index) {
        if (!isAdded()) {
            return;
        }

        // selectPoint is posted to the seek bar's queue, so it runs after pending layout work,
        // while setSelectedDay below runs immediately. Both -1 and 0 map to the first point; other
        // values move nothing but are still stored.
        getBinding().seekBar.post(new Runnable() {
            @Override
            public void run() {
                if (index == -1 || index == 0) {
                    getBinding().seekBar.selectPoint(GuideSeekBarFourPoint.firstPoint, true);
                } else if (index == 1) {
                    getBinding().seekBar.selectPoint(GuideSeekBarFourPoint.secondPoint, true);
                } else if (index == 2) {
                    getBinding().seekBar.selectPoint(GuideSeekBarFourPoint.thirdPoint, true);
                }
            }
        });
        ProfileState.INSTANCE.setSelectedDay(index);
    }

    /**
     * Indexes 0, 1 and 2 each pick a pair of texts and show exactly one of icon1, icon2 and icon3;
     * any other value, such as -1, falls back to the same display as 0.
     */
    private void updateContent(int index) {
        if (!isAdded()) {
            return;
        }

        if (index == 0) {
            getBinding().iconLeft.setImageDrawable(ContextCompat.getDrawable(requireContext(), 2131231527));
            getBinding().iconRight.setImageDrawable(ContextCompat.getDrawable(requireContext(), 2131231527));

            getBinding().maxText.setText(getResources().getString(R.string.it_is_ok_gpt));
            getBinding().minText.setText(getResources().getString(R.string.its_ok_desc_gpt));

            getBinding().icon1.setVisibility(View.VISIBLE);
            getBinding().icon2.setVisibility(View.INVISIBLE);
            getBinding().icon3.setVisibility(View.INVISIBLE);
        } else if (index == 1) {
            getBinding().iconLeft.setImageDrawable(ContextCompat.getDrawable(requireContext(), 2131231527));
            getBinding().iconRight.setImageDrawable(ContextCompat.getDrawable(requireContext(), 2131231527));

            getBinding().maxText.setText(getResources().getString(R.string.nice));
            getBinding().minText.setText(getResources().getString(R.string.easy_to_follow_plan_gpt));

            getBinding().icon1.setVisibility(View.INVISIBLE);
            getBinding().icon2.setVisibility(View.VISIBLE);
            getBinding().icon3.setVisibility(View.INVISIBLE);
        } else if (index == 2) {
            getBinding().iconLeft.setImageDrawable(ContextCompat.getDrawable(requireContext(), 2131231527));
            getBinding().iconRight.setImageDrawable(ContextCompat.getDrawable(requireContext(), 2131231527));

            getBinding().maxText.setText(getResources().getString(R.string.excellent));
            getBinding().minText.setText(getResources().getString(R.string.speed_up_your_goal_gpt));

            getBinding().icon1.setVisibility(View.INVISIBLE);
            getBinding().icon2.setVisibility(View.INVISIBLE);
            getBinding().icon3.setVisibility(View.VISIBLE);
        } else {
            // 兜底
            getBinding().iconLeft.setImageDrawable(ContextCompat.getDrawable(requireContext(), 2131231527));
            getBinding().iconRight.setImageDrawable(ContextCompat.getDrawable(requireContext(), 2131231527));

            getBinding().maxText.setText(getResources().getString(R.string.it_is_ok_gpt));
            getBinding().minText.setText(getResources().getString(R.string.its_ok_desc_gpt));

            getBinding().icon1.setVisibility(View.VISIBLE);
            getBinding().icon2.setVisibility(View.INVISIBLE);
            getBinding().icon3.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Shows only the header icon on the reading-start side: iconRight under a right-to-left
     * locale, iconLeft otherwise.
     */
    private void updateHeaderVisibility() {
        if (!isAdded()) {
            return;
        }

        final Context context = requireContext();
        if (LocaleManager.isRtl(context)) {
            getBinding().iconLeft.setVisibility(View.INVISIBLE);
            getBinding().iconRight.setVisibility(View.VISIBLE);
        } else {
            getBinding().iconLeft.setVisibility(View.VISIBLE);
            getBinding().iconRight.setVisibility(View.INVISIBLE);
        }
    }
}
