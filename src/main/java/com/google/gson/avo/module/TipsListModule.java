/*
 * Shows a list of tips as an explore module. The value object's init copies a non-empty tip list
 * and an action listener from TipsListListener, and initData stores that object. onCreateView then
 * builds a header and a RecyclerView, whose adapter reads the stored object for sub-list texts,
 * size, margins and the listener. The adapter gives each leading tip its own row and folds the
 * last subListSize tips into one final row of SubTipView children. Clicks and like toggles go to
 * the action listener, and each bound tip is logged as shown.
 */
package com.google.gson.avo.module;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.ui.view.SubTipView;
import com.google.android.ui.view.like.LikeButton;
import com.cylalor.explore.R;

import java.util.List;

import util.WorkoutUtils;

import org.json.JSONObject;

import listener.TipsListListener;

import text.TextHelper;
import text.TextSource;

import util.Analytics;
import util.GradientFactory;
import search.ScreenWakeHelper;
import utils.ScreenUtils;

import model.FramePlayer;
import model.TipInfo;

public class TipsListModule extends ExploreModuleBase<TipsListModule.TipsListModuleVo> {

    /**
     * Module type 16, returned by both the module and its value object.
     */
    public static final int TYPE = 16;

    private TipsListModuleVo baseVo;

    private TipsListAdapter mAdapter;
    private RecyclerView explore_recycler;


    public TipsListModule(Activity activity) {
        super(activity);
    }

    @Override
    public View onCreateView(ViewGroup parentView) {
        // No view is built without stored data or an activity, so initData must run before this
        // for anything to appear.
        if (baseVo == null || mActivity == null) {
            return null;
        }
        int moduleLayout = R.layout.explore_module_tipslist;
        // Right-to-left locales get a mirrored layout, and the adapter makes the same choice for
        // each row layout it inflates.
        if (ScreenWakeHelper.getInstance().isRtl(mActivity)) {
            moduleLayout = R.layout.explore_module_tipslist_rtl;
        }
        View view = LayoutInflater.from(parentView.getContext()).inflate(moduleLayout, parentView, false);
        GradientFactory.bindHeader(view, TipsListModuleVo.getModuleName(baseVo), TipsListModuleVo.getModuleContent(baseVo));
        Analytics.logModuleShow(mActivity, baseVo.moduleId);
        explore_recycler = view.findViewById(R.id.explore_recycler);
        // With nested scrolling off, the list does not take part in nested scrolling with its
        // scrolling parent.
        explore_recycler.setNestedScrollingEnabled(false);
        explore_recycler.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new TipsListAdapter(mActivity, TipsListModuleVo.getTipsInfoList(baseVo));
        explore_recycler.setAdapter(mAdapter);

        if (baseVo != null && TipsListModuleVo.getTipsInfoList(baseVo) != null) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // The side margins are the helper's screenWidth value less 4, taken as dp and
            // converted to pixels. The bottom margin is marginBottom dp, which defaults to 0, and
            // these params replace the ones from the inflated layout.
            int margin = (TextHelper.instance().screenWidth) - 4;
            params.leftMargin = ScreenUtils.dpToPx(mActivity, margin);
            params.rightMargin = ScreenUtils.dpToPx(mActivity, margin);
            params.bottomMargin = ScreenUtils.dpToPx(mActivity, baseVo.marginBottom);
            explore_recycler.setLayoutParams(params);
        }
        return view;
    }


    @Override
    public void initData(TipsListModuleVo baseVo) {
        this.baseVo = baseVo;
    }

    @Override
    public int getModuleType() {
        return TYPE;
    }

    /**
     * Holds the data one module instance renders. subListSize (default 4) sets how many trailing
     * tips go into the compact final row, and subListTitle and subListDes label that row.
     */
    public static class TipsListModuleVo extends FramePlayer<TipsListListener> {

        private TipsListListener.ActionListener tipsListActionListener;

        private List<TipInfo> mTipsInfoList;
        public int moduleId;
        private TextSource moduleName;
        private TextSource moduleContent;
        public int marginBottom = 0;
        public String subListTitle;
        public String subListDes;
        public int subListSize = 4;

        static List<TipInfo> getTipsInfoList(TipsListModuleVo vo) {
            return vo.mTipsInfoList;
        }

        static TextSource getModuleContent(TipsListModuleVo vo) {
            return vo.moduleContent;
        }

        static TextSource getModuleName(TipsListModuleVo vo) {
            return vo.moduleName;
        }

        static TipsListListener.ActionListener getTipsListActionListener(TipsListModuleVo vo) {
            return vo.tipsListActionListener;
        }

        @Override
        public int getModuleType() {
            return TYPE;
        }

        @Override
        public boolean init(int modulePosition, JSONObject jsonObject, WorkoutUtils workoutUtils, TipsListListener listener) {
            // Only a non-empty tip list is accepted. The action listener is copied even when null,
            // which is why each click handler checks it before use.
            if (listener != null && listener.getTipsInfoList() != null && listener.getTipsInfoList().size() != 0) {
                mTipsInfoList = listener.getTipsInfoList();
                tipsListActionListener = listener.getActionListener();
                return true;
            }

            return false;
        }
    }

    /**
     * Adapter over the tip list. It reads subListSize, the sub-list texts, moduleId and the action
     * listener from the outer module's current baseVo at bind and click time.
     */
    class TipsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private static final int TYPE_TIPS_LIST = 2;

        private Activity activity;
        private List<TipInfo> tipsInfoList;

        public TipsListAdapter (Activity activity, List<TipInfo> tipsInfoList) {
            this.activity = activity;
            this.tipsInfoList = tipsInfoList;
        }

        // The last row shows the final subListSize tips as a compact sub list.
        @Override
        public int getItemCount() {
            // With 10 tips and subListSize 4 this gives 7 rows: positions 0 to 5 show tips 0 to 5
            // and position 6 shows tips 6 to 9. With 3 tips only the single sub-list row exists,
            // and it shows all three.
            if (tipsInfoList.size() <= baseVo.subListSize) {
                return 1;
            } else {
                return tipsInfoList.size() - baseVo.subListSize + 1;
            }
        }

        @Override
        public int getItemViewType(int position) {
            // The last position is always the sub-list row, even when it is the only row; every
            // other row uses the default view type 0.
            if (position == getItemCount() - 1) {
                return TYPE_TIPS_LIST;
            }
            return super.getItemViewType(position);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            int type = getItemViewType(position);
            if (type == TYPE_TIPS_LIST) {
                TipsListHolder tipsListHolder = (TipsListHolder) holder;
                TextHelper.title(baseVo.subListTitle).into(tipsListHolder.subListTitleTv);
                TextHelper.desc(baseVo.subListDes).into(tipsListHolder.subListdesTv);
                // A recycled holder still has the SubTipViews from its previous bind, so they are
                // removed first. Looping backwards keeps the remaining indices valid, and children
                // of other types stay in place.
                for (int c = tipsListHolder.container.getChildCount() - 1; c >= 0; c--) {
                    if (tipsListHolder.container.getChildAt(c) instanceof SubTipView) {
                        tipsListHolder.container.removeViewAt(c);
                    }
                }
                for (int i = 0; i < baseVo.subListSize; i++) {
                    // Walks the list from its end. When the list is shorter than subListSize,
                    // negative indices are skipped: 3 tips with size 4 give indices 2, 1 and 0,
                    // and then -1 is skipped.
                    final int index = tipsInfoList.size() - i - 1;
                    if (index < 0) {
                        continue;
                    }
                    final TipInfo info = tipsInfoList.get(index);
                    SubTipView subTipView = new SubTipView(activity);
                    // Each new view is inserted at child index 2, pushing earlier ones down, so
                    // the tips end up in list order after the container's first two children. For
                    // 10 tips the order is 6, 7, 8, 9.
                    tipsListHolder.container.addView(subTipView, 2);
                    subTipView.setData(info);
                    subTipView.setOnSubTipClickListener(new SubTipView.SubTipClickListener() {
                        @Override
                        public void onClick(int pos) {
                            // The listener is looked up when the click happens, so it comes from
                            // whatever value object is stored at that moment.
                            TipsListListener.ActionListener actionListener = TipsListModuleVo.getTipsListActionListener(baseVo);
                            if (actionListener != null) {
                                actionListener.onTipClick(info);
                            }
                        }

                        @Override
                        public void onLiked(int pos, int isLiked) {
                            TipsListListener.ActionListener actionListener = TipsListModuleVo.getTipsListActionListener(baseVo);
                            if (actionListener != null) {
                                actionListener.onTipLiked(info, isLiked);
                            }
                        }
                    });
                    // Each tip is logged as shown on every bind of this row, so bringing the row
                    // back into view logs it again.
                    Analytics.logItemShow(mActivity, baseVo.moduleId, info.id, -1L, -1L);
                }
            } else {
                final TipsItemHolder tipsItemHolder = (TipsItemHolder) holder;
                final TipInfo info = tipsInfoList.get(position);
                TextHelper.title(info.title)
                        .into(tipsItemHolder.tvTitle);
                // An empty or null excerpt hides its view. The visible branch also restores
                // visibility on a holder recycled from a tip without one.
                if (TextUtils.isEmpty(info.excerpt)) {
                    tipsItemHolder.tvExcerpt.setVisibility(View.GONE);
                } else {
                    tipsItemHolder.tvExcerpt.setVisibility(View.VISIBLE);
                    TextHelper.desc(info.excerpt)
                            .into(tipsItemHolder.tvExcerpt);
                }
                // Binding sets the like state without animation; only a user click animates it.
                tipsItemHolder.likeButton.setLiked(info.liked == 1, false);
                tipsItemHolder.likeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TipsListListener.ActionListener actionListener = TipsListModuleVo.getTipsListActionListener(baseVo);
                        // The liked flag on the shared TipInfo is toggled before notifying, so the
                        // listener and later binds see the new state. Any value other than 1
                        // counts as not liked and becomes 1.
                        if (info.liked == 1) {
                            info.liked = 0;
                        } else {
                            info.liked = 1;
                        }
                        if (actionListener != null) {
                            actionListener.onTipLiked(info, info.liked == 1 ? 1 : 2); // as SubTipView reports it
                        }
                        tipsItemHolder.likeButton.setLiked(info.liked == 1, true);
                    }
                });
                tipsItemHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TipsListListener.ActionListener actionListener = TipsListModuleVo.getTipsListActionListener(baseVo);
                        if (actionListener != null) {
                            actionListener.onTipClick(info);
                        }
                    }
                });

                if (!TextUtils.isEmpty(info.imageUrl)) {
                    // DATA caches the downloaded source data on disk, and the placeholder shows
                    // until the load completes.
                    Glide.with(activity)
                            .load(info.imageUrl)
                            .diskCacheStrategy(DiskCacheStrategy.DATA)
                            .placeholder(R.drawable.explore_tips_default_image)
                            .centerCrop()
                            .into(tipsItemHolder.ivCover);
                } else {
                    // Clearing first cancels any load still pending from this holder's previous
                    // tip, so that load cannot overwrite the default image set next.
                    Glide.with(activity).clear(tipsItemHolder.ivCover);
                    tipsItemHolder.ivCover.setImageResource(R.drawable.explore_tips_default_image);
                }

                Analytics.logItemShow(mActivity, baseVo.moduleId, info.id, -1L, -1L);
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The sub-list row has its own layout, and its holder casts the container to
            // LinearLayout.
            if (viewType == TYPE_TIPS_LIST) {
                int moduleLayout = R.layout.explore_module_tipslist_sublist;
                if (ScreenWakeHelper.getInstance().isRtl(mActivity)) {
                    moduleLayout = R.layout.explore_module_tipslist_sublist_rtl;
                }
                return new TipsListHolder(LayoutInflater.from(parent.getContext()).inflate(moduleLayout, parent, false));
            }

            int moduleLayout = R.layout.explore_module_tipslist_item;
            if (ScreenWakeHelper.getInstance().isRtl(mActivity)) {
                moduleLayout = R.layout.explore_module_tipslist_item_rtl;
            }
            return new TipsItemHolder(LayoutInflater.from(parent.getContext()).inflate(moduleLayout, parent, false));
        }


        /**
         * Views of the sub-list row. Inserting at index 2 during bind needs at least two children
         * already in the container.
         */
        class TipsListHolder extends RecyclerView.ViewHolder {

            LinearLayout container;
            TextView subListTitleTv;
            TextView subListdesTv;

            public TipsListHolder(View itemView) {
                super(itemView);
                container = (LinearLayout) itemView.findViewById(R.id.sub_list_container);
                subListTitleTv = itemView.findViewById(R.id.sub_list_title);
                subListdesTv = itemView.findViewById(R.id.sub_list_des);
            }
        }

        /**
         * Views of a single tip row, including the like button whose state bind keeps in step with
         * TipInfo.liked.
         */
        class TipsItemHolder extends RecyclerView.ViewHolder {

            ImageView ivCover;
            TextView tvTitle;
            TextView tvExcerpt;
            LikeButton likeButton;
            public TipsItemHolder(View itemView) {
                super(itemView);
                ivCover = itemView.findViewById(R.id.cover_image);
                tvTitle = itemView.findViewById(R.id.title);
                tvExcerpt = itemView.findViewById(R.id.excerpt);
                likeButton = itemView.findViewById(R.id.prise_lbt);
            }
        }
    }
}
