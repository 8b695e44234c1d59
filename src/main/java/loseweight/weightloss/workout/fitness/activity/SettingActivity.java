/*
 * Builds and serves the app's settings screen: a list of rows rebuilt on demand, a tap dispatcher
 * keyed by each row's string resource id, and two Google account links, Drive backup through
 * DriveManager and Google Fit through GoogleApiClient. onCreate wires the list and, when Google
 * Play is present, creates the DriveManager and installs a DriveCallback. onResume refills
 * settingItems through loadSettingItems, which most handlers call again after changing stored
 * state. Drive results come back through the callback into updateSyncStatus and showAccountDialog,
 * which redraw one reused dialog, while countdownHandler ticks syncCountdown down once a second to
 * keep its sync button disabled. Language, TTS-engine and reset actions write new state, then
 * start a fresh activity and kill the process.
 */
package loseweight.weightloss.workout.fitness.activity;

import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.appcompat.widget.SwitchCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.Fitness;
import com.zj.lib.recipes.Recipes;
import com.zj.lib.tts.TtsConfig;
import com.zj.lib.tts.TtsManager;
import com.zj.lib.tts.TtsSettings;
import com.cylalor.thirtydaylib.AppConfig;
import com.cylalor.thirtydaylib.activity.AllExerciseActivity;
import com.cylalor.thirtydaylib.activity.LWDoActionActivity;
import com.cylalor.thirtydaylib.activity.MediaPermissionActivity;
import com.cylalor.thirtydaylib.activity.GoProActivity;
import com.cylalor.thirtydaylib.activity.ProSetupCommonActivity;
import com.cylalor.thirtydaylib.config.DebugConfig;
import com.cylalor.thirtydaylib.data.PlanHelper;
import com.cylalor.thirtydaylib.utils.SpUtils;
import com.cylalor.thirtydaylib.utils.WorkoutPrefs;
import app.io.AssetTextReader;
import com.cylalor.thirtydaylib.utils.EventLogger;
import com.cylalor.thirtydaylib.utils.MarketUtils;
import com.cylalor.thirtydaylib.utils.LanguageUtils;
import app.workout2.ShareHelper;
import com.cylalor.thirtydaylib.views.SoundOptionDialog;
import com.cylalor.thirtydaylib.model.ActionItem;
import com.obrobex.baseadlib.PrivacyPolicyHelper;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import loseweight.weightloss.workout.fitness.MainActivity;
import loseweight.weightloss.workout.fitness.R;
import loseweight.weightloss.workout.fitness.adapter.SettingAdapter;
import loseweight.weightloss.workout.fitness.model.SettingItem;
import loseweight.weightloss.workout.fitness.service.GoogleFitService;
import loseweight.weightloss.workout.fitness.utils.drive.DriveCallback;
import loseweight.weightloss.workout.fitness.utils.drive.DriveManager;
import loseweight.weightloss.workout.fitness.utils.CommonUtils;
import loseweight.weightloss.workout.fitness.utils.FeedbackUtils;
import loseweight.weightloss.workout.fitness.utils.PrefUtils;
import loseweight.weightloss.workout.fitness.views.ConflictDialog;
import loseweight.weightloss.workout.fitness.views.ThemedAlertDialog;

/**
 * syncDrive and onPermissionDenied override hooks of MediaPermissionActivity; the cloud row's tap
 * goes through that parent's requestMediaPermission rather than calling Drive code directly.
 */
public class SettingActivity extends MediaPermissionActivity implements
        AdapterView.OnItemClickListener {
    private ListView settingList;
    private SettingAdapter settingAdapter;
    private ProgressDialog progressDialog;
    /**
     * Time in milliseconds of the previous tap on the version footer; each tap compares against it
     * and then overwrites it.
     */
    private long lastClickTime;
    /**
     * Counts footer taps that arrive under 500 ms after the one before; at 9 the debug dialog
     * opens and the count returns to 0. A slow tap leaves the count as it is rather than clearing
     * it.
     */
    private int debugClickCount;
    /**
     * The list handed to SettingAdapter in initViews; loadSettingItems clears and refills this
     * same object, then calls notifyDataSetChanged, and onItemClick indexes into it by list
     * position.
     */
    private ArrayList<SettingItem> settingItems = new ArrayList<>();
    private boolean isFirstLaunch = true;
    /**
     * Holds the client most recently built by connectGoogleFit or disconnectGoogleFit; their
     * callbacks read this field rather than a local, so a later build replaces what an earlier
     * callback will see.
     */
    private GoogleApiClient googleFitClient = null;
    /**
     * Stays null when Google Play is absent, which is why every Drive path first checks it for
     * null.
     */
    private DriveManager driveManager;
    private ConflictDialog conflictDialog;
    /**
     * Set when syncDrive has to start a connection, so that onConnected opens the account dialog
     * once the link is up.
     */
    private boolean waitingForDriveConnect = false;
    public static boolean sVisible = false;
    private AlertDialog accountDialog;
    /**
     * Cleared in onDestroy; dialog show and dismiss calls check it so they are not run on a
     * destroyed activity.
     */
    private boolean isAlive = true;
    /**
     * Starts at 1000 and is set to 101 after a TTS engine switch, a voice-language pick, the
     * keep-cloud conflict choice and an app reset.
     */
    private int dataVersionCode = 1000;
    /**
     * True while a Drive sync started here is running; the sync button skips driveManager.sync
     * while it is set, and both download callbacks clear it.
     */
    private boolean isDriveSyncing = false;
    /**
     * Intent extra key, paired with ttsSelectTag, that marks a relaunch of this activity meant to
     * switch the TTS engine.
     */
    private String tagFromKey = "tag_from";
    private String ttsSelectTag = "tag_select_tts";
    private boolean fromTtsSwitch = false;
    /**
     * Seconds left before the account dialog's sync button is enabled again; while above 0 the
     * button is gray, disabled and shows this number.
     */
    private int syncCountdown;

    /**
     * Whether Google Play is present, read once in onCreate; it gates creating driveManager,
     * installing its callback and adding the account rows.
     */
    private boolean driveSupported;

    /**
     * Opens the Drive account dialog when already connected, first working out how much of the
     * resync wait remains; otherwise starts a connection and lets the callback's onConnected open
     * the dialog.
     */
    @Override
    protected void syncDrive() {
        // Logs an analytics event for the tap before anything else, so it is recorded even without
        // a DriveManager.
        EventLogger.logEvent(this, "Setting", "点击google drive", "");
        if (driveManager == null) {
            return;
        }
        if (driveManager.driveClient.isConnected()) {
            long time = System.currentTimeMillis();
            // If the clock now reads earlier than the stored request time, the stored time is
            // pulled back to now, so the elapsed time becomes 0 and the full wait applies instead
            // of a negative gap.
            long lastReqTime = PrefUtils.getLong(this, "last_req_sync_time", 0L);
            if (time < lastReqTime) {
                lastReqTime = time;
                PrefUtils.putLong(this, "last_req_sync_time", time);
            }
            // Example: with syncIntervalSeconds 10 and 3500 ms elapsed, 3500 / 1000 gives 3 and
            // syncCountdown becomes 7; beyond 10000 ms no countdown starts and the button stays
            // enabled.
            if (time - lastReqTime <= syncIntervalSeconds * 1000) {
                syncCountdown = syncIntervalSeconds - (int) ((time - lastReqTime) / 1000);
                startCountdown();
            }
            String username = PrefUtils.getString(this, "user_account_name", "");
            String googlePortrait = PrefUtils.getString(this, "user_google_portrait", "");
            // An empty account name is refilled from its backup key; this branch does not rebuild
            // the list.
            if (TextUtils.isEmpty(username)) {
                PrefUtils.putString(this, "user_account_name", PrefUtils.getString(this, "user_account_name_bak", ""));
            }
            // An empty portrait is refilled from its backup key and the list is rebuilt so the
            // cloud row shows the restored values.
            if (TextUtils.isEmpty(googlePortrait)) {
                PrefUtils.putString(this, "user_google_portrait", PrefUtils.getString(this, "user_google_portrait_bak", ""));
                loadSettingItems();
            }
            // Status 0 draws the idle layout: last sync time shown, sync button visible.
            showAccountDialog(0);
        } else {
            // Connects and sets waitingForDriveConnect so onConnected opens the account dialog;
            // the toast tells the user a connection is under way.
            driveManager.driveClient.connect(0);
            waitingForDriveConnect = true;
            Toast.makeText(this, this.getString(R.string.connecting), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public String getScreenName() {
        return "设置页面";
    }

    @Override
    protected void onPermissionDenied() {

    }

    @Override
    public void setupData() {
        initData();
    }

    @Override
    public void setupViews() {
        findViews();
        initActionBar();
    }

    @Override
    public void setupListeners() {
    }

    public void findViews() {

    }

    /**
     * Minimum number of seconds between Drive syncs, counted down on the sync button.
     */
    private int syncIntervalSeconds = 10;
    /**
     * Last status drawn in the account dialog; countdown ticks redraw with it so a running sync
     * keeps its spinner while the number changes.
     */
    private int dialogState;
    /**
     * Rotation animation on the dialog's status icon, kept so redraws do not start a second one
     * and so it can be cancelled.
     */
    private ObjectAnimator statusAnimator;

    /**
     * One tick a second: redraw the dialog if it is showing, decrement, and post again until the
     * count drops below zero. Example from 3: the button shows 3, 2 and 1 on the first three
     * ticks, the fourth draws 0 and enables it, then the count reaches -1 and no further message
     * is posted.
     */
    private Handler countdownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (accountDialog != null && accountDialog.isShowing()) {
                showAccountDialog(dialogState);
            }
            syncCountdown--;
            if (syncCountdown < 0) {
                return;
            }
            countdownHandler.sendEmptyMessageDelayed(0, 1000);
        }
    };


    /**
     * Drive setup follows the list setup, and an automatic reconnect happens only on the
     * activity's first creation, not after a restore from saved state.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores hasCreated after recreation (rotation, for example) so the auto-connect below
        // does not run again.
        if (savedInstanceState != null) {
            hasCreated = savedInstanceState.getBoolean("hasCreate");
        }
        driveSupported = MarketUtils.getInstance().hasGooglePlay(this);
        // initListView must come before initViews, because initViews attaches the footer and
        // adapter to settingList.
        initListView();
        initViews();
        if (driveSupported) {
            driveManager = new DriveManager(SettingActivity.this);
            setupDriveCallback();
        }

        // Reconnects on its own only when the user has authorized Drive before (has_drive_auth),
        // not when this is a restore.
        if (!hasCreated && driveSupported && driveManager != null && driveManager.driveClient != null && PrefUtils.getBoolean(this, "has_drive_auth", false)) {
            driveManager.driveClient.connect(0);
        }

        hasCreated = true;
    }

    public void initData() {

    }

    /**
     * Saved in onSaveInstanceState and read back in onCreate so later creations of this activity
     * skip the Drive auto-connect.
     */
    private boolean hasCreated = false;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putBoolean("hasCreate", hasCreated);
        super.onSaveInstanceState(outState);
    }

    /**
     * Installs the DriveCallback that turns upload, download and connection results into toasts,
     * stored sync times, list rebuilds and account dialog redraws; it does nothing without Google
     * Play or a DriveManager.
     */
    private void setupDriveCallback() {
        if (!driveSupported) {
            return;
        }
        if (driveManager == null) {
            return;
        }
        driveManager.setCallback(new DriveCallback() {
            @Override
            public void onUploadSuccess(int action) {
                EventLogger.logEvent(SettingActivity.this, "SettingActivity", "uploadSuccess", "");

                Toast.makeText(SettingActivity.this, getString(R.string.drive_sync_success), Toast.LENGTH_LONG).show();
                PrefUtils.putLong(SettingActivity.this, "last_sync_time", System.currentTimeMillis());

                updateSyncStatus(0);
            }

            @Override
            public void onUploadFailed(int action, int resultCode) {
                EventLogger.logEvent(SettingActivity.this, "SettingActivity", "uploadFailed", "" + resultCode);
                Toast.makeText(SettingActivity.this, getString(R.string.sync_failed), Toast.LENGTH_LONG).show();
            }

            @Override
            public void onCancelled(int action) {
                EventLogger.logEvent(SettingActivity.this, "SettingActivity", "cancelled", "");

            }

            @Override
            public void onDownloadSuccess(int action, Date latestModifyDate) {
                if (driveManager == null) {
                    return;
                }
                EventLogger.logEvent(SettingActivity.this, "SettingActivity", "downloadSuccess", "");

                // compare the downloaded data with the local data
                File tempFile = new File(driveManager.getTempFilePath(SettingActivity.this));
                String cloudJson = AssetTextReader.readFile(driveManager.getTempFilePath(SettingActivity.this));
                // Nothing is compared and no time is stored when no temp file exists; only
                // isDriveSyncing is cleared below.
                if (tempFile.exists()) {
                    int numCloudData = DriveManager.countRecords(cloudJson);
                    int numLocalData = DriveManager.countRecords(CommonUtils.getBackupJson(SettingActivity.this));
                    Log.e("--nums--", numCloudData + "-cloud--local-" + numLocalData);
                    // Example: 12 records in the cloud against 9 locally leads to the conflict
                    // dialog; the account dialog is dismissed first so the two do not stack.
                    if (numCloudData > numLocalData) {
                        EventLogger.logEvent(SettingActivity.this, "SettingActivity", "downloadSuccess", "restore");

                        if (accountDialog != null && accountDialog.isShowing() && isAlive) {
                            try {
                                accountDialog.dismiss();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        showConflictDialog(numLocalData, numCloudData, latestModifyDate, cloudJson);
                    } else if (numCloudData <= numLocalData) {
                        EventLogger.logEvent(SettingActivity.this, "SettingActivity", "downloadSuccess", "backup");
                        driveManager.upload(SettingActivity.this);
                    }
                    // Both outcomes count as a sync: the time is stored and the full
                    // syncIntervalSeconds wait restarts from now.
                    PrefUtils.putLong(SettingActivity.this, "last_sync_time", System.currentTimeMillis());
                    syncCountdown = syncIntervalSeconds;
                    startCountdown();
                    updateSyncStatus(0);
                }
                isDriveSyncing = false;
            }

            @Override
            public void onDownloadFailed(int action, int resultCode) {
                if (driveManager == null) {
                    return;
                }
                EventLogger.logEvent(SettingActivity.this, "SettingActivity", "downloadFailed", "" + resultCode);
                if (resultCode == 1005) {
                    driveManager.upload(SettingActivity.this);
                } else {
                    updateSyncStatus(0);
                    try {
                        if (accountDialog != null && accountDialog.isShowing() && isAlive) {
                            try {
                                accountDialog.dismiss();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (resultCode == 1507) {
                        EventLogger.logEvent(SettingActivity.this, "SettingActivity", "同步太频繁", "");
                    } else {
                        Toast.makeText(SettingActivity.this, getString(R.string.toast_network_error), Toast.LENGTH_LONG).show();
                    }
                }
                isDriveSyncing = false;
            }

            @Override
            public void onConnected() {
                if (driveManager == null) {
                    return;
                }
                EventLogger.logEvent(SettingActivity.this, "SettingActivity", "conneted", "");

                // sync if connected the first time
                boolean isFirstLink = !PrefUtils.getBoolean(SettingActivity.this, "has_drive_auth", false);
                PrefUtils.putBoolean(SettingActivity.this, "has_drive_auth", true);
                loadSettingItems();
                if (waitingForDriveConnect) {
                    showAccountDialog(0);
                }

                if (isFirstLink) {
                    isDriveSyncing = true;
                    driveManager.sync(SettingActivity.this);
                }
            }

            @Override
            public void onConnectionFailed(ConnectionResult cause) {
                try {
                    if (cause != null) {
                        EventLogger.logEvent(SettingActivity.this, "SettingActivity", "connectedFailed", cause.getErrorMessage());

                    } else {
                        EventLogger.logEvent(SettingActivity.this, "SettingActivity", "connectedFailed", "");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Removing pending messages first keeps a single tick chain; two chains would each decrement
     * syncCountdown, so it would fall twice a second.
     */
    private void startCountdown() {
        try {
            countdownHandler.removeMessages(0);
            countdownHandler.sendEmptyMessage(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Lets the user pick between local and cloud data after a download found more records in the
     * cloud; a dialog already on screen is left as it is.
     */
    private void showConflictDialog(int localNums, int cloudNums, Date modifyDate, final String cloudJson) {
        if (isAlive) {
            try {
                if (conflictDialog != null && conflictDialog.isShowing()) {
                    return;
                }
                conflictDialog = new ConflictDialog(this, localNums, cloudNums, modifyDate, cloudJson);
                conflictDialog.setOnChoiceListener(new ConflictDialog.OnChoiceListener() {
                    @Override
                    public void onChoice(int selectedChoice) {
                        if (driveManager == null) {
                            return;
                        }
                        // Choice 0 uploads local data over the cloud copy. Choice 1 shows the
                        // success toast and sets dataVersionCode; this listener writes no data for
                        // that choice, though cloudJson also went to the ConflictDialog
                        // constructor.
                        if (selectedChoice == 0) {
                            driveManager.upload(SettingActivity.this);
                            EventLogger.logEvent(SettingActivity.this, "SettingActivity", "冲突弹窗", "保留本地");
                        } else if (selectedChoice == 1) {
                            Toast.makeText(SettingActivity.this, getString(R.string.drive_sync_success), Toast.LENGTH_LONG).show();
                            dataVersionCode = 101;
                            EventLogger.logEvent(SettingActivity.this, "SettingActivity", "冲突弹窗", "保留云端");
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
                conflictDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Draws the account dialog for a status (1 while syncing, anything else idle), reusing one
     * dialog and its views across calls so countdown ticks and status changes update it in place.
     */
    private void showAccountDialog(int status) {
        if (isAlive) {
            try {
                dialogState = status;
                View view;
                // The first call inflates a new layout; later calls find the root view inside the
                // existing dialog so the same widgets are updated rather than replaced.
                if (accountDialog == null) {
                    view = LayoutInflater.from(this).inflate(R.layout.dialog_account, null);
                } else {
                    view = accountDialog.findViewById(R.id.ly_root);
                }
                // A dialog built earlier whose root cannot be found leaves nothing to update, so
                // the call stops.
                if (view == null) {
                    return;
                }
                ImageView portraitImv = (ImageView) view.findViewById(R.id.iv_portrait);
                TextView nameTv = (TextView) view.findViewById(R.id.tv_name);
                TextView timeTv = (TextView) view.findViewById(R.id.tv_sync_time);
                TextView titleTv = (TextView) view.findViewById(R.id.tv_sync_time_title);
                LinearLayout timeLayout = (LinearLayout) view.findViewById(R.id.ly_sync_time);
                Button syncBtn = (Button) view.findViewById(R.id.btn_restore);
                Button logoutBtn = (Button) view.findViewById(R.id.btn_logout);
                CardView cardView = (CardView) view.findViewById(R.id.ly_restore);
                ImageView statusImv = (ImageView) view.findViewById(R.id.iv_status);
                ImageView closeImv = (ImageView) view.findViewById(R.id.iv_close);
                long syncTime = PrefUtils.getLong(this, "last_sync_time", 0L);
                // A stored time of 0 means no sync has been recorded: the time row is hidden, the
                // title reads never-backed-up and the button offers a backup without any
                // countdown.
                if (syncTime == 0) {
                    cardView.setCardBackgroundColor(getResources().getColor(R.color.colorPrimary));
                    syncBtn.setEnabled(true);
                    timeLayout.setVisibility(View.INVISIBLE);
                    CommonUtils.setText(titleTv, getString(R.string.never_backup));
                    syncBtn.setText(getString(R.string.backup));
                } else {
                    timeLayout.setVisibility(View.VISIBLE);
                    CommonUtils.setText(titleTv, getString(R.string.last_sync_time));
                    String btnText = getString(R.string.sync);
                    // Example: with syncCountdown 7 the button reads the sync label followed by "
                    // 7" and is disabled on a gray card; at 0 it is enabled on the primary color.
                    if (syncCountdown > 0) {
                        btnText += " " + syncCountdown;
                        cardView.setCardBackgroundColor(getResources().getColor(R.color.gray9a));
                        syncBtn.setEnabled(false);
                    } else {
                        cardView.setCardBackgroundColor(getResources().getColor(R.color.colorPrimary));
                        syncBtn.setEnabled(true);
                    }
                    syncBtn.setText(btnText);
                }
                // Listeners are set again on each redraw; each set replaces the previous one on
                // the same view.
                closeImv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            if (accountDialog != null && accountDialog.isShowing()) {
                                accountDialog.dismiss();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                // Status 1 shows the backing-up text and a spinning icon and hides the sync card;
                // the default branch shows the formatted last sync time.
                switch (status) {
                    case 1:
                        timeLayout.setVisibility(View.VISIBLE);
                        timeTv.setText(getString(R.string.data_backuping));
                        titleTv.setVisibility(View.GONE);
                        statusImv.setVisibility(View.VISIBLE);

                        // Redraws happen every countdown tick, so an animation already running is
                        // kept instead of being started again from angle 0.
                        if (statusAnimator == null || !statusAnimator.isRunning()) {
                            // Rotates from 0 to 359 degrees rather than 360, so the frame at the
                            // end of a cycle differs from the first frame of the next; the
                            // identity interpolator gives a constant speed.
                            ObjectAnimator animation = ObjectAnimator.ofFloat(statusImv, "rotation", 0f, 359f);
                            animation.setRepeatCount(ObjectAnimator.INFINITE);
                            animation.setDuration(2000);
                            animation.setInterpolator(new TimeInterpolator() {
                                @Override
                                public float getInterpolation(float input) {
                                    return input;
                                }
                            });
                            animation.setRepeatMode(ObjectAnimator.RESTART);
                            animation.start();
                            statusAnimator = animation;
                        }
                        cardView.setVisibility(View.INVISIBLE);
                        break;
                    default:
                        titleTv.setVisibility(View.VISIBLE);
                        statusImv.setVisibility(View.GONE);
                        stopStatusAnimator();
                        CommonUtils.setText(timeTv, CommonUtils.formatSyncTime(this, syncTime));
                        cardView.setVisibility(View.VISIBLE);
                        break;
                }
                portraitImv.setImageResource(R.drawable.ic_sync_cloud);
                CommonUtils.setText(nameTv, PrefUtils.getString(this, "user_account_name", ""));
                // The dialog is built only once; later calls change the views inside it.
                if (accountDialog == null) {
                    ThemedAlertDialog.Builder builder2 = new ThemedAlertDialog.Builder(this);
                    builder2.setView(view);
                    accountDialog = builder2.create();
                }
                // A tap starts a sync only when none is running, but always switches the dialog to
                // status 1 through updateSyncStatus.
                syncBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventLogger.logEvent(SettingActivity.this, "Setting用户弹窗", "点击同步按钮", "");
                        if (driveManager == null) {
                            return;
                        }
                        if (!isDriveSyncing) {
                            driveManager.sync(SettingActivity.this);
                        }
                        updateSyncStatus(1);
                    }
                });
                // Signs out, clears the countdown so a later dialog opens with an enabled button,
                // rebuilds the rows and closes the dialog.
                logoutBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            EventLogger.logEvent(SettingActivity.this, "Setting用户弹窗", "点击登出", "");
                            if (driveManager == null) {
                                return;
                            }
                            driveManager.signOut(SettingActivity.this);
                            syncCountdown = 0;
                            loadSettingItems();
                            if (accountDialog != null && accountDialog.isShowing() && isAlive) {
                                accountDialog.dismiss();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                // Shows the dialog only if hidden, so repeated redraws during the countdown do not
                // call show again.
                if (accountDialog != null && !accountDialog.isShowing()) {
                    accountDialog.show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void initListView() {
        settingList = (ListView) findViewById(R.id.setting_list);
    }


    /**
     * Rebuilds every row in display order from current stored state. Each row's id is the string
     * resource id that onItemClick switches on, so a row added here needs a matching case there.
     */
    private void loadSettingItems() {
        settingItems.clear();

        // The account header and cloud row exist only when Google Play was found in onCreate.
        if (driveSupported) {
            SettingItem sidAccount = new SettingItem();
            sidAccount.setType(5);
            sidAccount.setId(R.string.setting_account);
            sidAccount.setTitle(getString(R.string.setting_account));
            settingItems.add(sidAccount);

            SettingItem sidCloud = new SettingItem();
            sidCloud.setType(0);
            sidCloud.setId(R.string.setting_keep_in_cloud);
            // Without a stored account name the row title falls back to the keep-in-cloud label.
            sidCloud.setTitle(PrefUtils.getString(this, "user_account_name", this.getString(R.string.setting_keep_in_cloud)));
            sidCloud.setImageUrl(PrefUtils.getString(this, "user_google_portrait", ""));
            sidCloud.setIcon(R.drawable.ic_account_circle);
            sidCloud.setDetail(CommonUtils.getSyncDescription(this));
            // This second setType overwrites the 0 set earlier, so the cloud row ends up with type
            // 6.
            sidCloud.setType(6);
            settingItems.add(sidCloud);

        }
        // Pro users get a personal-data row; everyone else gets a highlighted go-premium row in
        // the same place.
        if (SpUtils.isProUser(this)) {
            SettingItem rid = new SettingItem();
            rid.setType(0);
            rid.setId(R.string.personal_data);
            rid.setTitle(getString(R.string.personal_data));
            rid.setIcon(R.drawable.ic_personal_data);
            settingItems.add(rid);
        } else {
            SettingItem rid = new SettingItem();
            rid.setType(0);
            rid.setId(R.string.go_premium);
            rid.setTitle(getString(R.string.go_premium));
            rid.setIcon(R.drawable.ic_go_pro);
            rid.setHighlight(true);
            settingItems.add(rid);
        }
        SettingItem mid = new SettingItem();
        mid.setType(0);
        mid.setId(R.string.recipes_diet_plan);
        mid.setTitle(getString(R.string.recipes_diet_plan));
        mid.setIcon(R.drawable.ic_setting_meal_plan);
        settingItems.add(mid);

        SettingItem sid2 = new SettingItem();
        sid2.setType(5);
        sid2.setId(R.string.setting_workout);
        sid2.setTitle(getString(R.string.setting_workout));
        settingItems.add(sid2);

        SettingItem wtm = new SettingItem();
        wtm.setType(0);
        wtm.setId(R.string.td_sound_option);
        wtm.setTitle(getString(R.string.td_sound_option));
        wtm.setIcon(R.drawable.icon_03);
        settingItems.add(wtm);


        SettingItem sidTTS = new SettingItem();
        sidTTS.setType(5);
        sidTTS.setId(R.string.tts_option);
        sidTTS.setTitle(getString(R.string.tts_option));
        settingItems.add(sidTTS);

        // The test, engine and download rows are added only on API level 14 and above.
        if (Build.VERSION.SDK_INT >= 14) {
            SettingItem testTts = new SettingItem();
            testTts.setType(0);
            testTts.setId(R.string.tts_test);
            testTts.setTitle(getString(R.string.tts_test));
            testTts.setIcon(R.drawable.icon_10);
            settingItems.add(testTts);

            SettingItem ttsEngine = new SettingItem();
            ttsEngine.setType(0);
            ttsEngine.setId(R.string.select_tts);
            ttsEngine.setTitle(getString(R.string.select_tts));
            ttsEngine.setIcon(R.drawable.icon_06);
            ttsEngine.setDetail(TtsManager.getEngineName(this));
            settingItems.add(ttsEngine);

            SettingItem voiceData = new SettingItem();
            voiceData.setType(0);
            voiceData.setId(R.string.download_tts);
            voiceData.setTitle(getString(R.string.download_tts));
            voiceData.setIcon(R.drawable.icon_09);
            settingItems.add(voiceData);

        }
        SettingItem voiceLang = new SettingItem();
        voiceLang.setType(0);
        voiceLang.setId(R.string.tts_name);
        voiceLang.setTitle(getString(R.string.tts_name));
        voiceLang.setIcon(R.drawable.icon_12);
        // The stored voice tag is shown as a language name in the current UI locale. Example:
        // "en-US" splits into en and US, giving the display language, " - ", then the display
        // country; "de" gives only the language name; an empty tag shows the default label.
        String lang = TtsManager.getVoiceLanguage(this);
        if (lang.equals("")) {
            voiceLang.setDetail(getString(R.string.default_text));
        } else {
            String[] l = lang.split("-");
            Locale sLocale = getResources().getConfiguration().locale;
            if (l.length == 1) {
                String sLanguage = new Locale(l[0]).getDisplayLanguage(sLocale);
                voiceLang.setDetail(sLanguage);
            } else if (l.length > 1) {
                Locale locale = new Locale(l[0], l[1]);
                String sLanguage = locale.getDisplayLanguage(sLocale);
                sLanguage += " - " + locale.getDisplayCountry(sLocale);
                voiceLang.setDetail(sLanguage);
            } else {
                voiceLang.setDetail(lang);
            }
        }
        settingItems.add(voiceLang);
        SettingItem voiceTestLocale = new SettingItem();
        voiceTestLocale.setType(0);
        voiceTestLocale.setId(R.string.tts_data);
        voiceTestLocale.setTitle(getString(R.string.tts_data));
        voiceTestLocale.setIcon(R.drawable.icon_13);
        settingItems.add(voiceTestLocale);
        SettingItem voiceSys = new SettingItem();
        voiceSys.setType(0);
        voiceSys.setId(R.string.device_tts_setting);
        voiceSys.setTitle(getString(R.string.device_tts_setting));
        voiceSys.setIcon(R.drawable.icon_14);
        voiceSys.setShowDivider(false);
        settingItems.add(voiceSys);

        SettingItem sidGeneral = new SettingItem();
        sidGeneral.setType(5);
        sidGeneral.setId(R.string.setting_general);
        sidGeneral.setTitle(getString(R.string.setting_general));
        settingItems.add(sidGeneral);

        // The Google Fit switch row is added only when Google Play is present; its checked state
        // comes from the stored google_fit_option flag, not from the previous row object.
        if (MarketUtils.getInstance().hasGooglePlay(getApplicationContext())) {
            Log.i("devtag", "hasGooglePlay");
            SettingItem item_google_fit = new SettingItem();
            item_google_fit.setType(2);
            item_google_fit.setId(R.string.syn_with_google_fit);
            item_google_fit.setTitle(getString(R.string.syn_with_google_fit));
            item_google_fit.setIcon(R.drawable.icon_15);
            item_google_fit.setChecked(SpUtils.getBoolean(this, "google_fit_option", false));
            settingItems.add(item_google_fit);
        }

        SettingItem fitData = new SettingItem();
        fitData.setType(0);
        fitData.setId(R.string.setting_fit_health_data);
        fitData.setTitle(getString(R.string.setting_fit_health_data));
        fitData.setIcon(R.drawable.icon_24);
        settingItems.add(fitData);

        SettingItem remind_item = new SettingItem();
        remind_item.setType(0);
        remind_item.setId(R.string.remind_tip);
        remind_item.setTitle(getString(R.string.remind_tip));
        remind_item.setIcon(R.drawable.icon_11);
        settingItems.add(remind_item);

        SettingItem set_unit = new SettingItem();
        set_unit.setType(0);
        set_unit.setId(R.string.set_units);
        set_unit.setTitle(getString(R.string.set_units));
        set_unit.setIcon(R.drawable.ic_metric);
        settingItems.add(set_unit);

        SettingItem set_Language = new SettingItem();
        set_Language.setType(0);
        set_Language.setId(R.string.language_txt);
        set_Language.setTitle(getString(R.string.language_txt));
        set_Language.setIcon(R.drawable.icon_17);
        set_Language.setDetail(LanguageUtils.getLanguageName(this));
        settingItems.add(set_Language);

        SettingItem reset_item = new SettingItem();
        reset_item.setType(0);
        reset_item.setId(R.string.reset_app);
        reset_item.setTitle(getString(R.string.reset_app));
        reset_item.setIcon(R.drawable.ic_delete_48px);
        settingItems.add(reset_item);

        SettingItem sidYou = new SettingItem();
        sidYou.setType(5);
        sidYou.setId(R.string.set_support_us);
        sidYou.setTitle(getString(R.string.set_support_us));
        settingItems.add(sidYou);

        SettingItem rate_us_item = new SettingItem();
        rate_us_item.setType(0);
        rate_us_item.setId(R.string.rate_us);
        rate_us_item.setTitle(getString(R.string.rate_us));
        rate_us_item.setIcon(R.drawable.icon_21);
        settingItems.add(rate_us_item);

        SettingItem share_item = new SettingItem();
        share_item.setType(0);
        share_item.setId(R.string.share_with_friend);
        share_item.setTitle(getString(R.string.share_with_friend));
        share_item.setIcon(R.drawable.icon_23);
        share_item.setShowDivider(false);
        settingItems.add(share_item);

        SettingItem feedback_item = new SettingItem();
        feedback_item.setType(0);
        feedback_item.setId(R.string.feedback);
        feedback_item.setTitle(getString(R.string.feedback));
        feedback_item.setIcon(R.drawable.icon_22);
        settingItems.add(feedback_item);

        SettingItem privacy_item = new SettingItem();
        privacy_item.setType(0);
        privacy_item.setId(R.string.privacy_policy);
        privacy_item.setTitle(getString(R.string.privacy_policy));
        privacy_item.setIcon(R.drawable.icon_policy);
        settingItems.add(privacy_item);

        // Tells the adapter to redraw from the refilled list.
        settingAdapter.notifyDataSetChanged();

    }

    /**
     * Created on the main thread with the activity, so work posted to it from waitAndDisconnect's
     * worker thread, and the delayed restart after a reset, runs on the UI thread.
     */
    private Handler postHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    /**
     * When launched with the TTS-select extra, turns off automatic TTS setup and switches the
     * engine before the adapter is built; onDestroy turns the automatic setup back on.
     */
    private void initViews() {
        if (TextUtils.equals(getIntent().getStringExtra(tagFromKey), ttsSelectTag)) {
            AppConfig.getInstance(this).autoInitTts = (false);
            fromTtsSwitch = true;
            switchTtsEngine();
        }
        settingAdapter = new SettingAdapter(this, settingItems);
        // The footer is added before setAdapter; ListView on older platforms rejects addFooterView
        // after an adapter is set.
        settingList.addFooterView(createVersionFooter());
        settingList.setAdapter(settingAdapter);
        settingList.setOnItemClickListener(this);
    }

    private void openReminderSettings() {
        Intent intent = new Intent();
        intent.setClass(this, ReminderActivity.class);
        startActivity(intent);
    }

    /**
     * Rebuilding here picks up changes made in other screens, such as units, pro status or TTS
     * voice, when the user returns.
     */
    @Override
    public void onResume() {
        loadSettingItems();
        super.onResume();
    }

    /**
     * The Drive callback is removed before disconnecting so no result reaches this destroyed
     * activity; the animator is cancelled and automatic TTS setup is restored.
     */
    @Override
    public void onDestroy() {
        isAlive = false;
        stopStatusAnimator();
        if (driveManager != null && driveManager.driveClient != null) {
            driveManager.setCallback((DriveCallback) null);
            driveManager.driveClient.disconnect();
        }

        AppConfig.getInstance(this).autoInitTts = (true);
        super.onDestroy();
    }

    /**
     * Every result is forwarded to the Drive client first. Request code 3 is the one
     * connectGoogleFit passes to startResolutionForResult; on RESULT_OK the Fit connection is
     * tried again.
     */
    @Override
    protected void onActivityResult(final int requestCode, int resultCode,
                                    Intent imageReturnedIntent) {
        if (driveManager != null) {
            driveManager.driveClient.onActivityResult(requestCode, resultCode, imageReturnedIntent);
        }


        if (requestCode == 3) {
            if (resultCode == RESULT_OK) {
                connectGoogleFit();
            }
        }
    }

    /**
     * Asks TtsManager to switch engine and installs a one-shot callback that speaks the test
     * phrase once the new engine is ready, then clears itself so later initializations stay
     * silent.
     */
    private void switchTtsEngine() {
        EventLogger.logEvent(this, "Setting", "点击切换TTS引擎", "");

        TtsManager.getInstance((Context) this).switchEngine(this);
        TtsManager.getInstance((Context) this).initCallback = new TtsManager.Callback() {
            @Override
            public void onInitialized() {
                TtsManager.getInstance((Context) SettingActivity.this).speak(SettingActivity.this.getString(R.string.test_result_tip));
                TtsManager.getInstance((Context) SettingActivity.this).initCallback = null;

            }
        };

        dataVersionCode = 101;
    }

    /**
     * Back opens MainActivity and finishes this activity; the key is still passed to the
     * superclass afterwards.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBackToMain();
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Any loading dialog already showing is dismissed first so only one is on screen; the user can
     * cancel it.
     */
    protected void showLoading() {
        hideLoading();
        progressDialog = ProgressDialog.show(this, null,
                getString(R.string.loading));
        progressDialog.setCancelable(true);
    }

    /** Stops the account dialog's spinning sync icon, if it turns. */
    private void stopStatusAnimator() {
        if (statusAnimator != null) {
            statusAnimator.cancel();
            statusAnimator = null;
        }
    }

    /**
     * The reference is cleared only when a showing dialog was dismissed; exceptions from dismiss
     * are caught and logged.
     */
    protected void hideLoading() {
        try {
            if (isAlive && progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
                progressDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Rows are matched by their id, a string resource id, not by position, so reordering rows in
     * loadSettingItems does not affect this switch.
     */
    @SuppressLint("NewApi")
    @Override
    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {

        // Guards the footer: with 20 rows the version footer sits at position 20, which equals the
        // size and returns here.
        if (position >= settingItems.size()) {
            return;
        }
        SettingItem item = settingItems.get(position);
        switch (item.getId()) {
            // Starts a new copy of this activity carrying the TTS-select extra, then kills the
            // process; the new process sees the extra in initViews and performs the switch.
            case R.string.select_tts:
                CommonUtils.prepareRestart();
                Intent i_tts = new Intent(this, SettingActivity.class);
                i_tts.putExtra(tagFromKey, ttsSelectTag);
                startActivity(i_tts);
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(0);
                break;
            case R.string.tts_voice:
                EventLogger.logEvent(this, "Setting", "点击Countdown with audio", "");


                // The toggle flips the row's flag, stores it, then rebuilds the list, which
                // creates new row objects.
                item.setChecked(!item.isChecked());
                AppConfig.getInstance(getApplicationContext()).setCountdownVoice(item.isChecked());
                loadSettingItems();
                break;
            case R.string.td_mute:
                EventLogger.logEvent(this, "Setting", "点击Exercise with audio", "");
                item.setChecked(!item.isChecked());
                TtsSettings.setMuteState(this, item.isChecked());
                loadSettingItems();
                break;
            case R.string.tts_test:
                EventLogger.logEvent(this, "Setting", "点击测试TTS引擎", "");

                TtsManager.getInstance((Context) this).speak(getString(R.string.test_result_tip));
                break;
            case R.string.download_tts:
                EventLogger.logEvent(this, "Setting", "点击更多TTS引擎", "");
                TtsManager.downloadTtsEngine(this);
                break;

            case R.string.tts_name:
                EventLogger.logEvent(this, "Setting", "点击Voice Language", "");
                TtsManager.getInstance((Context) this).showVoiceLanguageDialog(this, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        TtsManager.getInstance((Context) SettingActivity.this).initCallback = new TtsManager.Callback() {
                            @Override
                            public void onInitialized() {
                                TtsManager.getInstance((Context) SettingActivity.this).speak(SettingActivity.this.getString(R.string.test_result_tip));
                                TtsManager.getInstance((Context) SettingActivity.this).initCallback = null;
                            }
                        };
                        loadSettingItems();
                        dataVersionCode = 101;
                    }
                });
                break;
            case R.string.tts_data:
                EventLogger.logEvent(this, "Setting", "点击下载TTS数据", "");
                TtsManager.downloadTtsData(this);
                break;
            case R.string.device_tts_setting:
                EventLogger.logEvent(this, "Setting", "点击系统TTS设置", "");
                TtsManager.openSystemTtsSettings(this);
                break;

            case R.string.remind_tip:
                EventLogger.logEvent(this, "Setting", "点击提醒设置", "");
                openReminderSettings();
                break;
            // The stored language index preselects a row in the chooser; -1 leaves none selected.
            case R.string.language_txt:
                EventLogger.logEvent(this, "Setting", "点击Languages", "");
                int index = SpUtils.getInt(this, "langage_index", -1);

                try {
                    ThemedAlertDialog.Builder builder = new ThemedAlertDialog.Builder(this);
                    builder.setSingleChoiceItems(LanguageUtils.languages, index, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // After applying the chosen language, cached workouts, TTS settings,
                            // workouts, exercises and recipes are reloaded for the new locale,
                            // then MainActivity is started and the process ends.
                            Locale locale = LanguageUtils.setLanguage(SettingActivity.this, which);
                            try {
                                if (isAlive) {
                                    dialog.dismiss();
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            AppConfig.getInstance(SettingActivity.this).workoutCache.clear();
                            TtsSettings.getInstance().reinit(getApplicationContext());
                            AppConfig.getInstance(getApplicationContext()).reloadWorkouts();
                            AppConfig.getInstance(getApplicationContext()).reloadExercises();
                            Recipes.init(SettingActivity.this, locale);
                            CommonUtils.prepareRestart();
                            Intent i = new Intent(SettingActivity.this, MainActivity.class);
                            startActivity(i);
                            android.os.Process.killProcess(android.os.Process.myPid());
                            System.exit(0);
                        }
                    }).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.string.screen_on:
                EventLogger.logEvent(this, "Setting", "点击Keep the screen on", "");
                item.setChecked(!item.isChecked());
                SpUtils.putBoolean(this, "keep_screen_on", item.isChecked());
                loadSettingItems();
                break;
            case R.string.rate_us:
                EventLogger.logEvent(this, "Setting", "点击Rate us", "");
                try {
                    MarketUtils.getInstance().openUrl(this,
                            "https://play.google.com/store/apps/details?id=loseweight.weightloss.workout.fitness");
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                break;
            case R.string.feedback:
                EventLogger.logEvent(this, "Setting", "点击Feedback", "");
                FeedbackUtils.sendFeedback(this);
                break;
            case R.string.privacy_policy:
                openPrivacyPolicy();
                break;
            // A loading dialog shows while Google Fit is linked or unlinked. An unchecked row
            // tries to connect when Google Play services report SUCCESS; a checked row
            // disconnects.
            case R.string.syn_with_google_fit:
                EventLogger.logEvent(this, "Setting", "点击GoogleFit", "");

                showLoading();
                if (!item.isChecked()) {
                    try {
                        boolean flag = true;
                        if (GooglePlayServicesUtil.isGooglePlayServicesAvailable(SettingActivity.this)
                                != ConnectionResult.SUCCESS) {
                            flag = false;
                        }
                        if (flag) {
                            connectGoogleFit();
                        } else {
                            hideLoading();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        hideLoading();
                    } catch (Error e) {
                        e.printStackTrace();
                        hideLoading();
                    }
                } else {
                    disconnectGoogleFit();
                }
                // The immediate rebuild reads the stored flag, which the connection callbacks
                // change later, so the switch shows the old state until they call
                // updateGoogleFitItem.
                loadSettingItems();
                break;
            case R.string.setting_fit_health_data:
                EventLogger.logEvent(this, "Setting", "点击health data", "");
                Intent intent_health = new Intent(this, FitActivity.class);
                startActivity(intent_health);
                break;
            case R.string.set_units:
                EventLogger.logEvent(this, "Setting", "点击unit", "");
                Intent intent_unit = new Intent(this, UnitActivity.class);
                startActivity(intent_unit);
                break;
            case R.string.remove_ad:
                EventLogger.logEvent(SettingActivity.this, "Setting", "点击pro", "");
                try {
                    startActivity(MarketUtils.getPlayStoreIntent(
                            SettingActivity.this,
                            "https://play.google.com/store/apps/details?id=com.popularapp.thirtydayfitnesschallengepro"));
                } catch (Exception e1) {
                    e1.printStackTrace();

                    startActivity(MarketUtils
                            .getBrowserIntent(SettingActivity.this,
                                    "https://play.google.com/store/apps/details?id=com.popularapp.thirtydayfitnesschallengepro"));
                }
                break;
            case R.string.setting_keep_in_cloud:
                // Asks for media permission with an explanation text; the Drive link flow
                // continues from MediaPermissionActivity.
                requestMediaPermission(getString(R.string.permission_explained_text_keep_data_needs_media), false);
                break;
            case R.string.share_with_friend:
                EventLogger.logEvent(this, "Setting", "点击Share with friends", "");
                ShareHelper.getInstance().shareApp(this, getString(R.string.app_name));
                break;
            case R.string.reset_app:
                try {
                    EventLogger.logEvent(SettingActivity.this, "Setting", "点击Reset App", "");

                    ThemedAlertDialog.Builder builder = new ThemedAlertDialog.Builder(
                            this);
                    builder.setMessage(getString(R.string.reset_app_tip));
                    builder.setPositiveButton(getString(R.string.OK),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    // Positive choice: sign out of Drive, wipe both preference
                                    // stores, the database, plans and recipes, write back a few
                                    // defaults, then restart as a new user.
                                    if (driveManager != null) {
                                        driveManager.signOut(SettingActivity.this);
                                    }

                                    // The Drive sign-out above runs before PrefUtils.clearAll,
                                    // while its stored account state still exists. Defaults such
                                    // as the mute state and coach tip are written again right
                                    // after the wipe.
                                    PrefUtils.clearAll(SettingActivity.this);
                                    TtsSettings.setMuteState(SettingActivity.this, false);
                                    SpUtils.putBoolean(SettingActivity.this, "enable_coach_tip", true);
                                    if (TtsSettings.getInstance().needsReset(SettingActivity.this)) {
                                        TtsSettings.getInstance().setDefault(SettingActivity.this, true);
                                    }

                                    // Reads the language index after PrefUtils.clearAll but before
                                    // SpUtils.clearAll below, so the stored language is still
                                    // applied during the reset.
                                    LanguageUtils.setLanguage(SettingActivity.this, SpUtils.getInt(SettingActivity.this, "langage_index", -1));
                                    TtsSettings.getInstance().reinit(getApplicationContext());
                                    AppConfig.getInstance(getApplicationContext()).reloadWorkouts();
                                    AppConfig.getInstance(getApplicationContext()).reloadExercises();
                                    PlanHelper.clearPlans(SettingActivity.this);
                                    dataVersionCode = 101;
                                    // The database is deleted by name after the TTS and workout
                                    // reloads above.
                                    deleteDatabase("thirtydayfit.db");
                                    SpUtils.clearAll(SettingActivity.this);
                                    Recipes.clearData((Context) SettingActivity.this);
                                    // The restart waits 500 ms on postHandler before starting
                                    // MainActivity with isNewUser and killing the process.
                                    postHandler.postDelayed(new Runnable() {

                                        @Override
                                        public void run() {
                                            try {
                                                CommonUtils.prepareRestart();
                                                Intent intent = new Intent(SettingActivity.this, MainActivity.class);
                                                intent.putExtra("isNewUser", true);
                                                startActivity(intent);
                                                android.os.Process
                                                        .killProcess(android.os.Process
                                                                .myPid());
                                                System.exit(0);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }, 500);
                                }
                            });
                    builder.setNegativeButton(getString(R.string.cancel), null);
                    AlertDialog dialog = builder.create();
                    dialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.string.td_sound_option:
                EventLogger.logEvent(this, "Setting", "点击Sound Option", "");
                SoundOptionDialog dSound = new SoundOptionDialog(this);
                dSound.show();
                break;
            // Records that the meal plan row was tapped after opening the recipes screen.
            case R.string.recipes_diet_plan:
                Recipes.open(this);
                SpUtils.putBoolean(this, "has_clicked_meal_plan", true);
                break;
            case R.string.go_premium:
                Intent intent_pro = new Intent(this, GoProActivity.class);
                startActivity(intent_pro);
                break;
            case R.string.personal_data:
                Intent intent_data = new Intent(this, ProSetupCommonActivity.class);
                startActivity(intent_data);
                break;
        }
    }


    /**
     * Sets the bar title and shows the up arrow, which onOptionsItemSelected routes to
     * goBackToMain.
     */
    public void initActionBar() {
        getSupportActionBar().setTitle(getString(R.string.setting));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The up arrow behaves like the back key: MainActivity is started and this activity
        // finished.
        if (item.getItemId() == android.R.id.home) {
            goBackToMain();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Starts MainActivity explicitly, then finishes, so leaving settings always lands on the main
     * screen.
     */
    private void goBackToMain() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    private void openPrivacyPolicy() {
        PrivacyPolicyHelper.showPrivacyPolicy(this, getString(R.string.privacy_policy), getResources().getColor(R.color.colorPrimary), "contact@app.example");
    }

    /**
     * Builds the centered version row shown under the list: the package versionName directly
     * followed by an optional "version" value from the config.properties asset, with no separator.
     */
    private View createVersionFooter() {
        TextView version = new TextView(this);
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                AbsListView.LayoutParams.WRAP_CONTENT);
        version.setLayoutParams(params);
        version.setTextColor(getResources().getColor(R.color.green));
        version.setText("Version ");
        try {
            String versionExt = "";
            final Properties properties = new Properties();
            // A missing or unreadable asset is logged and the suffix stays empty, so the row still
            // shows the package version.
            try {
                try (InputStream configStream = getAssets().open("config.properties")) {
                    properties.load(configStream);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (properties.containsKey("version")) {
                versionExt = properties.getProperty("version");
            }
            PackageManager manager = this.getPackageManager();
            PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
            version.setText("Version " + info.versionName + versionExt);
        } catch (Exception e) {
            EventLogger.logException(this, "MainActivity2", e, false);
            e.printStackTrace();
        } catch (Error e) {
            e.printStackTrace();
        }
        version.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                long now = System.currentTimeMillis();
                // Only taps under 500 ms apart count; example: nine such taps in a row open the
                // debug dialog and reset the count to 0.
                if (now - lastClickTime < 500) {
                    debugClickCount++;
                    if (debugClickCount == 9) {
                        showDebugDialog();
                        debugClickCount = 0;
                    }
                }
                lastClickTime = now;
            }
        });
        version.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        return version;
    }

    /**
     * Opens a non-cancellable debug dialog that only its close button dismisses, offering a
     * debug-mode switch, an exercise list, test notifications, an exercise run and an ad screen.
     */
    private void showDebugDialog() {
        final AlertDialog dialog = new ThemedAlertDialog.Builder(SettingActivity.this).create();
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_debug, null);
        final LinearLayout lyDebug = (LinearLayout) view.findViewById(R.id.ly_debug);
        final SwitchCompat switchDebug = (SwitchCompat) view.findViewById(R.id.switch_debug);
        final LinearLayout lyAllExercise = (LinearLayout) view.findViewById(R.id.ly_all_exercise);
        final LinearLayout lyNotification = (LinearLayout) view.findViewById(R.id.ly_notification);
        final LinearLayout lyDoExercise = (LinearLayout) view.findViewById(R.id.ly_do_exercise);
        final LinearLayout ly_ad_switch = (LinearLayout) view.findViewById(R.id.ly_ad_switch);
        final Button btnClose = (Button) view.findViewById(R.id.btn_close);
        switchDebug.setChecked(DebugConfig.debugMode);
        lyDebug.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the row flips the flag and sets the switch; when the state changes,
                // setChecked also fires the switch listener below, which copies the flag into
                // TtsConfig.
                DebugConfig.debugMode = !DebugConfig.debugMode;
                switchDebug.setChecked(DebugConfig.debugMode);
            }
        });
        switchDebug.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                DebugConfig.debugMode = isChecked;
                TtsConfig.getInstance().debug = isChecked;
                DebugConfig.debugMode = isChecked;
            }
        });
        lyAllExercise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SettingActivity.this, AllExerciseActivity.class);
                startActivity(intent);
            }
        });
        lyNotification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap shows the next test notification, cycling reminderIndex through 0 to 6.
                new loseweight.weightloss.workout.fitness.utils.reminder.Reminder(SettingActivity.this).showTestNotification(reminderIndex);
                reminderIndex++;
                if (reminderIndex >= 7) {
                    reminderIndex = 0;
                }
            }
        });
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        lyDoExercise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Runs every distinct action id found in the stored "b" workout text, 20 counts
                // each; the map removes duplicate ids, and its key order sets the run order.
                ArrayList<ActionItem> actionList = new ArrayList<>();
                Map<Integer, Integer> map = new HashMap<>();
                // load data
                String dayData = WorkoutPrefs.getString(SettingActivity.this, "b");
                try {
                    // Example: the text "actionId": 12, captures " 12"; spaces are removed and 12
                    // is parsed. A capture that is not a number ends the scan, keeping the ids
                    // found before it.
                    String regex = "\"actionId\":(.*?),";

                    Pattern pattern = Pattern.compile(regex);
                    Matcher matcher = pattern.matcher(dayData);
                    while (matcher.find()) {
                        String dataStr = matcher.group(1);
                        if (dataStr != null) {
                            int id = Integer.parseInt(dataStr.replace(" ", ""));
                            map.put(id, id);
                        }
                    }
                } catch (Exception el) {
                    el.printStackTrace();
                }
                for (Integer id : map.keySet()) {
                    ActionItem workoutAction = new ActionItem();
                    workoutAction.actionId = id;
                    workoutAction.count = 20;
                    actionList.add(workoutAction);
                }
                Intent intent = new Intent(SettingActivity.this,
                        LWDoActionActivity.class);
                intent.putExtra(LWDoActionActivity.EXTRA_ACTION_LIST, actionList);
                startActivity(intent);
            }
        });
        ly_ad_switch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SettingActivity.this, DebugAdActivity.class));
            }
        });

        dialog.setCancelable(false);
        dialog.setView(view);
        dialog.show();
    }

    private int reminderIndex = 0;

    /**
     * Builds a Fit client with the sessions and history APIs and their write scopes, and hands it
     * to waitAndDisconnect, whose blocking connect on a worker thread drives these callbacks.
     */
    private void connectGoogleFit() {
        GoogleApiClient.Builder builder = new GoogleApiClient.Builder(this);
        builder.addApi(Fitness.SESSIONS_API);
        builder.addScope(new Scope("https://www.googleapis.com/auth/fitness.activity.write"));
        builder.addApi(Fitness.HISTORY_API);
        builder.addScope(new Scope("https://www.googleapis.com/auth/fitness.body.write"));
        builder.addConnectionCallbacks(new GoogleApiClient.ConnectionCallbacks() {
            @Override
            public void onConnected(Bundle arg0) {
                // Ignores a call when the field no longer holds a connected client. On success it
                // marks Fit as authorized and enabled, disconnects at once, updates the row and
                // starts GoogleFitService.
                if (googleFitClient == null
                        || !googleFitClient.isConnected()) {
                    return;
                }
                SpUtils.putBoolean(SettingActivity.this, "google_fit_authed", true);
                googleFitClient.disconnect();
                SpUtils.putBoolean(SettingActivity.this, "google_fit_option", true);
                updateGoogleFitItem(true);
                hideLoading();
                Toast.makeText(SettingActivity.this.getApplicationContext(),
                        getString(R.string.connect_to_google_fit_successfully),
                        Toast.LENGTH_SHORT).show();
                EventLogger.logEvent(SettingActivity.this, "SettingActivity", "fit", "success");
                Intent intent2 = new Intent(SettingActivity.this, GoogleFitService.class);
                startService(intent2);
            }

            @Override
            public void onConnectionSuspended(int arg0) {

                hideLoading();
            }
        });
        builder.addOnConnectionFailedListener(new GoogleApiClient.OnConnectionFailedListener() {
            @Override
            public void onConnectionFailed(ConnectionResult arg0) {
                // A failure with a resolution launches it under request code 3, which
                // onActivityResult catches to retry; a failure without one logs, toasts and hides
                // the loading dialog.
                if (arg0.hasResolution()) {
                    SpUtils.putBoolean(SettingActivity.this, "google_fit_authed", false);
                    try {
                        arg0.startResolutionForResult(SettingActivity.this, 3);
                    } catch (IntentSender.SendIntentException e) {
                        e.printStackTrace();

                    }

                } else {
                    EventLogger.logEvent(SettingActivity.this, "SettingActivity", "fit", "fail");
                    Toast.makeText(SettingActivity.this.getApplicationContext(),
                            getString(R.string.connect_to_google_fit_failed),
                            Toast.LENGTH_SHORT).show();
                    hideLoading();
                }
            }
        });
        googleFitClient = builder.build();
        waitAndDisconnect(googleFitClient);
    }

    /**
     * When Drive is not authorized, connects with the config API and calls disableFit before
     * clearing the stored flags. With Drive authorized, only the stored flags and the row are
     * cleared, without contacting Fit.
     */
    private void disconnectGoogleFit() {
        try {
            if (!PrefUtils.getBoolean(this, "has_drive_auth", false)) {
                GoogleApiClient.Builder builder = new GoogleApiClient.Builder(this);
                builder.addApi(Fitness.CONFIG_API);
                builder.addConnectionCallbacks(new GoogleApiClient.ConnectionCallbacks() {
                    @Override
                    public void onConnected(Bundle arg0) {
                        try {
                            // disableFit uses the googleFitClient field, which holds this client
                            // because it is assigned from the builder before the connection
                            // starts.
                            Fitness.ConfigApi.disableFit(googleFitClient)
                                    .setResultCallback(new ResultCallback<Status>() {
                                        @Override
                                        public void onResult(Status status) {
                                            hideLoading();
                                            // Both flags and the row are cleared only on success;
                                            // on failure the stored state stays and a failure
                                            // toast shows.
                                            if (status.isSuccess()) {
                                                SpUtils.putBoolean(SettingActivity.this, "google_fit_authed", false);
                                                SpUtils.putBoolean(SettingActivity.this, "google_fit_option", false);
                                                Toast.makeText(getApplicationContext(), getString(R.string.disconnect_to_google_fit_successfully), Toast.LENGTH_SHORT).show();
                                                updateGoogleFitItem(false);
                                            } else {
                                                Toast.makeText(getApplicationContext(), getString(R.string.disconnect_to_google_fit_failed), Toast.LENGTH_SHORT).show();
                                            }
                                            googleFitClient.disconnect();

                                        }
                                    });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onConnectionSuspended(int arg0) {
                        hideLoading();
                    }
                });
                builder.addOnConnectionFailedListener(new GoogleApiClient.OnConnectionFailedListener() {
                    @Override
                    public void onConnectionFailed(ConnectionResult arg0) {
                        // A connection failure with a resolution is still treated as disconnected:
                        // both flags are cleared and the success toast is shown without launching
                        // the resolution.
                        if (arg0 != null && arg0.hasResolution()) {
                            SpUtils.putBoolean(SettingActivity.this, "google_fit_authed", false);
                            SpUtils.putBoolean(SettingActivity.this, "google_fit_option", false);
                            updateGoogleFitItem(false);
                            Toast.makeText(SettingActivity.this.getApplicationContext(),
                                    getString(R.string.disconnect_to_google_fit_successfully),
                                    Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(SettingActivity.this.getApplicationContext(),
                                    getString(R.string.disconnect_to_google_fit_failed),
                                    Toast.LENGTH_SHORT).show();

                            hideLoading();
                        }
                    }
                });
                googleFitClient = builder.build();
                waitAndDisconnect(googleFitClient);
            } else {
                hideLoading();
                SpUtils.putBoolean(SettingActivity.this, "google_fit_authed", false);
                SpUtils.putBoolean(SettingActivity.this, "google_fit_option", false);
                Toast.makeText(getApplicationContext(), getString(R.string.disconnect_to_google_fit_successfully), Toast.LENGTH_SHORT).show();
                updateGoogleFitItem(false);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Blocks a worker thread on connect for up to 60 seconds, then hides the loading dialog on the
     * main thread through postHandler, whether or not the connection succeeded.
     */
    private void waitAndDisconnect(final GoogleApiClient client) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                client
                        .blockingConnect(60, TimeUnit.SECONDS);
                postHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        hideLoading();
                    }
                });
            }
        }).start();
    }

    /**
     * 根据itembId查找itemModel
     *
     * @param itemId
     */
    private SettingItem findItemById(int itemId) {
        // Linear search returning the first row with the given id, or null when none matches.
        SettingItem result = null;
        if (settingItems != null) {
            for (SettingItem item : settingItems) {
                if (item.getId() == itemId) {
                    result = item;
                    break;
                }
            }
        }
        return result;
    }

    /**
     * 更新GoogleFit Item的勾选状态
     *
     * @param isChecked 是否勾选
     */
    private void updateGoogleFitItem(boolean isChecked) {
        // When the Fit row exists, its flag is set and the list rebuilt; the rebuild reads
        // google_fit_option again, so callers store that flag first.
        SettingItem googleFitItem = findItemById(R.string.syn_with_google_fit);
        if (googleFitItem != null) {
            googleFitItem.setChecked(isChecked);
            loadSettingItems();
        }
    }

    /**
     * Passes the sync status to the adapter, rebuilds the rows, and redraws the account dialog
     * with the same status if it is showing; status 1 shows the spinner and 0 returns to idle.
     */
    private void updateSyncStatus(int status) {
        if (settingAdapter != null) {
            settingAdapter.setSyncStatus(status);
            loadSettingItems();
        }
        if (accountDialog != null && accountDialog.isShowing()) {
            showAccountDialog(status);
        }
    }

}
