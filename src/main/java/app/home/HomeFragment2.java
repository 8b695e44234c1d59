/*
 * Hosts five plan pages in a ViewPager and fills them with progress cards computed in the
 * background. setupViews hides the content, fades in a loading animation, builds the pager and
 * child fragments in setupPager, then calls loadCards, which starts a CardLoader thread running
 * buildCards; CardListUpdater copies the result into cards and calls showCards on the UI thread,
 * which binds card 0 to 4 to the five child fragments by index. EventBus is registered in onCreate
 * and unregistered in onDestroy, and its events move the pager, trigger a one-time intro swipe, or
 * log completion reports. The reversed flag swaps pages 2 and 3 in the adapter, the dot colors and
 * computeStartPage alike.
 */
package app.home;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;
import com.cylalor.thirtydaylib.activity.PayGuideActivity;

import app.adapters.TabFragmentAdapter;
import app.rates.WorkoutPlanUtils;
import app.thirtyday.ThirtyDayManager;
import app.training.DayPlan;
import app.training.WorkoutPlan;
import app.workout2.AccountStore;
import app.workout2.CodeLabels;
import app.workout2.ExerciseHelper;
import app.workout2.FontCache;
import app.workout2.MaleCoverUtil;
import app.workout2.MaleImageUtil;
import app.workout2.PlanManager;
import app.workout2.SettingsStore;
import app.workout2.UserPrefs;
import app.workout4.NetworkState;
import app.workout4.WorkoutUtils;
import base.BaseFragment;
import cards.CardItem;
import config.ConfigManager;
import events.LevelChangeEvent;
import events.RefreshEvent2;
import navigation.DayEvent;
import security.IntegrityChecker;
import im.StringDecoder;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;

import loseweight.weightloss.workout.fitness.MainActivity;
import loseweight.weightloss.workout.fitness.R;

import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment2 extends BaseFragment {
    /**
     * Hidden while cards load; showCards reveals it and fades it in the first time.
     */
    private RelativeLayout contentLayout;
    /**
     * Its touch listener consumes every touch, so touches don't reach views under it.
     */
    private ConstraintLayout blockingLayout;
    private LinearLayout bottomBar;
    private TextView titleText;
    private TextView gradientText;
    private LottieAnimationView swipeAnimation;
    private View arrowView;
    private LottieAnimationView loadingAnimation;

    private HomeFragment workoutFragment;
    private HomePlanFragment nutritionFragment;
    private HomePlanFragment2 statsFragment;
    private PlanFragment challengeFragment;
    private PlanFragment2 settingsFragment;

    private ViewPager pager;
    private ViewPager.OnPageChangeListener pageChangeListener;
    private TabFragmentAdapter pagerAdapter;
    /**
     * Screen width minus home_2_page_margin, set in setupPager and reused for the pager's layout
     * params on every page selection.
     */
    private int pageWidth;

    /**
     * Makes showIntroIfNeeded act at most once per fragment instance.
     */
    private boolean promptShown = false;
    /**
     * Cleared by scheduleEnterAnimation and set back to true one second later by a posted
     * runnable.
     */
    private boolean firstResume = true;
    /**
     * Stays -1 until onPageSelected first fires; updateRewardState treats -1 as matching any
     * target page, and page 4 switches the title text.
     */
    private int selectedPage = -1;
    /**
     * Pager item when a drag starts; stays -1 until the first drag, so programmatic page changes
     * before then record nothing.
     */
    private int lastPage = -1;
    /**
     * Replaced as a whole on the UI thread by CardListUpdater; package-private so it can reach it.
     * Indices follow buildCards' order and map to fragments, not pager positions.
     */
    ArrayList<CardItem> cards = new ArrayList<>();
    /**
     * Posts the delayed intro return and the firstResume reset.
     */
    private Handler handler = new Handler();

    /**
     * Set from MaleCoverUtil.isCoverUsable in onCreate; when true, challengeFragment precedes
     * statsFragment in the pager.
     */
    private boolean reversed;

    /**
     * Page 4 becomes 1 and every other page 0; saved as the level position on each page selection,
     * and computeStartPage opens page 4 for any nonzero level.
     */
    private int toPageFlag(int p) {
        return p == 4 ? 1 : 0;
    }

    // Pages 2 and 3 swap places when the plan order is reversed.
    private int computeStartPage(int level, int exerciseType) {
        // Example: level 0 with type 1400 gives page 2, or 3 when reversed; an unknown type stays
        // on page 0; any nonzero level gives page 4 whatever the type.
        int page = 0;
        if (level == 0) {
            switch (exerciseType) {
                case 1200:
                    page = 1;
                    break;
                case 1400:
                    page = reversed ? 3 : 2;
                    break;
                case 1600:
                    page = reversed ? 2 : 3;
                    break;
                default:
                    break;
            }
        } else {
            page = 4;
        }
        return page;
    }

    /**
     * A type 1 card (the plans card) maps to 1, the four 30-day cards to 0; the result is the
     * first argument to computeProgress.
     */
    private int toSelectionFlag(int p) {
        return p == 1 ? 1 : 0;
    }

    @Override
    public String getFragmentTitle() {
        return StringDecoder.decode("", "");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the child fragments by the tags saved in onSaveInstanceState, so setupPager
        // reuses them instead of creating new ones, since it only creates fragments for null
        // fields.
        if (savedInstanceState != null) {
            FragmentManager fm = getChildFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            workoutFragment = (HomeFragment) fm.findFragmentByTag(savedInstanceState.getString(StringDecoder.decode("", "")));
            nutritionFragment = (HomePlanFragment) fm.findFragmentByTag(savedInstanceState.getString(StringDecoder.decode("", "")));
            statsFragment = (HomePlanFragment2) fm.findFragmentByTag(savedInstanceState.getString(StringDecoder.decode("", "")));
            challengeFragment = (PlanFragment) fm.findFragmentByTag(savedInstanceState.getString(StringDecoder.decode("", "")));
            settingsFragment = (PlanFragment2) fm.findFragmentByTag(savedInstanceState.getString(StringDecoder.decode("", "")));
            ft.commit();
        }
        // Paired with the unregister in onDestroy; the subscribers below all run on the main
        // thread.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        // Read once here; setupPager, computeStartPage and the dot colors all depend on it.
        reversed = MaleCoverUtil.isCoverUsable(getActivity());
        FragmentActivity act = getActivity();
        if (act != null) {
            ConfigManager.init(act);
            IntegrityChecker.verifySignature(act);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DayEvent event) {
        // Passing type 0 means this can only land on page 0 (level 0) or page 4 (any other level).
        if (!isAdded()) return;
        try {
            if (pager != null && pagerAdapter != null) {
                int startPage = computeStartPage(event.level, 0);
                pager.setCurrentItem(startPage);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        // Checked on every resume so the bar disappears once pro is bought; needs bindViews to
        // have run, or bottomBar is null.
        if (UserPrefs.hasBoughtPro(getActivity())) {
            bottomBar.setVisibility(View.GONE);
        } else {
            bottomBar.setVisibility(View.VISIBLE);
        }
        super.onResume();
        // Also true while selectedPage is still -1.
        if (selectedPage != 4) {
            scheduleEnterAnimation();
        }
        updateRewardState();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Requires all five child fragments to be non-null, which setupPager guarantees after it
        // has run.
        outState.putString(StringDecoder.decode("", ""), workoutFragment.getTag());
        outState.putString(StringDecoder.decode("", ""), nutritionFragment.getTag());
        outState.putString(StringDecoder.decode("", ""), statsFragment.getTag());
        outState.putString(StringDecoder.decode("", ""), challengeFragment.getTag());
        outState.putString(StringDecoder.decode("", ""), settingsFragment.getTag());
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home2;
    }

    @Override
    public void bindViews() {
        pager = (ViewPager) findView(R.id.pager);
        contentLayout = (RelativeLayout) findView(R.id.content_layout);
        titleText = (TextView) findView(R.id.app_title);
        titleText.setTypeface(FontCache.getInstance().getTitleTypeface(getActivity()));
        bottomBar = (LinearLayout) findView(R.id.bottom_ad_layout);
        swipeAnimation = (LottieAnimationView) findView(R.id.swipe_animation);
        arrowView = findView(R.id.arrow_right);
        loadingAnimation = (LottieAnimationView) findView(R.id.loading_animation);
        blockingLayout = (ConstraintLayout) findView(R.id.blocking_overlay);
        gradientText = (AppCompatTextView) findView(R.id.title_gradient);
    }

    @Override
    public void setupViews() {
        if (!isAdded()) return;
        // Returning true marks each touch as handled.
        blockingLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        contentLayout.setVisibility(View.GONE);
        loadingAnimation.setAlpha(0f);
        loadingAnimation.animate().alpha(1f).setDuration(400).start();
        ExerciseHelper.applyGradientText(gradientText, new int[]{-397381, -927099});
        setupPager();
        // Passing true makes showCards animate the settings page when it binds it.
        loadCards(true);
    }

    /**
     * Shows the pager's second page briefly to a new user coming from the splash screen, then
     * slides back to page 0 after one second. The host must be a MainActivity; a different
     * activity makes the cast throw here.
     */
    private void showIntroIfNeeded() {
        if (!isAdded()) return;
        if (promptShown) return;
        if (((MainActivity) getActivity()).isCreated) return;
        promptShown = true;
        if (((MainActivity) getActivity()).fromSplash) {
            // The preference defaults to false, so a missing value counts as a new user.
            boolean isNewUser = !UserPrefs.getBoolean2(getActivity(), StringDecoder.decode("", ""), false);
            if (isNewUser) {
                pager.setCurrentItem(1);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The fragment may have been detached during the one-second delay.
                        if (!isAdded()) return;
                        pager.setCurrentItem(0, true);
                    }
                }, 1000);
            }
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshEvent2 event) {
        if (!isAdded()) return;
        showIntroIfNeeded();
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LevelChangeEvent event) {
        // Runs on a new thread because buildCards queries progress for every day of every card.
        new Thread(() -> handleRewardEvent(event)).start();
    }

    /**
     * Maps the event's plan id to a card index; female and male ids share an index, and 2000 or
     * any unknown id falls to index 4. When that card is at 100% and its report flag is still
     * pending, it logs once and clears the flag so the report does not repeat. If the fragment is
     * detached, buildCards returns an empty list and list.get throws, which the catch swallows.
     */
    private void handleRewardEvent(final LevelChangeEvent event) {
        try {
            ArrayList<CardItem> list = buildCards();
            final android.content.Context ctx = getActivity();
            int grp = 0;
            boolean wasAF = false;
            switch (event.getPlanId()) {
                case 1000:
                case 1010:
                    grp = 0;
                    wasAF = SettingsStore.instance.isFirstPlanReportPending(ctx);
                    break;
                case 1200:
                case 1210:
                    grp = 1;
                    wasAF = SettingsStore.instance.isSecondPlanReportPending(ctx);
                    break;
                case 1400:
                case 1410:
                    grp = 2;
                    wasAF = SettingsStore.instance.isThirdPlanReportPending(ctx);
                    break;
                case 1600:
                case 1610:
                    grp = 3;
                    wasAF = SettingsStore.instance.isFourthPlanReportPending(ctx);
                    break;
                default:
                    grp = 4;
                    wasAF = SettingsStore.instance.isPlansReportPending(ctx);
                    break;
            }
            CardItem card = list.get(grp);
            // Index 4 is handled apart from the others because its flag is cleared with
            // setPlansReportPending and its message carries no index suffix.
            if (grp == 4 && card.percent == 100 && wasAF) {
                CodeLabels.logAndNotify(ctx,
                        StringDecoder.decode("", ""),
                        StringDecoder.decode("", ""));
                SettingsStore.instance.setPlansReportPending(ctx, false);
                return;
            }
            if (card.percent == 100 && wasAF) {
                // The suffix is one-based. For example, planId 1410 gives grp 2 and suffix 3.
                CodeLabels.logAndNotify(ctx,
                        StringDecoder.decode("", ""),
                        StringDecoder.decode("", "") + (grp + 1));
                // There is no case for 4 because that index has already returned above.
                switch (grp) {
                    case 0:
                        SettingsStore.instance.setFirstPlanReportPending(ctx, false);
                        break;
                    case 1:
                        SettingsStore.instance.setSecondPlanReportPending(ctx, false);
                        break;
                    case 2:
                        SettingsStore.instance.setThirdPlanReportPending(ctx, false);
                        break;
                    case 3:
                        SettingsStore.instance.setFourthPlanReportPending(ctx, false);
                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Lets the child fragments refresh their visibility before data arrives. Each call starts its
     * own thread, so with overlapping calls the last updater to reach the UI thread sets the
     * cards.
     */
    public void loadCards(final boolean reload) {
        pauseFragments();
        new Thread(new CardLoader(this, reload)).start();
    }

    /**
     * Builds five cards in fixed order: four 30-day plans (type 0, each base id plus 10 when the
     * male image is ready) and the plans card (type 1, id 2000). Then, for each card, it averages
     * the per-item progress percentages. Example: 30 items, 15 at 100 and the rest at 0, gives a
     * sum of 1500, a dPercent of 50.0 and 15 remaining. Returns an empty list if the fragment is
     * detached.
     */
    ArrayList<CardItem> buildCards() {
        ArrayList<CardItem> list = new ArrayList<>();
        if (!isAdded()) return list;
        boolean isMale = MaleImageUtil.isMaleImageReady(getActivity());
        CardItem card0 = new CardItem();
        card0.type = 0;
        card0.id = isMale ? 1010 : 1000;
        card0.dayPlans = ThirtyDayManager.getInstance(getActivity()).getDayList(getActivity(), 0, card0.id);
        list.add(card0);
        CardItem card1 = new CardItem();
        card1.type = 0;
        card1.id = isMale ? 1210 : 1200;
        card1.dayPlans = ThirtyDayManager.getInstance(getActivity()).getDayList(getActivity(), 0, card1.id);
        list.add(card1);
        CardItem card2 = new CardItem();
        card2.type = 0;
        card2.id = isMale ? 1410 : 1400;
        card2.dayPlans = ThirtyDayManager.getInstance(getActivity()).getDayList(getActivity(), 0, card2.id);
        list.add(card2);
        CardItem card3 = new CardItem();
        card3.type = 0;
        card3.id = isMale ? 1610 : 1600;
        card3.dayPlans = ThirtyDayManager.getInstance(getActivity()).getDayList(getActivity(), 0, card3.id);
        list.add(card3);
        CardItem card4 = new CardItem();
        card4.type = 1;
        card4.id = 2000;
        card4.workoutPlans = PlanManager.buildDayList(getActivity());
        list.add(card4);
        for (CardItem item : list) {
            int size = countItems(item);
            try {
                CardStats stats = new CardStats();
                for (int i = 0; i < size; i++) {
                    int percent = WorkoutPlanUtils.computeProgress(getActivity(),
                            toSelectionFlag(item.type), i, item.id);
                    if (percent == 100) stats.completed++;
                    stats.sum += percent;
                }
                // A card with zero items divides 0.0 by 0.0 and yields NaN.
                double dPercent = stats.sum * 100.0 / (size * 100.0);
                DecimalFormat df = new DecimalFormat(StringDecoder.decode("", ""),
                        new DecimalFormatSymbols(Locale.ENGLISH));
                String formatted = df.format(dPercent).replace(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                int remaining = size - stats.completed;
                String summary;
                // Only more than one remaining uses the plural string; 1, 0 or fewer use
                // R.string.day_left.
                if (remaining > 1) {
                    summary = remaining + " " + getString(R.string.days_left);
                } else {
                    summary = remaining + " " + getString(R.string.day_left);
                }
                // Both fields are set only after parsing succeeds, so a failure leaves the card's
                // summary and percent at their defaults and the loop moves on.
                double val = Double.parseDouble(formatted);
                item.summary = summary;
                // The cast truncates, so 66.7 becomes 66.
                item.percent = (int) val;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return list;
    }

    /**
     * For type 0 cards, counts only day plans of type 0 or 2; for any other card type, counts
     * every workout plan. A null card counts 0.
     */
    private int countItems(CardItem card) {
        int count = 0;
        if (card != null) {
            if (card.type == 0) {
                for (DayPlan dp : card.dayPlans) {
                    if (dp.type == 0 || dp.type == 2) {
                        count++;
                    }
                }
            } else {
                for (WorkoutPlan wp : card.workoutPlans) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * Holds one card's totals: the sum of its item percentages and the number of items at exactly
     * 100.
     */
    private class CardStats {
        public int sum = 0;
        public int completed = 0;
    }

    /**
     * Called on the UI thread by CardListUpdater. The binding is queued with post so it runs after
     * the visibility change. The size guards mean an empty list, built while detached, binds
     * nothing.
     */
    void showCards(final boolean animate) {
        if (!isAdded() || cards == null) return;
        loadingAnimation.cancelAnimation();
        loadingAnimation.setVisibility(View.GONE);
        if (contentLayout.getVisibility() == View.GONE) {
            contentLayout.setVisibility(View.VISIBLE);
            contentLayout.setAlpha(0f);
            contentLayout.animate().alpha(1f).setDuration(400).start();
        } else {
            contentLayout.setVisibility(View.VISIBLE);
        }
        contentLayout.post(new Runnable() {
            @Override
            public void run() {
                if (workoutFragment != null && cards.size() > 0) {
                    workoutFragment.bindPlanData(cards.get(0));
                }
                if (nutritionFragment != null && cards.size() > 1) {
                    nutritionFragment.setPlanData(cards.get(1));
                }
                if (statsFragment != null && cards.size() > 2) {
                    statsFragment.bindData(cards.get(2));
                }
                if (challengeFragment != null && cards.size() > 3) {
                    challengeFragment.bindProgress(cards.get(3));
                }
                if (settingsFragment != null && cards.size() > 4) {
                    settingsFragment.setPlanData(cards.get(4), animate);
                }
            }
        });
    }

    /**
     * Covers four of the five children; settingsFragment is not told. Runs before each load and on
     * each page selection.
     */
    public void pauseFragments() {
        HomeFragment f = workoutFragment;
        if (f != null) f.updateEmptyState();
        HomePlanFragment nf = nutritionFragment;
        if (nf != null) nf.updateContentVisibility();
        HomePlanFragment2 sf = statsFragment;
        if (sf != null) sf.updateCardVisibility();
        PlanFragment cf = challengeFragment;
        if (cf != null) cf.updateVisibility();
    }

    /**
     * Only settingsFragment receives results; they are dropped if this fragment is detached or the
     * child has not been created yet.
     */
    public void forwardActivityResult(int requestCode, int responseCode, Intent data) {
        if (!isAdded()) return;
        PlanFragment2 sf = settingsFragment;
        if (sf != null) sf.onActivityResult(requestCode, responseCode, data);
    }

    /**
     * When the host is a MainActivity not showing an ad, firstResume becomes false at once and
     * true again one second later, unless the fragment has been detached. A failed cast is caught
     * and leaves act null, so nothing happens.
     */
    public void scheduleEnterAnimation() {
        MainActivity act = null;
        try {
            act = (MainActivity) getActivity();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (act != null && !act.isAdShowing) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!isAdded()) return;
                    firstResume = true;
                }
            }, 1000);
            if (!firstResume) return;
            firstResume = false;
        }
    }

    /**
     * Logs one of two events, chosen by the stored country, when the activity's currentTab is 7,
     * NetworkState reports ready, and the selected page matches its target page or none is
     * selected yet. Called from onResume and every page selection; a null country throws and is
     * swallowed.
     */
    public void updateRewardState() {
        if (!isAdded()) return;
        try {
            NetworkState ns = NetworkState.instance;
            boolean ready = ns.isReady(getContext());
            if (((MainActivity) getActivity()).currentTab == 7 && getContext() != null &&
                    (selectedPage == ns.getTargetPage() || selectedPage == -1) && ready) {
                String country = AccountStore.getCountry(getContext());
                if (country.equals(StringDecoder.decode("", ""))) {
                    CodeLabels.logAndNotify(getContext(),
                            StringDecoder.decode("", ""),
                            StringDecoder.decode("", ""));
                } else {
                    CodeLabels.logAndNotify(getContext(),
                            StringDecoder.decode("", ""),
                            StringDecoder.decode("", ""));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adapter order is workout, nutrition, then stats and challenge (swapped when reversed), then
     * settings. Fragments restored in onCreate are reused.
     */
    public void setupPager() {
        if (!isAdded()) return;
        IntroHelper.setupIntroAnimation(getActivity(), swipeAnimation, arrowView);
        pagerAdapter = new TabFragmentAdapter(getChildFragmentManager());
        if (workoutFragment == null) workoutFragment = new HomeFragment();
        if (nutritionFragment == null) nutritionFragment = new HomePlanFragment();
        if (statsFragment == null) statsFragment = new HomePlanFragment2();
        if (challengeFragment == null) challengeFragment = new PlanFragment();
        if (settingsFragment == null) settingsFragment = new PlanFragment2();
        pagerAdapter.addFragment("", workoutFragment);
        pagerAdapter.addFragment("", nutritionFragment);
        if (reversed) {
            pagerAdapter.addFragment("", challengeFragment);
            pagerAdapter.addFragment("", statsFragment);
        } else {
            pagerAdapter.addFragment("", statsFragment);
            pagerAdapter.addFragment("", challengeFragment);
        }
        pagerAdapter.addFragment("", settingsFragment);
        if (pagerAdapter.getCount() == 0) return;
        pager.setAdapter(pagerAdapter);
        DotsIndicator dotsIndicator = (DotsIndicator) findView(R.id.spring_dots_indicator);
        if (reversed) {
            // The third and fourth colors swap together with the fragments, so each fragment keeps
            // its own dot color in either order.
            dotsIndicator.setViewPager(pager, true, new int[]{
                    -7574273, -30889, -176262, -16743969, -16777216});
        } else {
            dotsIndicator.setViewPager(pager, true, new int[]{
                    -7574273, -30889, -16743969, -176262, -16777216});
        }
        int horizontalMargin = (int) getResources().getDimension(R.dimen.home_2_margin_hor);
        // The pager is narrower than the screen and clipChildren is off, so neighboring pages stay
        // visible outside its bounds.
        pageWidth = (int) (WorkoutUtils.getScreenWidth(getActivity()) - getResources().getDimension(R.dimen.home_2_page_margin));
        pager.setClipChildren(false);
        contentLayout.setClipChildren(false);
        // With padding 0, the transformer only shifts pages by two pixels.
        pager.setPageTransformer(true, new PagePaddingTransformer(0));
        // A limit of 5 keeps all five pages alive, so showCards can bind every fragment even when
        // it is off-screen.
        pager.setOffscreenPageLimit(5);
        if (pagerAdapter.getFragments() != null) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(pageWidth, ViewGroup.LayoutParams.MATCH_PARENT);
            params.setMargins(horizontalMargin, 0, 0, 0);
            params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            pager.setLayoutParams(params);
        }
        pager.setPageMargin((int) getResources().getDimension(R.dimen.home_2_page_margin2));
        getResources().getDimension(R.dimen.home_2_page_margin_peek);
        getResources().getDimension(R.dimen.home_2_page_margin_shift);
        pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }

            @Override
            public void onPageSelected(int position) {
                if (!isAdded()) return;
                pauseFragments();
                selectedPage = position;
                updateRewardState();
                if (pager != null) {
                    ExerciseHelper.saveLevelPosition(getActivity(), toPageFlag(position));
                    RelativeLayout.LayoutParams sp = new RelativeLayout.LayoutParams(pageWidth, ViewGroup.LayoutParams.MATCH_PARENT);
                    if (position == 0) {
                        sp.setMargins(horizontalMargin, 0, 0, 0);
                        sp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    } else if (position == pagerAdapter.getCount() - 1) {
                        sp.setMargins(0, 0, horizontalMargin, 0);
                        sp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    } else {
                        sp.setMargins(0, 0, 0, 0);
                        sp.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    }
                    pager.setLayoutParams(sp);
                }
                IntroHelper.hideIntroIfSeen(getActivity(), position, swipeAnimation, arrowView);
                if (titleText != null) {
                    // Page 4 is the plans page in both orders, so it alone gets the plans title.
                    if (selectedPage != 4) {
                        titleText.setText(R.string.home_upper);
                    } else {
                        titleText.setText(R.string.plans);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (!isAdded()) return;
                // Only a drag that settles on a different page sets the preference.
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    lastPage = pager.getCurrentItem();
                } else if (state == ViewPager.SCROLL_STATE_IDLE) {
                    int newPage = pager.getCurrentItem();
                    if (lastPage != -1) {
                        if (newPage != lastPage) {
                            UserPrefs.putBoolean2(getActivity(), StringDecoder.decode("", ""), true);
                        }
                    }
                }
            }
        };
        pager.addOnPageChangeListener(pageChangeListener);
        // Restores the start page from the saved level position and exercise type, and reports
        // them to NetworkState first.
        int lvl = ExerciseHelper.getLevelPosition(getActivity());
        int grp = ExerciseHelper.getExerciseType(getActivity());
        NetworkState.instance.setStartPosition(lvl, grp);
        pager.setCurrentItem(computeStartPage(lvl, grp));
        if (contentLayout != null && contentLayout.getVisibility() == View.GONE && pageChangeListener != null) {
            pageChangeListener.onPageScrolled(computeStartPage(lvl, grp), 0f, 0);
        }
        bottomBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 1001 is passed to the pay guide launch made through the host
                // activity.
                PayGuideActivity.launchForResult(getActivity(), 1001, 0, StringDecoder.decode("", ""));
            }
        });
        arrowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pager != null) {
                    // Going to page 1 makes onPageSelected call hideIntroIfSeen, which hides the
                    // hint and records it.
                    pager.setCurrentItem(1);
                }
            }
        });
    }

    /**
     * Keeps an intro-seen count in private SharedPreferences; the synchronized static methods all
     * lock on this class.
     */
    private static class IntroHelper {
        public static synchronized int getIntroCount(Context ctx) {
            return getPrefs(ctx).getInt(StringDecoder.decode("", ""), 0);
        }

        public static synchronized void setIntroCount(Context ctx, int count) {
            getPrefs(ctx).edit().putInt(StringDecoder.decode("", ""), count).apply();
        }

        private static synchronized SharedPreferences getPrefs(Context ctx) {
            return ctx.getSharedPreferences(StringDecoder.decode("", ""), Context.MODE_PRIVATE);
        }

        /**
         * Shows the swipe hint and arrow only while the stored count is 0 or less (the default),
         * at 1.5 times speed. The hint is shifted right by home_2_page_margin_shift after layout,
         * via post, so getX is read once the view is laid out.
         */
        public static void setupIntroAnimation(final Context context, final LottieAnimationView animation, final View arrow) {
            if (context == null || animation == null || arrow == null) return;
            int introCount = getIntroCount(context);
            if (introCount <= 0) {
                animation.setVisibility(View.VISIBLE);
                arrow.setVisibility(View.VISIBLE);
                animation.setSpeed(1.5f);
                animation.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            animation.setX(animation.getX() + context.getResources()
                                    .getDimension(R.dimen.home_2_page_margin_shift));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            } else {
                animation.setVisibility(View.GONE);
                arrow.setVisibility(View.GONE);
            }
        }

        public static void hideIntroIfSeen(Context context, int page, View animation, View arrow) {
            if (context == null || animation == null || arrow == null) return;
            // Only reaching page 1 while a hint is visible stores count 1, so later setups keep
            // the hints hidden.
            if (page == 1) {
                if (animation.getVisibility() == View.VISIBLE || arrow.getVisibility() == View.VISIBLE) {
                    setIntroCount(context, 1);
                    animation.setVisibility(View.GONE);
                    arrow.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Pages more than one position from the center get full top padding; pages within one position
     * get padding in proportion to their distance. For example, position 0.5 with padding 40 gives
     * 20 pixels. Alpha works out to 1 in every branch. Pages to the right shift 2 pixels left and
     * pages to the left 2 pixels right, while the page at position 0 keeps whatever translation it
     * had.
     */
    public static class PagePaddingTransformer implements ViewPager.PageTransformer {
        private int padding;
        private final float scale;

        public PagePaddingTransformer(int padding) {
            this.scale = 1.0f;
            this.padding = padding;
        }

        @Override
        public void transformPage(View view, float position) {
            if (position < -1) {
                view.setPadding(0, padding, 0, 0);
                view.setAlpha(1.0f);
            } else if (position <= 1) {
                view.setPadding(0, (int) (Math.abs(position) * padding), 0, 0);
                float alpha = 0 * (1 - Math.abs(position)) + 1.0f;
                view.setAlpha(alpha);
                if (position > 0) {
                    view.setTranslationX(-2f);
                } else if (position < 0) {
                    view.setTranslationX(2f);
                }
            } else {
                view.setPadding(0, padding, 0, 0);
                view.setAlpha(1.0f);
            }
        }
    }
}
