/*
 * Handles the result of a yearly purchase started by PurchaseClickListener, reaching the activity,
 * its source label and test flags through that listener. A success logs events and hands off to
 * PurchaseHelper, a failure shows a network-error toast and reports the error, and a cancel does
 * nothing.
 */
package com.cylalor.thirtydaylib.activity;

import android.widget.Toast;

import com.cylalor.thirtydaylib.R;

import helpers.PurchaseHelper;
import helpers.ActivityResultCodes;
import helpers.EventTracker;

import billing.PurchaseCallback;

import billingresult.BillingError;

class YearPurchaseCallback implements PurchaseCallback {
        final PurchaseClickListener listener;

        YearPurchaseCallback(PurchaseClickListener listener) {
            this.listener = listener;
        }

        @Override
        public void onSuccess() {
            EventTracker.logEvent(listener.activity, "iap sale1", "success_" + listener.activity.fromString + "_year");
            if (listener.activity.fromNewUser) {
                EventTracker.logEvent(listener.activity, listener.activity.fromString, "iap页_" + listener.activity.genderLabel + "_年购买成功");

                if (listener.activity.isTestGroup1) {
                    EventTracker.logEvent(listener.activity, "iap1_test", "success_实验1_年付");
                } else if (listener.activity.isTestGroup2) {
                    EventTracker.logEvent(listener.activity, "iap1_test", "success_实验2_年付");
                }
            }
            // 1 identifies the yearly plan to PurchaseHelper, whereas the activity's selectedPlan
            // uses 0 for yearly, so the two codes must not be mixed.
            PurchaseHelper.handlePurchaseSuccess(listener.activity, 1, listener.from, ActivityResultCodes.getResultCode(listener.from));
        }

        @Override
        public void onFailure(BillingError error) {
            Toast.makeText(listener.activity, listener.activity.getString(R.string.toast_network_error), Toast.LENGTH_SHORT).show();
            // The network-error toast is shown for every billing failure before the error is
            // passed on with the plan code and from.
            PurchaseHelper.handlePurchaseError(listener.activity, error, 1, listener.from);
        }

        @Override
        public void onCancel() {

        }
    }
