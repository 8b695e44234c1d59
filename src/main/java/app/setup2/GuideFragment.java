/*
 * Drives a four-step guide screen where a seek bar with four points, a paged image strip and a
 * block of title and range texts all show the same step index, 0 to 3, kept in ProfileState as the
 * selected record. Tapping a seek-bar point stores the index and moves the pager; swiping the
 * pager stores the index and moves the seek bar; both paths then refresh the title and detail
 * texts. The userSelecting flag separates the two paths so a pager move made by the seek bar is
 * not fed back into it. Views come from a binding created in onCreateView, and setupViews fills
 * the image and title lists before anything indexes them.
 */
package app.setup2;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

import app.adapters.ImagePagerAdapter;
import app.rates.ProfileState;
import app.ui.binding.GuideSeekBarFourPointBinding;
import app.workout2.FontCache;

import im.StringDecoder;

import kotlin.jvm.internal.Intrinsics;

import locale.LocaleManager;

import base.BaseFragment;

import loseweight.weightloss.workout.fitness.R;
import loseweight.weightloss.workout.fitness.views.GuideSeekBarFourPoint;

public final class GuideFragment extends BaseFragment {
    /**
     * Set true by every pager scroll callback and false by a seek-bar selection; onPageSelected
     * acts only while it is true.
     */
    private boolean userSelecting;
    /**
     * Parallel lists indexed by step: position i shows image i in the pager and title i above it.
     * Both are filled in populateLists.
     */
    private ArrayList<Integer> imageIds = new ArrayList<>();
    private ArrayList<Integer> titleIds = new ArrayList<>();
    /**
     * getBinding throws while this is unset, so no view code may run before onCreateView assigns
     * it.
     */
    public GuideSeekBarFourPointBinding binding;

    private void populateLists() {
        // Clearing first keeps each list at exactly four entries if setupViews runs again.
        imageIds.clear();
        imageIds.add(R.drawable.dumbbell_bg);
        imageIds.add(R.drawable.campfire_bg);
        imageIds.add(R.drawable.img_curvedbar2_bg);
        imageIds.add(R.drawable.curvedbar_bg);

        titleIds.clear();
        titleIds.add(R.string.title_guide_1);
        titleIds.add(R.string.title_guide_2);
        titleIds.add(R.string.need_title);
        titleIds.add(R.string.title_guide_3);
    }

    private void updateLayoutForDevice() {
        // Skips the update once the fragment is detached, when requireContext would throw.
        if (!isAdded()) {
            return;
        }
        Context ctx = requireContext();
        Intrinsics.checkNotNullExpressionValue(ctx, StringDecoder.decode("", ""));
        boolean isRtl = LocaleManager.isRtl(ctx);
        // INVISIBLE keeps the hidden icon's space, so nothing shifts; only the side matching the
        // text direction shows an indicator.
        if (isRtl) {
            getBinding().iconLeft.setVisibility(View.INVISIBLE);
            getBinding().iconRight.setVisibility(View.VISIBLE);
        } else {
            getBinding().iconLeft.setVisibility(View.VISIBLE);
            getBinding().iconRight.setVisibility(View.INVISIBLE);
        }
    }

    private void setupSeekBar() {
        // Places the bar on the stored step before the listener is attached, so this first
        // placement does not run the selection handler.
        getBinding().seekBar.initPoint(ProfileState.INSTANCE.getSelectedRecord());
        GuideFragment self = this;
        getBinding().seekBar.setOnSelectedListener((index) -> onSeekBarPointSelected(self, index));
    }

    private static final void onSeekBarPointSelected(GuideFragment self, int index) {
        // Cleared first so that, until the pager scrolls again, onPageSelected treats the page
        // change from setCurrentItem below as not coming from a swipe.
        self.userSelecting = false;

        // Each of the four seek-bar point constants maps to one step index, which is stored, shown
        // in the title and details, and made the current pager page; an index matching none of
        // them changes nothing.
        if (index == GuideSeekBarFourPoint.firstPoint) {
            ProfileState.INSTANCE.setSelectedRecord(0);
            self.updateTitle(0);
            self.updateDetails(0);
            self.getBinding().pager.setCurrentItem(0);
        } else {
            if (index == GuideSeekBarFourPoint.secondPoint) {
                ProfileState.INSTANCE.setSelectedRecord(1);
                self.updateTitle(1);
                self.updateDetails(1);
                self.getBinding().pager.setCurrentItem(1);
            } else {
                if (index == GuideSeekBarFourPoint.thirdPoint) {
                    ProfileState.INSTANCE.setSelectedRecord(2);
                    self.updateTitle(2);
                    self.updateDetails(2);
                    self.getBinding().pager.setCurrentItem(2);
                } else {
                    if (index == GuideSeekBarFourPoint.forthPoint) {
                        ProfileState.INSTANCE.setSelectedRecord(3);
                        self.updateTitle(3);
                        self.updateDetails(3);
                        self.getBinding().pager.setCurrentItem(3);
                    }
                }
            }
        }
    }

    private void setupViewPager() {
        ViewPager pager = getBinding().pager;
        ImagePagerAdapter adapter = new ImagePagerAdapter(imageIds);
        pager.setAdapter(adapter);
        // ViewPager keeps up to two pages on each side of the current one alive instead of
        // rebuilding them on each swipe.
        pager.setOffscreenPageLimit(2);
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Any scroll, dragged or set from code, marks the next page change as one to
                // handle.
                GuideFragment.setUserSelecting(GuideFragment.this, true);
            }

            @Override
            public void onPageSelected(int position) {
                // Only react to pages changed by swiping, not by the seek bar
                if (!GuideFragment.isUserSelecting(GuideFragment.this)) {
                    return;
                }
                // Order matters: syncSeekBarFor stores the position in ProfileState before
                // updateDetailsFor reads it back, so the details match the new page.
                GuideFragment.updateTitleFor(GuideFragment.this, position);
                GuideFragment.syncSeekBarFor(GuideFragment.this, position);
                GuideFragment.updateDetailsFor(GuideFragment.this, ProfileState.INSTANCE.getSelectedRecord());
            }
        });
    }

    private void updateTitle(int position) {
        if (!isAdded()) {
            return;
        }
        // Negative positions fall back to step 0; there is no upper clamp, so titleIds.get needs a
        // position of at most 3.
        int resolvedPosition = position <= 0 ? 0 : position;
        boolean needPointVisible = false;
        // For one locale language, step 3 gets a fixed literal title instead of its string
        // resource; every other language and step uses titleIds.
        if (Intrinsics.areEqual(LocaleManager.LocaleConfig.getLocale().getLanguage(), StringDecoder.decode("", ""))) {
            if (position == 3) {
                needPointVisible = true;
            }
        }

        if (needPointVisible) {
            getBinding().titleText.setText(StringDecoder.decode("", ""));
        } else {
            TextView titleView = getBinding().titleText;
            Resources res = getResources();
            Integer titleId = titleIds.get(resolvedPosition);
            Intrinsics.checkNotNullExpressionValue(titleId, StringDecoder.decode("", ""));
            titleView.setText(res.getString(titleId));
        }
    }

    private void syncSeekBar(int position) {
        if (!isAdded()) {
            return;
        }
        // Posting to the bar defers the move until the bar's queued work has run, while the stored
        // record below changes at once, before the move.
        getBinding().seekBar.post(() -> selectSeekBarPoint(position, this));

        ProfileState.INSTANCE.setSelectedRecord(position);
    }

    private static final void selectSeekBarPoint(int position, GuideFragment self) {
        // Both -1 and 0 select the first point, 1 to 3 select the matching point, and any other
        // value leaves the bar as it is.
        if (position != -1 && position != 0) {
            if (position == 1) {
                self.getBinding().seekBar.setSelectedPoint(GuideSeekBarFourPoint.secondPoint, true);
            } else if (position == 2) {
                self.getBinding().seekBar.setSelectedPoint(GuideSeekBarFourPoint.thirdPoint, true);
            } else if (position == 3) {
                self.getBinding().seekBar.setSelectedPoint(GuideSeekBarFourPoint.forthPoint, true);
            }
        } else {
            self.getBinding().seekBar.setSelectedPoint(GuideSeekBarFourPoint.firstPoint, true);
        }
    }

    private void updateDetails(int index) {
        if (!isAdded()) {
            return;
        }
        // Each step shows its own pair of max and min texts and makes exactly one of icon1 to
        // icon4 visible; both indicator icons get the same drawable for every step.
        if (index == 0) {
            getBinding().iconLeft.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_progress_indicator));
            getBinding().iconRight.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_progress_indicator));
            getBinding().maxText.setText(getResources().getString(R.string.max_guide_1));
            getBinding().minText.setText(getResources().getString(R.string.min_guide_1));
            getBinding().icon1.setVisibility(View.VISIBLE);
            getBinding().icon2.setVisibility(View.INVISIBLE);
            getBinding().icon3.setVisibility(View.INVISIBLE);
            getBinding().icon4.setVisibility(View.INVISIBLE);
        } else if (index == 1) {
            getBinding().iconLeft.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_progress_indicator));
            getBinding().iconRight.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_progress_indicator));
            getBinding().maxText.setText(getResources().getString(R.string.max_guide_1));
            getBinding().minText.setText(getResources().getString(R.string.min_guide_2));
            getBinding().icon1.setVisibility(View.INVISIBLE);
            getBinding().icon2.setVisibility(View.VISIBLE);
            getBinding().icon3.setVisibility(View.INVISIBLE);
            getBinding().icon4.setVisibility(View.INVISIBLE);
        } else if (index == 2) {
            getBinding().iconLeft.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_progress_indicator));
            getBinding().iconRight.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_progress_indicator));
            getBinding().maxText.setText(getResources().getString(R.string.max_guide_2));
            getBinding().minText.setText(getResources().getString(R.string.min_guide_3));
            getBinding().icon1.setVisibility(View.INVISIBLE);
            getBinding().icon2.setVisibility(View.INVISIBLE);
            getBinding().icon3.setVisibility(View.VISIBLE);
            getBinding().icon4.setVisibility(View.INVISIBLE);
        } else if (index == 3) {
            getBinding().iconLeft.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_progress_indicator));
            getBinding().iconRight.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_progress_indicator));
            getBinding().maxText.setText(getResources().getString(R.string.max_guide_4));
            getBinding().minText.setText(getResources().getString(R.string.min_guide_4));
            getBinding().icon1.setVisibility(View.INVISIBLE);
            getBinding().icon2.setVisibility(View.INVISIBLE);
            getBinding().icon3.setVisibility(View.INVISIBLE);
            getBinding().icon4.setVisibility(View.VISIBLE);
        } else {
            // An index outside 0 to 3 reuses step 0's texts but shows icon2 rather than icon1.
            getBinding().iconLeft.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_progress_indicator));
            getBinding().iconRight.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_progress_indicator));
            getBinding().maxText.setText(getResources().getString(R.string.max_guide_1));
            getBinding().minText.setText(getResources().getString(R.string.min_guide_1));
            getBinding().icon1.setVisibility(View.INVISIBLE);
            getBinding().icon2.setVisibility(View.VISIBLE);
            getBinding().icon3.setVisibility(View.INVISIBLE);
            getBinding().icon4.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * These static accessors let the anonymous page listener reach the private flag and the update
     * methods.
     */
    public static final boolean isUserSelecting(GuideFragment fragment) {
        return fragment.userSelecting;
    }

    public static final void updateTitleFor(GuideFragment fragment, int position) {
        fragment.updateTitle(position);
    }

    public static final void setUserSelecting(GuideFragment fragment, boolean selecting) {
        fragment.userSelecting = selecting;
    }

    public static final void syncSeekBarFor(GuideFragment fragment, int position) {
        fragment.syncSeekBar(position);
    }

    public static final void updateDetailsFor(GuideFragment fragment, int selectedRecord) {
        fragment.updateDetails(selectedRecord);
    }

    public final void setBinding(GuideSeekBarFourPointBinding binding) {
        Intrinsics.checkNotNullParameter(binding, "<set-?>");
        this.binding = binding;
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated with attachToRoot false, because the fragment framework attaches the returned
        // root to the container itself.
        setBinding(GuideSeekBarFourPointBinding.inflate(inflater, container, false));
        ConstraintLayout root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, StringDecoder.decode("", ""));
        return root;
    }

    @Override
    public int getLayoutId() {
        return R.layout.guide_seek_bar_four_point;
    }

    @Override
    public void bindViews() {
    }

    @Override
    public void setupViews() {
        // populateLists must run before setupViewPager and updateTitle, which both read the lists
        // it fills.
        populateLists();
        setupSeekBar();
        setupViewPager();
        updateLayoutForDevice();
        getBinding().labelText.setTypeface(FontCache.getInstance().getPoppinsBold(getContext()));
        getBinding().unitText.setTypeface(FontCache.getInstance().getPoppinsMedium(getContext()));
        getBinding().valueText.setTypeface(FontCache.getInstance().getPoppinsMedium(getContext()));
        getBinding().titleText.setTypeface(FontCache.getInstance().getPoppinsSemiBold(getContext()));
        getBinding().maxText.setTypeface(FontCache.getInstance().getPoppinsBold(getContext()));
        getBinding().minText.setTypeface(FontCache.getInstance().getPoppinsRegular(getContext()));
        ProfileState current = ProfileState.INSTANCE;
        // Restores the stored step on the details, the title and the seek bar; syncSeekBar also
        // writes the same value back to ProfileState.
        updateDetails(current.getSelectedRecord());
        updateTitle(current.getSelectedRecord());
        syncSeekBar(current.getSelectedRecord());
    }

    public final GuideSeekBarFourPointBinding getBinding() {
        GuideSeekBarFourPointBinding localBinding = binding;
        if (localBinding != null) {
            return localBinding;
        }
        // Throws while binding is unset, so the return below is never reached.
        Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", ""));
        return null;
    }
}
