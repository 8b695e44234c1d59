/*
 * Lists the exercises referenced by a set of day-plan JSON assets, ordered by id, and opens
 * ActionPreviewActivity for a tapped row. setupViews starts a background thread that runs
 * loadExercises, stores the result in the static exerciseList and messages handler2, which
 * rebuilds the adapter on the main thread. setupList is also called at once, so the empty view is
 * shown until loading ends. ActionPreviewActivity reads the same static list, indexed by row
 * position.
 */
package com.cylalor.thirtydaylib.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.cylalor.thirtydaylib.R;
import com.cylalor.thirtydaylib.base.BaseActivity;

import adapter.ListAdapter;
import adapter.ViewHolder;
import app.io.AssetTextReader;
import listbanner.BannerAds;
import listinterstitial.InterstitialAds;
import exercise.ActionInfo;
import repository.ActionRepository;
import im.StringDecoder;
import app.recipes.EdgeToEdgeHelper;
import app.workout2.ExerciseUnitCache;
import app.workout2.MaleImageUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class AllExerciseActivity extends BaseActivity {
    public static final String EXTRA_DAY = StringDecoder.decode("", "");
    public static final String EXTRA_WORKOUT = StringDecoder.decode("", "");


    private ListView listView;
    private ListAdapter<ActionInfo> exerciseAdapter;
    private LinearLayout emptyView;

    public static int LEVEL_BEGINNER = 0;
    public static int LEVEL_EASY = 1;
    public static int LEVEL_MEDIUM = 2;
    public static int LEVEL_HARD = 3;
    public static String currentCategory = StringDecoder.decode("", "");

    /**
     * Shared with ActionPreviewActivity. The loader thread replaces it with a new list rather than
     * changing it in place.
     */
    public static ArrayList<ActionInfo> exerciseList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.td_fragment_exercise_list;
    }

    @Override
    public String getScreenName() {
        return StringDecoder.decode("", "");
    }

    @Override
    public void setupData() {
        listView=findViewById(R.id.listview);
        emptyView =  findViewById(R.id.progressbar);
        EdgeToEdgeHelper.applyToolbarPadding(this,findViewById(R.id.ll_content));
    }

    @Override
    public void setupViews() {
        // Loading runs off the main thread. handler2 was created with the activity on the main
        // thread, so its handleMessage and the adapter rebuild run there.
        new Thread(new Runnable() {
            @Override
            public void run() {
                exerciseList = loadExercises(AllExerciseActivity.this);
                handler2.sendEmptyMessage(0);
            }
        }).start();
        // Binds the list at once to whatever exerciseList holds now, so the empty view stays
        // visible while loading.
        setupList();
        BannerAds.load(this);
        InterstitialAds.load( this);
    }


    @Override
    public void setupListeners() {

    }


    /**
     * Saves the unit cache, takes the repository's action map and keeps only actions whose ids
     * appear in the day assets, then sorts them by id. Ids found in the assets but absent from the
     * map are dropped.
     */
    public static ArrayList<ActionInfo> loadExercises(Context context) {


        ExerciseUnitCache.getInstance(context).saveCache();
        Map<Integer, ActionInfo> actions = ActionRepository.getInstance(context).actionInfoMap;
        ArrayList<ActionInfo> exerciseUnits = new ArrayList<>();


        // When the male images are ready, eight more asset files are read before the common ones.
        boolean maleMode = MaleImageUtil.isMaleImageReady(context);
        ArrayList<Integer> exerciseIds = collectDayIds(context, maleMode);

        // Map key order is not defined, hence the sort at the end. Each contains is a linear scan
        // of the id list.
        for (Integer actionId : actions.keySet()) {
            if (exerciseIds.contains(actionId)) {
                ActionInfo task = actions.get(actionId);
                exerciseUnits.add(task);
            }
        }
        System.out.println(StringDecoder.decode("", "")+maleMode+StringDecoder.decode("", "")+exerciseUnits.size());


        return sortById(exerciseUnits);

    }

    /**
     * Each asset is a JSON array of day objects, each holding an array of exercise objects with an
     * int id. Distinct ids are collected and sorted ascending. Any exception stops reading and
     * returns the ids gathered so far, unsorted if it fails before the sort.
     */
    private static ArrayList<Integer> collectDayIds(Context context, boolean maleMode) {
        ArrayList<Integer> ids = new ArrayList<>();
        try {
            ArrayList<String> files = new ArrayList<>();

            if (maleMode) {
                files.add(StringDecoder.decode("", ""));
                files.add(StringDecoder.decode("", ""));
                files.add(StringDecoder.decode("", ""));
                files.add(StringDecoder.decode("", ""));
                files.add(StringDecoder.decode("", ""));
                files.add(StringDecoder.decode("", ""));

                files.add(StringDecoder.decode("", ""));
                files.add(StringDecoder.decode("", ""));
            }


            files.add(StringDecoder.decode("", ""));
            files.add(StringDecoder.decode("", ""));

            files.add(StringDecoder.decode("", ""));
            files.add(StringDecoder.decode("", ""));
            files.add(StringDecoder.decode("", ""));

            files.add(StringDecoder.decode("", ""));
            files.add(StringDecoder.decode("", ""));

            files.add(StringDecoder.decode("", ""));
            files.add(StringDecoder.decode("", ""));
            files.add(StringDecoder.decode("", ""));
            files.add(StringDecoder.decode("", ""));

            for (int m = 0; m < files.size(); m++) {
                String f = files.get(m);
                String json = AssetTextReader.readAsset(context.getAssets(), f);
                JSONArray array = new JSONArray(json);
                for (int i = 0; i < array.length(); i++) {
                    // 天
                    JSONObject o = array.getJSONObject(i);
                    JSONArray exerciseArray = o.getJSONArray(StringDecoder.decode("", ""));
                    for (int j = 0; j < exerciseArray.length(); j++) {
                        // 训练
                        int id = exerciseArray.getJSONObject(j)
                                .getInt(StringDecoder.decode("", ""));
                        // Keeps the first occurrence only: an id listed on days 1 and 3 is stored
                        // once.
                        if (!ids.contains(id)) {
                            ids.add(id);
                        }
                    }
                }
            }

            Collections.sort(ids);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return ids;
    }

    private Handler handler2 = new Handler() {
        @Override
        public void handleMessage(final Message msg) {
            super.handleMessage(msg);
            setupList();
        }
    };

    private void setupList() {

        // Each call builds a new adapter over the current exerciseList; a row shows the id, the
        // name and the row position.
        exerciseAdapter = new ListAdapter<ActionInfo>(this, exerciseList, R.layout.td_item_exercise_list_2) {
            @Override
            public void bindView(ViewHolder holder, ActionInfo data, int position) {

                if (data == null) {
                    return;
                }
                int itemPosionId =data.id;
                holder.setText(R.id.tv_title, itemPosionId + StringDecoder.decode("", "") + data.name
                + StringDecoder.decode("", "") + position);
            }
        };

        listView.setEmptyView(emptyView);
        listView.setAdapter(exerciseAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
                // The adapter shows exerciseList in order, so the row position sent here is also
                // an index into that shared list.
                Intent intent = new Intent(AllExerciseActivity.this, ActionPreviewActivity.class);
                intent.putExtra(StringDecoder.decode("", ""), position);
                startActivity(intent);
            }

        });
    }


    /**
     * Sorts by id through a map and a sorted int array: ids 7, 3, 5 give taskOrder 3, 5, 7 and a
     * list in that order. Duplicate ids collapse in the map, so one object fills both slots.
     */
    private static ArrayList<ActionInfo> sortById(ArrayList<ActionInfo> tasks) {
        ArrayList<ActionInfo> newList = new ArrayList<>();
        Map<Integer, ActionInfo> taskMap = new HashMap<>();
        int taskSize=tasks.size();
        int[] taskOrder = new int[taskSize];
        for (int i = 0; i < tasks.size(); i++) {
            ActionInfo exerciseVo = tasks.get(i);
            if (exerciseVo != null) {
                taskMap.put(exerciseVo.id, exerciseVo);
                taskOrder[i] = exerciseVo.id;
            }
        }

        Arrays.sort(taskOrder);
        for (int i = 0; i < taskSize; i++) {
            ActionInfo exerciseVo = taskMap.get(taskOrder[i]);
            newList.add(exerciseVo);
        }
        return newList;
    }



}
