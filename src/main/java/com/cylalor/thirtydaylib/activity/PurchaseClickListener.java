/*
 * Starts a subscription purchase when continue is tapped, but only after two checks pass: a
 * network connection and PurchaseHelper.isEnabled. The activity's selectedPlan picks the yearly
 * product (0) or the monthly one, and events are logged for both. The listener passes itself to
 * the matching callback, which reaches the activity and from through it.
 */
package com.cylalor.thirtydaylib.activity;

import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import logging.AnalyticsLogger;

import com.cylalor.thirtydaylib.R;
import com.cylalor.thirtydaylib.views.ThemedAlertDialog;

import helpers.PurchaseHelper;
import helpers.EventTracker;

import billing.BillingManager;

import network.NetworkUtils;

class PurchaseClickListener implements View.OnClickListener {
        final GoProActivity activity;
        final int from;

        PurchaseClickListener(GoProActivity activity, int from) {
            this.activity = activity;
            this.from = from;
        }

        @Override
        public void onClick(View view) {

            // When offline it shows only a toast: nothing is logged and no purchase is attempted.
            if (!NetworkUtils.isConnected(activity)) {
                Toast.makeText(activity, activity.getString(R.string.toast_network_error), Toast.LENGTH_SHORT).show();
                return;
            }

            // When purchases are disabled, a dialog with a single OK button explains this and the
            // tap ends here.
            if (!PurchaseHelper.isEnabled) {
                AlertDialog.Builder warningDialog = new ThemedAlertDialog.Builder(activity);
                warningDialog.setMessage(activity.getString(R.string.screenshot_unable_paid_features));
                warningDialog.setPositiveButton(activity.getString(R.string.td_OK), null);
                warningDialog.show();
                return;
            }

            // For the yearly plan, isPremium picks between the premium and the standard yearly
            // product id, so the price shown in setupViews and the product bought follow the same
            // flag.
            if (activity.selectedPlan == 0) {
                EventTracker.logEvent(activity, "iap sale1", "try click_" + activity.fromString + "_year");

                if (activity.fromNewUser) {
                    EventTracker.logEvent(activity, activity.fromString, "iap页_" + activity.genderLabel + "_continue_年");

                    if (activity.isTestGroup1) {
                        EventTracker.logEvent(activity, "iap1_test", "try click_实验1_年付");
                    } else if (activity.isTestGroup2) {
                        EventTracker.logEvent(activity, "iap1_test", "try click_实验2_年付");
                    }
                }

                AnalyticsLogger.log("makePurchase year");
                BillingManager.getInstance().purchase(activity, activity.isPremium ? "premium.yearly" :
                        "loseweight.weightloss.workout.fitness.iap.yearly.7days", new YearPurchaseCallback(this));
            } else {
                EventTracker.logEvent(activity, "iap sale1", "try click_" + activity.fromString + "_month");
                if (activity.fromNewUser) {
                    EventTracker.logEvent(activity, activity.fromString, "iap页_" + activity.genderLabel + "_continue_月");

                    if (activity.isTestGroup1) {
                        EventTracker.logEvent(activity, "iap1_test", "try click_实验1_月付");
                    } else if (activity.isTestGroup2) {
                        EventTracker.logEvent(activity, "iap1_test", "try click_实验2_月付");
                    }
                }
                AnalyticsLogger.log("makePurchase month");
                // Any nonzero selectedPlan lands here, and there is a single monthly product id.
                BillingManager.getInstance().purchase(activity, "loseweight.weightloss.workout.fitness.iap.monthly.7days", new MonthPurchaseCallback(this));
            }
        }
    }
