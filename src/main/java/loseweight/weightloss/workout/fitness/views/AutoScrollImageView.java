/*
 * Shows a list of integer items through a BannerAdapter inside a RecyclerView and scrolls that
 * list without pause by reposting a runnable every 10 ms. startScroll copies the list, binds the
 * adapter, sets up a LinearLayoutManager for the chosen orientation, applies a one-time starting
 * offset and then starts the repeating step. stopScroll removes the pending step and clears the
 * running flag. offsetX and offsetY add up the distance scrolled on each axis and can be read or
 * overwritten from outside. Detaching from the window stops scrolling and drops the adapter and
 * layout manager.
 */
package loseweight.weightloss.workout.fitness.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.widget.BannerAdapter;

import java.util.ArrayList;

import loseweight.weightloss.workout.fitness.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * 水平或垂直滚动的图片滚动机
 */
public final class AutoScrollImageView extends ConstraintLayout {

    public static final Companion Companion = new Companion(null);

    private final RecyclerView recyclerView;
    private BannerAdapter adapter;
    private final ArrayList<Integer> items;
    private Runnable scrollRunnable;



    public AutoScrollImageView(Context context)
    {
        this(context, null, 0, 6, null);
    }

    /**
     * Pushes the current items into the adapter before attaching it, so the RecyclerView gets the
     * list that setList just copied.
     */
    private final void bindAdapter()
    {
        this.adapter.updateItems(this.items);
        this.recyclerView.setAdapter(this.adapter);
    }

    /**
     * Any nonzero orientation gives LinearLayoutManager value 1, which is vertical; zero gives
     * horizontal. A negative speed reverses the layout, so speed -2 lays items out from the end
     * and the steps move the other way.
     */
    private final void initLayoutManager(int param1, int param2)
    {
        int i = param1 != 0 ? 1 : 0;
        LinearLayoutManager localLinearLayoutManager = new LinearLayoutManager(this.getContext(), i, false);
        localLinearLayoutManager.setReverseLayout(param2 < 0);
        this.recyclerView.setLayoutManager((RecyclerView.LayoutManager)localLinearLayoutManager);
    }

    /**
     * Each run scrolls param1 pixels on one axis and adds the same amount to the matching offset.
     * It then calls scheduleScroll again, which posts a fresh runnable 10 ms later. The chain ends
     * only when stopScroll removes the newest runnable.
     */
    private final void scheduleScroll(final int param1, final int param2)
    {
        RecyclerView localRecyclerView = this.recyclerView;
        Runnable local1 = new Runnable()
        {
            public final void run()
            {
                int i = param2;
                int param = param1;
                if (i == 0)
                {
                    AutoScrollImageView.this.recyclerView.scrollBy(param, 0);
                    AutoScrollImageView.this.offsetX += param;
                }
                else
                {
                    AutoScrollImageView.this.recyclerView.scrollBy(0, param);
                    AutoScrollImageView.this.offsetY += param;
                }

                AutoScrollImageView.this.scheduleScroll(param, param2);
            }
        };

        // Keeping the newest runnable here is what lets stopScroll cancel the chain, because every
        // earlier runnable has already run.
        this.scrollRunnable = local1;
        localRecyclerView.postDelayed(local1, 10L);
    }

    /**
     * Empties the stored list and stops scrolling, so the next startScroll starts from a fresh
     * copy of its argument.
     */
    public final void reset()
    {
        this.items.clear();
        this.stopScroll();
    }

    private float offsetX;
    private float offsetY;

    /**
     * The running flag turns repeated calls into no-ops until stopScroll runs, so a second call
     * with another list or speed is ignored. When nostouch is false, no touch listener is set.
     */
    public final void startScroll(ArrayList<Integer> mList, int speed, float offset, int orientation,boolean nostouch)
    {
        if (running) {
            return;
        }
        running = true;

        if (nostouch) {
            setIsNoTouch(true);
        }
        setList(mList);
        bindAdapter();
        initLayoutManager(orientation, speed);
        // 偏移
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                if (orientation == 0) {
                    offsetX += offset;
                    recyclerView.scrollBy((int)offsetX, 0);
                } else {
                    offsetY += offset;
                    recyclerView.scrollBy(0, (int)offsetY);
                }
            }
        });

        scheduleScroll(speed, orientation);
    }


    /**
     * Acts only while a step is pending. Removing that step breaks the repost chain and lets
     * startScroll run again.
     */
    public final void stopScroll() {
        if (scrollRunnable != null) {
            // 停止
            recyclerView.removeCallbacks(scrollRunnable);
            running = false;
            scrollRunnable = null;
        }

    }

    private boolean running;

    public final float getCurrentOffsetX()
    {
        return this.offsetX;
    }

    public final float getCurrentOffsetY()
    {
        return this.offsetY;
    }


    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        this.stopScroll();
        // Because stopScroll runs first and then the adapter and layout manager are dropped, a
        // later startScroll rebuilds both through bindAdapter and initLayoutManager.
        this.recyclerView.setAdapter(null);
        this.recyclerView.setLayoutManager((RecyclerView.LayoutManager)null);
    }

    /**
     * Lets a caller restore an earlier offset; the next startScroll adds its offset argument to
     * this value before its first scroll.
     */
    public final void setCurrentOffsetX(float paramFloat)
    {
        this.offsetX = paramFloat;
    }

    public final void setCurrentOffsetY(float paramFloat)
    {
        this.offsetY = paramFloat;
    }


    private void setList(ArrayList<Integer> mlists) {
        items.clear();
        items.addAll(mlists);
    }

    /**
     * 禁止滚动
     */
    private void setIsNoTouch(boolean nostouch) {

        // Returning nostouch from onTouch consumes every touch when it is true, so the user cannot
        // drag the list.
        recyclerView.setOnTouchListener(new OnTouchListener()  {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return nostouch;
            }
        });
    }

    public AutoScrollImageView(Context context, AttributeSet attr)
    {
        this(context, attr, 0, 4, null);
    }

    /**
     * Bit 2 of mask swaps attr for null and bit 4 swaps styleDef for 0; the other constructors
     * pass 6 and 4 to get these defaults.
     */
    public AutoScrollImageView(Context context, AttributeSet attr, int styleDef, int mask, DefaultConstructorMarker marker)
    {
        this(context, (mask & 2) != 0 ? null : attr, (mask & 4) != 0 ? 0 : styleDef);
    }

    public AutoScrollImageView(Context context, AttributeSet attr, int styleDef)
    {
        super(context, attr, styleDef);
        running = false;
        items = new ArrayList<Integer>();
        offsetX = 0.0F;
        offsetY = 0.0F;
        // The RecyclerView is looked up in the inflated layout, so that layout must contain
        // main_scroll_view.
        inflate(context, R.layout.businden_auto_scroll_imageview, this);
        this.recyclerView = ((RecyclerView)this.findViewById(R.id.main_scroll_view));
        ArrayList<Integer> localArrayList = new ArrayList<>();
        // The adapter starts with an empty list, and bindAdapter fills it from items.
        this.adapter = new BannerAdapter(context, localArrayList);
    }

    public static final class Companion
    {
        public Companion(DefaultConstructorMarker marker)
        {
            this();
        }

        private Companion() {}
    }
}
