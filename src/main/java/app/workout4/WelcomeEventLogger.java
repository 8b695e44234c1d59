/*
 * Turns an onboarding step and the user's answer into a logged event. trackEvent maps the step
 * number to a decoded label by comparing it with status values read from WelcomeActivityB's
 * companion, and maps the answer the same way. Only when both are recognised does it pass the
 * event name and the combined label to CodeLabels.logAndNotify. Unrecognised steps or answers are
 * dropped without any message.
 */
package app.workout4;

import android.content.Context;

import app.workout2.CodeLabels;

import im.StringDecoder;

import loseweight.weightloss.workout.fitness.activity.WelcomeActivityB;

import kotlin.jvm.internal.Intrinsics;

public final class WelcomeEventLogger {
    /**
     * Single shared instance; the class keeps no fields beyond it.
     */
    public static final WelcomeEventLogger INSTANCE = new WelcomeEventLogger();

    private WelcomeEventLogger() {
    }

    /**
     * Both context and event must be non-null; the Kotlin checks throw otherwise, before anything
     * is logged.
     */
    public final void trackEvent(Context context, String event, int step, int stepAnswer) {
        Intrinsics.checkNotNullParameter(context, "");
        Intrinsics.checkNotNullParameter(event, "");
        int TWO = WelcomeActivityB.companion.getStatusTwo();
        // A boxed zero marks "no match". A decoded label is a String and never equals an Integer,
        // so areEqual can tell a match from the marker.
        Integer none = 0;

        Object step1String;
        // Checks run from top to bottom, so if two status getters return the same number, the
        // earlier branch's label wins.
        if (step == TWO) {
            step1String = StringDecoder.decode("", "");
        } else if (step == WelcomeActivityB.companion.getStatusSeventeen()) {
            step1String = StringDecoder.decode("", "");
        } else if (step == WelcomeActivityB.companion.getStatusOne()) {
            step1String = StringDecoder.decode("", "");
        } else if (step == WelcomeActivityB.companion.getStatusEight()) {
            step1String = StringDecoder.decode("", "");
        } else if (step == WelcomeActivityB.companion.getStatusNine()) {
            step1String = StringDecoder.decode("", "");
        } else if (step == WelcomeActivityB.companion.getStatusTen()) {
            step1String = StringDecoder.decode("", "");
        } else if (step == WelcomeActivityB.companion.getStatusEleven()) {
            step1String = StringDecoder.decode("", "");
        } else if (step == WelcomeActivityB.companion.getStatusTwelve()) {
            step1String = StringDecoder.decode("", "");
        } else if (step == WelcomeActivityB.companion.getStatusThirteen()) {
            step1String = StringDecoder.decode("", "");
        } else if (step == WelcomeActivityB.companion.getStatusFifteen()) {
            step1String = StringDecoder.decode("", "");
        } else if (step == WelcomeActivityB.companion.getStatusSix()) {
            step1String = StringDecoder.decode("", "");
        } else if (step == WelcomeActivityB.companion.getStatusSeven()) {
            step1String = StringDecoder.decode("", "");
        } else if (step == WelcomeActivityB.companion.getStatusTwentyTwo()) {
            step1String = StringDecoder.decode("", "");
        } else if (step == WelcomeActivityB.companion.getStatusTwentyThree()) {
            step1String = StringDecoder.decode("", "");
        } else if (step == WelcomeActivityB.companion.getStatusNineteen()) {
            step1String = StringDecoder.decode("", "");
        } else if (step == WelcomeActivityB.companion.getStatusTwenty()) {
            step1String = StringDecoder.decode("", "");
        } else if (step == WelcomeActivityB.companion.getStatusFour()) {
            step1String = StringDecoder.decode("", "");
        } else if (step == WelcomeActivityB.companion.getStatusFive()) {
            step1String = StringDecoder.decode("", "");
        } else if (step == WelcomeActivityB.companion.getStatusTwentyOne()) {
            step1String = StringDecoder.decode("", "");
        } else if (step == WelcomeActivityB.companion.getStatusTwentyFour()) {
            step1String = StringDecoder.decode("", "");
        } else if (step == WelcomeActivityB.companion.getStatusTwentyFive()) {
            step1String = StringDecoder.decode("", "");
        } else if (step == WelcomeActivityB.companion.getStatusTwentySeven()) {
            step1String = StringDecoder.decode("", "");
        } else if (step == WelcomeActivityB.companion.getStatusFourteen()) {
            step1String = StringDecoder.decode("", "");
        } else if (step == WelcomeActivityB.companion.getStatusTwentyEight()) {
            step1String = StringDecoder.decode("", "");
        } else {
            step1String = none;
        }
        Object answerString;
        // Answer codes are matched the same way against four statuses: zero, minus one and the two
        // "A" variants.
        if (stepAnswer == WelcomeActivityB.companion.getStatusZero()) {
            answerString = StringDecoder.decode("", "");
        } else if (stepAnswer == WelcomeActivityB.companion.getStatusMinusOne()) {
            answerString = StringDecoder.decode("", "");
        } else if (stepAnswer == WelcomeActivityB.companion.getStatusOneA()) {
            answerString = StringDecoder.decode("", "");
        } else if (stepAnswer == WelcomeActivityB.companion.getStatusTwoA()) {
            answerString = StringDecoder.decode("", "");
        } else {
            answerString = none;
        }
        // Both lookups must succeed; if either marker is still in place, nothing is logged.
        if (!Intrinsics.areEqual(step1String, none) &&
                !Intrinsics.areEqual(answerString, none)) {
            // The detail text puts the answer label first and the step label second, with nothing
            // between them.
            CodeLabels.logAndNotify(context, "" + event, answerString + "" + step1String);
        }
    }
}
