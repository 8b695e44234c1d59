package app.data;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.avo.DayVo;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import app.io.AssetTextReader;

/**
 * Loads the day list of a workout plan, stored as a JSON array of days in the assets
 * ("days/<workoutId>.json"). Returns an empty list when the plan has no day data.
 */
public class DayListLoader {

    public static List<DayVo> loadDays(Context context, int workoutId, boolean withProgress) {
        List<DayVo> days = new ArrayList<>();
        if (context == null) {
            return days;
        }
        try {
            String json = AssetTextReader.readAsset(context.getAssets(), "days/" + workoutId + ".json");
            if (!TextUtils.isEmpty(json)) {
                List<DayVo> parsed = new Gson().fromJson(json, new TypeToken<ArrayList<DayVo>>() {
                }.getType());
                if (parsed != null) {
                    days.addAll(parsed);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return days;
    }
}
