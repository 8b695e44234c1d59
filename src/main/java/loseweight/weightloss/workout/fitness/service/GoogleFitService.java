/*
 * Uploads workout sessions and the current body weight to the fitness store through a Google Play
 * services client. onCreate checks FitAvailability and calls connectClient, and the connection
 * callback then runs syncSessionsAndData on a background thread. That thread ends by sending one
 * of four message codes to handler, which logs an event, disconnects the client and stops the
 * service. The client field is shared by the callbacks, the worker thread and the handler. Stored
 * preferences keep the last session sync time and a JSON record of the last weight upload, so
 * later runs skip data already sent. startIfAvailable is the static way in for an Activity.
 */
package loseweight.weightloss.workout.fitness.service;

import user.UserProfile;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.widget.Toast;

import fitness.FitnessApis;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Field;
import com.google.android.gms.fitness.data.Session;
import com.google.android.gms.fitness.request.SessionInsertRequest;

import number.RoundingUtils;

import util.AppPrefs;
import util.EventLogger;

import model.WorkoutSession;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import loseweight.weightloss.workout.fitness.R;

import fit.FitAvailability;

import org.json.JSONObject;

import data.WorkoutRepository;

import im.StringDecoder;

public class GoogleFitService extends Service {
    private final String prefKey = StringDecoder.decode("", "");

    /**
     * Null until connectClient builds it, which is why the worker thread and the handler check it
     * before use.
     */
    private GoogleApiClient client = null;

    // message codes sent from the sync thread to the handler
    private final int msgSyncOk = 1;
    private final int msgSyncError = 2;
    private final int msgNoData = 3;
    private final int msgConnectFailed = 4;

    /**
     * The no-argument Handler binds to the looper of the thread that builds the service, so
     * handleMessage runs there and may show a Toast. Every message, whatever its code, ends by
     * disconnecting the client and stopping the service.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Only a full success shows the user a Toast; the other codes just log an event.
                case msgSyncOk:
                    EventLogger.log(GoogleFitService.this,StringDecoder.decode("", ""),StringDecoder.decode("", ""),"");
                    Toast.makeText(GoogleFitService.this,getString(R.string.fit_data_uploaded),Toast.LENGTH_LONG).show();
                    break;
                case msgSyncError:
                    EventLogger.log(GoogleFitService.this,StringDecoder.decode("", ""),StringDecoder.decode("", ""),"");
                    break;
                case msgNoData:
                    EventLogger.log(GoogleFitService.this,StringDecoder.decode("", ""),StringDecoder.decode("", ""),StringDecoder.decode("", ""));
                    break;
                case msgConnectFailed:
                    EventLogger.log(GoogleFitService.this,StringDecoder.decode("", ""),StringDecoder.decode("", ""),"");
                    break;
            }
            // Connection-failure messages can arrive while the client is not connected, so
            // disconnect is guarded.
            if (client != null && client.isConnected()) {
                client.disconnect();
            }
            stopSelf();
        }
    };

    /**
     * Builds the client with the sessions and history APIs and the activity and body scopes, then
     * connects asynchronously. Results arrive only through the callbacks: a connection starts the
     * upload, while a suspension or failure ends the service through msgConnectFailed.
     */
    private void connectClient() {
        GoogleApiClient.Builder builder = new GoogleApiClient.Builder(this);
        builder.addApi(FitnessApis.SESSIONS_API);
        builder.addApi(FitnessApis.HISTORY_API);
        builder.addScope(FitnessApis.ACTIVITY_SCOPE);
        builder.addScope(FitnessApis.BODY_SCOPE);
        builder.addConnectionCallbacks(new GoogleApiClient.ConnectionCallbacks(){
            @Override
            public void onConnected(Bundle bundle) {
                // Marks a stored flag true on a successful connection, before the upload starts.
                AppPrefs.setBoolean(GoogleFitService.this, StringDecoder.decode("", ""),true);
                GoogleFitService.this.syncSessionsAndData();
            }

            @Override
            public void onConnectionSuspended(int i) {
                // A suspension is handled like a failure, so the handler disconnects and stops the
                // service.
                handler.sendEmptyMessage(msgConnectFailed);
            }
        });
        builder.addOnConnectionFailedListener(new GoogleApiClient.OnConnectionFailedListener(){
            @Override
            public void onConnectionFailed(ConnectionResult connectionResult) {
                // When the failure has a resolution, a stored flag is set to false. No resolution
                // is attempted here, and the service ends either way.
                if (connectionResult.hasResolution()) {
                    AppPrefs.setBoolean(GoogleFitService.this,StringDecoder.decode("", ""),false);
                }
                handler.sendEmptyMessage(msgConnectFailed);
            }
        });
        client = builder.build();
        client.connect();
    }

    /**
     * Runs on its own thread because each insert call waits up to a minute. It makes a session
     * phase and then a weight phase. hasSynced records whether anything was attempted or uploaded,
     * and sessionSyncOk records whether every session insert succeeded; together they pick the
     * final message.
     */
    private void syncSessionsAndData() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                boolean hasSynced = false;
                boolean sessionSyncOk = true;
                if (client != null && client.isConnected()){
                    // End time of the last uploaded session, or 0 when none is stored, so a first
                    // run considers every session.
                    long lastFitnessSyncTime = AppPrefs.getLong(GoogleFitService.this, StringDecoder.decode("", ""),0L);
                    List<WorkoutSession> listSessions = WorkoutRepository.getInstance(getApplicationContext()).getSessions(true);
                    for (WorkoutSession workoutSession : listSessions) {
                        // A session qualifies if it ends after the last sync time (or force sync
                        // is set) and has a positive duration. For example, with a last sync time
                        // of 1000, a session spanning 500 to 2000 is uploaded. One ending at 900
                        // is skipped unless forced, and one whose end equals its start is always
                        // skipped.
                        if (workoutSession != null && (workoutSession.getEndTime() > lastFitnessSyncTime || AppPrefs.shouldForceSync(getApplicationContext())) && workoutSession.getEndTime() > workoutSession.getStartTime()) {
                            hasSynced = true;
                            Session.Builder sessionBuilder = new Session.Builder();
                            sessionBuilder.setActivity(StringDecoder.decode("", ""));
                            sessionBuilder.setDescription(StringDecoder.decode("", ""));
                            sessionBuilder.setStartTime(workoutSession.getStartTime(), TimeUnit.MILLISECONDS);
                            sessionBuilder.setName(StringDecoder.decode("", ""));
                            // The end time doubles as the session identifier, so the same session
                            // always gets the same identifier.
                            sessionBuilder.setIdentifier("" + workoutSession.getEndTime());
                            sessionBuilder.setEndTime(workoutSession.getEndTime(), TimeUnit.MILLISECONDS);
                            Session session = sessionBuilder.build();
                            DataSource source = new DataSource.Builder()
                                    .setAppPackageName(getPackageName())
                                    .setDataType(DataType.TYPE_CALORIES_EXPENDED)
                                    .setType(0)
                                    .build();
                            DataSet dataSet = DataSet.create(source);
                            // The calories form one data point covering the whole session, in a
                            // data set whose source is this app's package.
                            DataPoint calorie = dataSet.createDataPoint();
                            calorie.setTimestamp(workoutSession.getEndTime(), TimeUnit.MILLISECONDS);
                            calorie.setTimeInterval(workoutSession.getStartTime(), workoutSession.getEndTime(), TimeUnit.MILLISECONDS);
                            calorie.getValue(Field.FIELD_CALORIES).setFloat((float) workoutSession.getCalories(GoogleFitService.this));
                            dataSet.add(calorie);

                            SessionInsertRequest.Builder insertRequest = new SessionInsertRequest.Builder();
                            insertRequest.setSession(session).addDataSet(dataSet);
                            SessionInsertRequest request = insertRequest.build();
                            PendingResult<Status> result = FitnessApis.SESSIONS
                                    .insertSession(client, request);
                            // Waits up to one minute; a timeout yields a non-success status. The
                            // first failed insert stops the loop, and hasSynced is already true,
                            // so the run reports msgSyncError.
                            Status status = result.await(1, TimeUnit.MINUTES);
                            if (!status.isSuccess()) {
                                sessionSyncOk = false;
                                break;
                            }
                            // The sync time advances after each success, so progress made before a
                            // later failure is kept. The updated local value also filters the rest
                            // of the loop: a later session whose end time is not greater than this
                            // one is skipped unless force sync is set.
                            lastFitnessSyncTime = workoutSession.getEndTime();
                            AppPrefs.setLong(GoogleFitService.this, StringDecoder.decode("", ""),lastFitnessSyncTime);
                        }
                    }
                    //获取cal 时间
                    Calendar cal = Calendar.getInstance();
                    cal.setTime(new Date());
                    long time =  cal.getTimeInMillis();
                    // time is now, and last2days is the same moment two calendar days earlier.
                    cal.add(Calendar.DATE, -2);
                    long last2days = cal.getTimeInMillis();
                    // Stays 0 when no recent record exists, so any valid current weight differs by
                    // more than 0.2 and is uploaded.
                    float lastRecordedWeight = 0;

                    // Any parse failure is caught, so a bad record only leaves lastRecordedWeight
                    // at 0.
                    try {
                        String lastData = AppPrefs.getLastDataJson(GoogleFitService.this);
                        if (!lastData.equals("")) {
                            JSONObject jsonObject = new JSONObject(lastData);
                            // use last stored weight if it's within two days
                            if (jsonObject.has(StringDecoder.decode("", "")) && jsonObject.getLong(StringDecoder.decode("", "")) >= last2days) {
                                if (jsonObject.has(StringDecoder.decode("", ""))) {
                                    lastRecordedWeight = Double.valueOf(jsonObject.getDouble(StringDecoder.decode("", ""))).floatValue();
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // The weight is rounded to one decimal. It is uploaded only if it is at least
                    // 20 and differs from the recent record by more than 0.2. For example, 70.5
                    // against 70.0 is uploaded, while 70.1 against 70.0 is skipped.
                    float currentWeight = (float)RoundingUtils.round(UserProfile.getWeight(GoogleFitService.this), 1);
                    if (currentWeight >= 20 && Float.compare(Math.abs(currentWeight-lastRecordedWeight), 0.2f) > 0) {
                        DataSource ds = new DataSource.Builder()
                                .setAppPackageName(GoogleFitService.this)
                                .setDataType(DataType.TYPE_WEIGHT)
                                .setType(0)
                                .build();
                        DataSet ds2 = DataSet.create(ds);
                        // The weight is a single instant at the current time.
                        DataPoint dp = ds2.createDataPoint().setTimeInterval(time, time, TimeUnit.MILLISECONDS);
                        dp.getValue(Field.FIELD_WEIGHT).setFloat(currentWeight);
                        ds2.add(dp);
                        PendingResult<Status> resultw = FitnessApis.HISTORY.insertData(client, ds2);
                        // On success, the time and weight are stored as JSON, so a run within two
                        // days can skip an unchanged weight. A failed weight upload does not clear
                        // sessionSyncOk.
                        if (resultw.await(1, TimeUnit.MINUTES).isSuccess()) {
                            try {
                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put(StringDecoder.decode("", ""), time);
                                jsonObject.put(StringDecoder.decode("", ""), currentWeight);
                                String jsonString = jsonObject.toString();
                                AppPrefs.setLastDataJson(GoogleFitService.this, jsonString);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            hasSynced = true;
                        }
                    }
                    // The pending flag is cleared whatever the outcome, before the result is
                    // reported.
                    AppPrefs.setPendingSync(getApplicationContext(), false);
                    // If no session qualified and no weight was uploaded, the result is msgNoData,
                    // even when a weight upload was tried and failed. Otherwise sessionSyncOk
                    // picks success or error.
                    if (!hasSynced) {
                        handler.sendEmptyMessage(msgNoData);
                        return;
                    } else if (sessionSyncOk) {
                        handler.sendEmptyMessage(msgSyncOk);
                        return;
                    } else {
                        handler.sendEmptyMessage(msgSyncError);
                        return;
                    }
                }
                } catch (Exception e) {
                    e.printStackTrace();
                    EventLogger.logError(GoogleFitService.this, StringDecoder.decode("", ""),e,false);
                    handler.sendEmptyMessage(msgSyncError);
                } catch (Error e) {
                    e.printStackTrace();
                }
            }}
        ).start();

    }

    /**
     * Starts the service only when two stored flags are true (both default to false) and Play
     * services reports SUCCESS. Any Exception or Error is caught here, so the calling Activity
     * never sees one.
     */
    public static void startIfAvailable(Activity activity) {
        try {
            boolean enabled = AppPrefs.getBoolean(activity, StringDecoder.decode("", ""),false);
            if (enabled && GooglePlayServicesUtil.isGooglePlayServicesAvailable(activity) == ConnectionResult.SUCCESS &&  AppPrefs.getBoolean(activity, StringDecoder.decode("", ""),false)  ) {
                Intent googleFitService = new Intent(activity, GoogleFitService.class);
                activity.startService(googleFitService);
            }
        } catch (Exception  |  Error e) {
            e.printStackTrace();
        }
    }

    public GoogleFitService() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // When FitAvailability rejects this context, an event is logged and the service stops
        // without connecting.
        if (FitAvailability.isAvailable(this)) {
            connectClient();
        }
        else {
            EventLogger.log(this, StringDecoder.decode("", ""),StringDecoder.decode("", ""),StringDecoder.decode("", ""));
            stopSelf();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    /**
     * The service is only started, never bound, so no binder is returned.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
