package com.cylalor.thirtydaylib.data;

import android.content.Context;

import com.cylalor.thirtydaylib.model.WorkoutRecord;

import app.rates.HistoryDao;
import app.training.SessionStats;

/**
 * The 30-day records, kept in the app's one record table (DatabaseHelper) through HistoryDao:
 * start time, workout time, day index as the type code, category, level, exercise count as laps,
 * the progress text as the raw value.
 */
public class RecordDb {

    public static boolean insertRecord(Context context, WorkoutRecord record) {
        SessionStats stats = new SessionStats(record.startTime, 0L, record.workoutTime, record.day, 0,
                record.category, 0, record.level, 0, record.count, record.progress, 0d);
        return HistoryDao.saveRecord(context, stats);
    }
}
