/*
 * Turns a scheduled job into a broadcast to the reminder Receiver. When the job starts, it reads a
 * long and a string from the job's extras and uses the string as the intent action. It forwards
 * the job id and the long, plus one more fixed extra, and then reports the job as finished at
 * once.
 */
package loseweight.weightloss.workout.fitness.service;

import android.annotation.TargetApi;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.Build;
import android.util.Log;

import im.StringDecoder;

import loseweight.weightloss.workout.fitness.utils.reminder.Receiver;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class ReminderJobService extends JobService {

    @Override
    public boolean onStartJob(JobParameters params) {
        Log.e(StringDecoder.decode("",""), StringDecoder.decode("","") + params.getJobId());
        try {
            BaseBundle persistableBundle = params.getExtras();
            // A job with no extras sends nothing. Any exception while reading the extras or
            // broadcasting is printed and swallowed, so the job still ends normally.
            if (persistableBundle != null) {
                long arrival = persistableBundle.getLong(StringDecoder.decode("",""));
                String action = persistableBundle.getString(StringDecoder.decode("",""));
                Intent intent = new Intent(this, Receiver.class);
                intent.setAction(action);
                intent.putExtra(StringDecoder.decode("",""), params.getJobId());
                intent.putExtra(StringDecoder.decode("",""), arrival);
                intent.putExtra(StringDecoder.decode("",""), StringDecoder.decode("",""));
                sendBroadcast(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // False tells the scheduler that all work finished within this call; sendBroadcast only
        // queues delivery, so nothing is left running.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        // False asks the scheduler not to reschedule the job if it is stopped early.
        return false;
    }

}
