/*
 * Keeps a process-wide map of action data parsed from a cache file in the downloaded image
 * directory, and patches per-action unit strings from JSON assets into the shared
 * ActionRepository. getInstance builds the singleton and parses the cache file. loadUnits first
 * pushes that parsed map into the repository via saveCache, then lazily fills the unit map for the
 * given plan id and writes each unit onto the repository action with the same id. All state is
 * static, so every instance shares it, and clearCache makes the next getInstance rebuild and
 * re-read the file.
 */
package app.workout2;

import android.content.Context;
import android.content.res.AssetManager;

import app.actions.ActionParser;
import app.actions.ActionRepository;
import app.io.AssetTextReader;
import app.model.ActionInfo;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class ExerciseUnitCache {
    /**
     * Set only when getInstance rebuilds; loadUnits and saveCache depend on it, so getInstance
     * must run before either.
     */
    private static Context appContext;
    private static ExerciseUnitCache manager;
    /**
     * Parsed action data keyed by action id. It is null after clearCache and replaced wholesale by
     * getInstance; while it stays empty, every getInstance call rebuilds.
     */
    public static Map<Integer, ActionInfo> exercises = new HashMap<>();
    /**
     * One lazily filled unit map per asset file, keyed by action id; an empty map, including one
     * left by a failed load, is loaded again on the next request.
     */
    private static Map<Integer, String> units1000 = new HashMap<>();
    private static Map<Integer, String> units1010 = new HashMap<>();
    private static Map<Integer, String> units1100 = new HashMap<>();
    private static Map<Integer, String> units1110 = new HashMap<>();
    private static Map<Integer, String> units1200 = new HashMap<>();
    private static Map<Integer, String> units1210 = new HashMap<>();
    private static Map<Integer, String> units1300 = new HashMap<>();
    private static Map<Integer, String> units1310 = new HashMap<>();
    private static Map<Integer, String> units1400 = new HashMap<>();
    private static Map<Integer, String> units1410 = new HashMap<>();
    private static Map<Integer, String> units1500 = new HashMap<>();
    private static Map<Integer, String> units1510 = new HashMap<>();
    private static Map<Integer, String> units1600 = new HashMap<>();
    private static Map<Integer, String> units1610 = new HashMap<>();
    private static Map<Integer, String> units1700 = new HashMap<>();
    private static Map<Integer, String> units1710 = new HashMap<>();

    public static ExerciseUnitCache getInstance(Context context) {
        // Rebuilds when there is no instance or the parsed map is null or empty; otherwise the
        // existing instance is returned and the new context is ignored.
        if (manager == null || exercises == null || exercises.size() <= 0) {
            appContext = context;
            manager = new ExerciseUnitCache();
            // If the cache file is missing, exercises keeps its previous value, which is null
            // after clearCache, and saveCache then does nothing.
            File cacheFile = new File(MaleImageUtil.getMaleImageDir(context) + "/" + ActionRepository.getInstance(context).cacheFileName);
            if (cacheFile.exists()) {
                String json = AssetTextReader.readFile(cacheFile.getAbsolutePath());
                exercises = ActionParser.INSTANCE.parseActions(context, json);
            }
        }
        return manager;
    }

    /**
     * Expects a JSON array of objects that each hold an exercise array. Every entry with a unit
     * maps its actionId to that unit, and later entries overwrite earlier ones. A read or parse
     * error is logged and the entries collected so far are returned, so a broken asset yields a
     * partial or empty map.
     */
    private static Map<Integer, String> loadUnitMap(AssetManager assets, String pref) {
        Map<Integer, String> unitMap = new HashMap<>();
        try {
            String text = AssetTextReader.readAsset(assets, pref);
            JSONArray data = new JSONArray(text);
            for (int i = 0; i < data.length(); i++) {
                JSONObject action = data.getJSONObject(i);
                JSONArray exercise = action.getJSONArray("exercise");
                for (int j = 0; j < exercise.length(); j++) {
                    JSONObject e = exercise.getJSONObject(j);
                    int actionId = e.getInt("actionId");
                    if (e.has("unit")) {
                        String unit = e.getString("unit");
                        unitMap.put(actionId, unit);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return unitMap;
    }

    /**
     * Only nulls the parsed map; the unit maps survive, but the next getInstance call creates a
     * new instance and re-reads the cache file.
     */
    public static void clearCache() {
        exercises = null;
    }

    public void loadUnits(int id) {
        // Pushing the parsed map first means the units below land on the same ActionInfo objects
        // held in exercises whenever that map is non-empty.
        saveCache();
        Map<Integer, String> sourceMap = new HashMap<>();
        // An id with no case leaves sourceMap empty, so nothing is patched.
        switch (id) {
            case 21000:
                if (units1000 == null || units1000.isEmpty()) {
                    units1000 = loadUnitMap(appContext.getAssets(), "free/body");
                }
                sourceMap.putAll(units1000);
                break;
            case 21010:
                if (units1010 == null || units1010.isEmpty()) {
                    units1010 = loadUnitMap(appContext.getAssets(), "free/body_male");
                }
                sourceMap.putAll(units1010);
                break;
            case 21100:
                if (units1100 == null || units1100.isEmpty()) {
                    units1100 = loadUnitMap(appContext.getAssets(), "free/body_s");
                }
                sourceMap.putAll(units1100);
                break;
            case 21110:
                if (units1110 == null || units1110.isEmpty()) {
                    units1110 = loadUnitMap(appContext.getAssets(), "free/body_s_male");
                }
                sourceMap.putAll(units1110);
                break;
            case 21200:
                if (units1200 == null || units1200.isEmpty()) {
                    units1200 = loadUnitMap(appContext.getAssets(), "free/abs");
                }
                sourceMap.putAll(units1200);
                break;
            case 21210:
                if (units1210 == null || units1210.isEmpty()) {
                    units1210 = loadUnitMap(appContext.getAssets(), "free/abs_male");
                }
                sourceMap.putAll(units1210);
                break;
            case 21300:
                if (units1300 == null || units1300.isEmpty()) {
                    units1300 = loadUnitMap(appContext.getAssets(), "free/abs_s");
                }
                sourceMap.putAll(units1300);
                break;
            case 21310:
                if (units1310 == null || units1310.isEmpty()) {
                    units1310 = loadUnitMap(appContext.getAssets(), "free/abs_s_male");
                }
                sourceMap.putAll(units1310);
                break;
            case 21400:
                if (units1400 == null || units1400.isEmpty()) {
                    units1400 = loadUnitMap(appContext.getAssets(), "free/leg");
                }
                sourceMap.putAll(units1400);
                break;
            case 21410:
                if (units1410 == null || units1410.isEmpty()) {
                    units1410 = loadUnitMap(appContext.getAssets(), "free/leg_male");
                }
                sourceMap.putAll(units1410);
                break;
            case 21500:
                if (units1500 == null || units1500.isEmpty()) {
                    units1500 = loadUnitMap(appContext.getAssets(), "free/leg_s");
                }
                sourceMap.putAll(units1500);
                break;
            case 21510:
                if (units1510 == null || units1510.isEmpty()) {
                    units1510 = loadUnitMap(appContext.getAssets(), "free/leg_s_male");
                }
                sourceMap.putAll(units1510);
                break;
            case 21700:
                if (units1700 == null || units1700.isEmpty()) {
                    units1700 = loadUnitMap(appContext.getAssets(), "free/butt_s");
                }
                sourceMap.putAll(units1700);
                break;
            case 21710:
                if (units1710 == null || units1710.isEmpty()) {
                    units1710 = loadUnitMap(appContext.getAssets(), "free/chest_s_male");
                }
                sourceMap.putAll(units1710);
                break;
            case 21610:
                if (units1610 == null || units1610.isEmpty()) {
                    units1610 = loadUnitMap(appContext.getAssets(), "free/chest_male");
                }
                sourceMap.putAll(units1610);
                break;
            case 21600:
                if (units1600 == null || units1600.isEmpty()) {
                    units1600 = loadUnitMap(appContext.getAssets(), "free/butt");
                }
                sourceMap.putAll(units1600);
                break;
        }
        // Only ids already in the repository receive a unit; extra ids in the asset are skipped,
        // and actions missing from the asset keep their current unit.
        for (Integer actionId : sourceMap.keySet()) {
            ActionInfo action = ActionRepository.getInstance(appContext).actions.get(actionId);
            if (action != null) {
                action.unit = sourceMap.get(actionId);
            }
        }
    }

    /**
     * Assigns the shared map itself to the repository field, so later changes through either
     * reference are seen by both; a null or empty map leaves the repository unchanged.
     */
    public void saveCache() {
        if (exercises != null && exercises.size() > 0) {
            try {
                ActionRepository.getInstance(appContext).actions = exercises;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
