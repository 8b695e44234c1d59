/*
 * Horizontal, scrollable day picker that wraps a RecyclerView backed by a DateAdapter. A day is
 * selected either by tapping it, through ItemClickHelper, or by letting a scroll come to rest,
 * which picks the middle fully visible item. In both cases centerItem moves the chosen item into
 * place, and days after maxDate can't be chosen. The public setters forward to the adapter and
 * refresh it. maxDate is kept both here, to cap selection, and in the adapter, to gray days.
 */
package loseweight.weightloss.workout.fitness.views.weightsetdialog;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import im.StringDecoder;

import fn.DimensionUtil;

import java.util.Date;

import loseweight.weightloss.workout.fitness.R;

public class HorizontalDatePicker extends LinearLayout {
    private RecyclerView recyclerView;
    /**
     * Defaults to the moment of creation, so days after today stay unselectable until setMaxDate
     * is called.
     */
    private Date maxDate = new Date();
    /**
     * Kept as a field so it can be detached and re-attached around programmatic scrolls.
     */
    private RecyclerView.OnScrollListener scrollListener;

    public HorizontalDatePicker(Context context) {
        super(context);
        initViews();
    }
    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.dr_portrait_horizontal_date_picker, this, true);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(getContext());
        horizontalLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(horizontalLayoutManager);
        // Every constructor runs initViews, so each picker owns a fresh adapter with the default
        // two-year range.
        DateAdapter adapter = new DateAdapter(getContext());
        recyclerView.setAdapter(adapter);
        // Starts at the adapter's default selection, which is today.
        int initPosition = adapter.getPositionForDate(adapter.getSelectedDate());
        horizontalLayoutManager.scrollToPositionWithOffset(initPosition, recyclerView.getMeasuredWidth() / 2);
        scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                   String  logtag = StringDecoder.decode("", "");
                   String logmessage = StringDecoder.decode("", "");


                } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                   String  logtag = StringDecoder.decode("", "");
                   String  logmessage = StringDecoder.decode("", "");

                   // Only a scroll that comes to rest changes the selection; dragging alone leaves
                   // it untouched.
                   selectCenterDate(recyclerView);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        };
        recyclerView.addOnScrollListener(scrollListener);
        // Tapping an item up to the max date selects it and centers it
        ItemClickHelper.addTo(recyclerView).setOnItemClickListener(new ItemClickHelper.OnItemClickListener() {
                @Override
                public void onItemClick(RecyclerView recyclerView, int position, View v) {
                    DateAdapter dateAdapter = (DateAdapter) recyclerView.getAdapter();
                    // Taps on days after maxDate are ignored and leave the selection as it was.
                    if (dateAdapter.getDateAt(position).after(maxDate)) {
                       return;
                    }
                    dateAdapter.setSelectedDate(dateAdapter.getDateAt(position));
                    recyclerView.removeOnScrollListener(scrollListener);
                    String logtag = StringDecoder.decode("", "");

                    new StringBuilder().append(StringDecoder.decode("", "")).append(position);
                    centerItem(recyclerView, position);
                    recyclerView.addOnScrollListener(scrollListener);
                }
            });
    }
    // Scrolls the item to the center without notifying the scroll listener
    private void centerItem(RecyclerView recyclerView, int position) {
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // 250dp is converted to pixels, and half of it becomes the item's offset from the list's
        // start. At a density of 2 that is 500 px, giving an offset of 250 px.
        int space = DimensionUtil.dpToPx(getContext(), 250f);
        this.recyclerView.removeOnScrollListener(scrollListener);
        linearLayoutManager.scrollToPositionWithOffset(position, space / 2);
        this.recyclerView.addOnScrollListener(scrollListener);
    }

    // Selects the middle visible item, capped at the max date
    private void selectCenterDate(RecyclerView recyclerView) {
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        DateAdapter dateAdapter = (DateAdapter) recyclerView.getAdapter();
        // Only fully visible items count, so a partly scrolled-off item at either end is ignored.
        int firstVisibleItemPosition = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
        int lastVisibleItemPosition  = linearLayoutManager.findLastCompletelyVisibleItemPosition();

        Log.e(StringDecoder.decode("", ""),
                StringDecoder.decode("", "") + firstVisibleItemPosition + StringDecoder.decode("", "") + lastVisibleItemPosition);
        // Odd spans are rounded down to even before halving. Items 10 to 16 give a span of 6 and a
        // center of 13; items 10 to 15 give a span of 5, reduced to 4, and a center of 12.
        int offset = lastVisibleItemPosition - firstVisibleItemPosition;
        if ((offset & 0x00000001) != 0) {offset -= 1;};
        int centerItemposition = firstVisibleItemPosition + (offset / 2);
        // Scrolling past maxDate snaps back to maxDate's position, which then becomes the
        // selection.
        int endIndex = dateAdapter.getPositionForDate(maxDate);
        if (centerItemposition > endIndex) {
            centerItemposition = endIndex;
        }
        centerItem(recyclerView, centerItemposition);
        Log.e(StringDecoder.decode("", ""), StringDecoder.decode("", "") + centerItemposition);
        dateAdapter.setSelectedDate(dateAdapter.getDateAt(centerItemposition));
    }
    /**
     * Positions are day counts from the start date, so changing it shifts every item and needs a
     * full refresh.
     */
    public void setDateRange(Date startDate, Date endDate) {
        DateAdapter adapter = (DateAdapter) recyclerView.getAdapter();
        adapter.setStartDate(startDate);
        adapter.setEndDate(endDate);
        adapter.notifyDataSetChanged();
    }
    public void setEndDate(Date endDate) {
        DateAdapter adapter = (DateAdapter) recyclerView.getAdapter();
        adapter.setEndDate(endDate);
        adapter.notifyDataSetChanged();
    }
    /**
     * Stored here to block taps and scroll selections past it, and passed to the adapter so those
     * days are grayed.
     */
    public void setMaxDate(Date maxDate) {
        this.maxDate = maxDate;
        DateAdapter adapter = (DateAdapter) recyclerView.getAdapter();
        adapter.setMaxDate(maxDate);
        adapter.notifyDataSetChanged();
    }
    /**
     * The date is centered even when it matches the current selection; in that case the adapter
     * only skips the rebind and the listener call.
     */
    public void setSelectedDate(Date date) {
        DateAdapter adapter = (DateAdapter) recyclerView.getAdapter();
        adapter.setSelectedDate(date);
        int position = adapter.getPositionForDate(adapter.getSelectedDate());
        centerItem(recyclerView, position);
    }
    public void setSelectedDateChangeListener(DateAdapter.OnDateSelectedListener listener) {
        DateAdapter adapter = (DateAdapter) recyclerView.getAdapter();
        adapter.setSelectedDateChangeListener(listener);
    }
    public void setStartDate(Date startDate) {
        DateAdapter adapter = (DateAdapter) recyclerView.getAdapter();
        adapter.setStartDate(startDate);
        adapter.notifyDataSetChanged();
    }
    public HorizontalDatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public HorizontalDatePicker(Context context, AttributeSet attrs, int defaultStyle) {
        super(context, attrs, defaultStyle);
        initViews();
    }
}
