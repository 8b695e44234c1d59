/*
 * Runs as a short-lived started service that, when the network is up, connects a Google Fit client
 * and inserts one circuit-training session holding a single data point built from the static
 * testValue, startTime and endTime fields. The connection callbacks either store the
 * google_fit_authed flag and hand the insert to a worker thread, or post code 4 to the handler.
 * The handler logs an analytics event for each result code and then stops the service. Activities
 * use startIfEnabled as the entry point, which starts the service only when the Fit option is on,
 * Play services are present and the authed flag is set.
 */
package loseweight.weightloss.workout.fitness.service;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.Fitness;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Field;
import com.google.android.gms.fitness.data.Session;
import com.google.android.gms.fitness.request.SessionInsertRequest;
import com.cylalor.thirtydaylib.utils.EventUtils;
import com.cylalor.thirtydaylib.utils.SpUtil;
import com.obrobex.baseadlib.utils.NetworkUtils;
import com.obrobex.firebase_analytics.FirebaseEventUtils;

import java.util.concurrent.TimeUnit;

import loseweight.weightloss.workout.fitness.R;

public class GoogleFitServiceTest extends Service {
    /**
     * Static, so one value is shared by every instance in the process and survives the service
     * stopping; insertSession uses it both in the session id and as the data point's value.
     */
    public static float testValue;

    private GoogleApiClient client = null;

    /**
     * insertSession reads this as a length, not a timestamp: the data point's interval starts at
     * endTime minus this value.
     */
    public static long startTime;

    public static long endTime;

    /**
     * The no-argument Handler binds to the thread running the field initializer, which is the main
     * thread for a service, so messages posted from callbacks are handled where showing a Toast
     * works.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Codes 1, 2 and 4 go to both analytics trackers and code 3 only to EventUtils; code 1
            // also shows the start_data_success toast. Within connectClient only code 4 is posted.
            switch (msg.what) {
                case 1:
                    EventUtils.sendEvent(GoogleFitServiceTest.this, "GoogleFitService", "同步成功", "");
                    FirebaseEventUtils.logEvent(GoogleFitServiceTest.this,
                            "GoogleFitService", "同步成功");
                    Toast.makeText(GoogleFitServiceTest.this, getString(R.string.start_data_success), Toast.LENGTH_LONG)
                            .show();
                    break;
                case 2:
                    EventUtils.sendEvent(GoogleFitServiceTest.this, "GoogleFitService", "同步失败", "");
                    FirebaseEventUtils.logEvent(GoogleFitServiceTest.this, "GoogleFitService", "同步失败");
                    break;
                case 3:
                    EventUtils.sendEvent(GoogleFitServiceTest.this, "GoogleFitService", "结束", "没有数据需要同步");
                    break;
                case 4:
                    EventUtils.sendEvent(GoogleFitServiceTest.this, "GoogleFitService", "连接失败", "");
                    FirebaseEventUtils.logEvent(GoogleFitServiceTest.this, "GoogleFitService", "连接失败");
                    break;
            }
            // Every message, including a code outside 1 to 4, reaches this check and stopSelf, so
            // posting any message ends the service.
            if (client != null && client.l()) {
                client.f();
            }
            stopSelf();
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();

        // Work starts in onCreate rather than onStartCommand, so a second startService while this
        // instance is alive does not connect again.
        if (NetworkUtils.isNetworkAvailable(this)) {
            connectClient();
        } else {
            // Without a network no client is built; the reason is logged and the service stops at
            // once.
            EventUtils.sendEvent(this, "GoogleFitService", "结束", "没有网络");
            stopSelf();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means nothing can bind; the service is only ever started.
        return null;
    }

    /**
     * Connect google fit client, and insert a test session once connected.
     */
    private void connectClient() {
        // init the client
        GoogleApiClient.Builder builder = new GoogleApiClient.Builder(this);
        builder.a(Fitness.a);
        builder.a(Fitness.c);
        builder.d(Fitness.e);
        builder.d(Fitness.f);
        builder.addConnectionCallbacks(new GoogleApiClient.ConnectionCallbacks() {
            @Override
            public void onConnectionSuspended(int i) {
                // A suspended connection is handled like a failure and ends the service.
                handler.sendEmptyMessage(4);
            }

            @Override
            public void onConnected(Bundle bundle) {
                // Stored so that later calls to startIfEnabled pass the authed check and launch
                // the service.
                SpUtil.putBoolean(GoogleFitServiceTest.this, "google_fit_authed",
                        true);

                // insertSession waits for the insert, which is not allowed on this (the main) thread
                new Thread(GoogleFitServiceTest.this::insertSession).start();
            }
        });
        builder.addOnConnectionFailedListener(new GoogleApiClient.OnConnectionFailedListener() {
            @Override
            public void onConnectionFailed(ConnectionResult connectionResult) {

                // The flag is cleared only when d0() holds; either way code 4 ends the service.
                if (connectionResult.d0()) {
                    SpUtil.putBoolean(GoogleFitServiceTest.this, "google_fit_authed",
                            false);
                }
                handler.sendEmptyMessage(4);
            }
        });
        // The client is stored before connecting because the handler and insertSession both read
        // this field.
        client = builder.e();
        client.d();
    }

    public static void startIfEnabled(Activity c) {
        // Both Exception and Error are caught and printed, so nothing thrown here propagates into
        // the calling activity.
        try {
            // Three gates in order: the user's Fit option, Play services availability, then the
            // stored authed flag; failing any one leaves the service unstarted.
            if (SpUtil.getBoolean(c, "google_fit_option", false)) {
                boolean hasGooglePlay = GooglePlayServicesUtil
                        .isGooglePlayServicesAvailable(c) == ConnectionResult.SUCCESS;
                if (hasGooglePlay) {
                    boolean googleApiConnected = SpUtil.getBoolean(c, "google_fit_authed", false);

                    if (googleApiConnected) {
                        Intent intent = new Intent(c, GoogleFitServiceTest.class);
                        c.startService(intent);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Error e) {
            e.printStackTrace();
        }

    }

    public void insertSession() {
        // Example: testValue 2.5 gives the id "test data 2.5", which is passed to the session
        // builder twice.
        String sessionId = "test data " + testValue;
        endTime = System.currentTimeMillis();
        // Shifts the end back by 30,000,000 ms, about 8 hours 20 minutes; the int product fits
        // within int range before it is widened to long.
        endTime = endTime - (30 * 1000 * 1000);
        Log.e("--", (endTime - startTime) + "--" + endTime);
        Session.Builder builder =
                new Session.Builder()
                        .b("circuit_training")
                        .c(sessionId).g(endTime - startTime, TimeUnit.MILLISECONDS)
                        .f(sessionId)
                        .e("" + endTime)
                        .d(endTime, TimeUnit.MILLISECONDS);
        Session session = builder.a();
        DataSource dataSource =
                new DataSource.Builder().c(getPackageName()).setDataType(DataType.v).setType(0)
                        .a();
        DataSet dataSet = DataSet.create(dataSource);

        DataPoint dataPoint = dataSet.c0();
        dataPoint.setTimestamp(endTime, TimeUnit.MILLISECONDS);
        // The interval runs from endTime - startTime to endTime, so startTime acts as a duration:
        // endTime 10,000,000 and startTime 600,000 give 9,400,000 to 10,000,000.
        dataPoint.setTimeInterval(endTime - startTime, endTime, TimeUnit.MILLISECONDS);
        dataPoint.getValue(Field.J).setFloat(testValue);

        dataSet.add(dataPoint);
        SessionInsertRequest insertRequest =
                new SessionInsertRequest.Builder()
                        .setSession(session)
                        .addDataSet(dataSet)
                        .b();

        // Blocks this worker thread for up to one minute while waiting for the insert result.
        Status insertStatus =
                Fitness.SessionsApi.insertSession(
                        client, insertRequest).await(1, TimeUnit.MINUTES);

        Looper.prepare();
        if (insertStatus.f0()) {
            Log.e("--fit result--", "success");
        } else {
            Log.e("--fit result--", "failed");
        }
        // The service stops directly here rather than by posting to the handler, so none of the
        // handler's events or its client check run on this path.
        stopSelf();
    }
}
