/*
 * Runs a two-step guide shown over a dimmed background. Step one sends the user to the Play Store
 * page for the Google speech engine, and step two sends them to the system text-to-speech
 * settings. A Step value records progress, and each assignment to it is followed by
 * updateFragment. That method maps the step to a reused page fragment, swaps the page in, and for
 * some steps asks TTSGuideHelper to check progress. The helper answers through onStep1Checked and
 * onStep2Checked. Leaving is animated, and finish only runs once the exit slide has ended.
 */
package com.google.android.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.zj.lib.tts.R
import com.zj.lib.tts.utils.TTSGuideHelper
import tts.LaunchCounter
import tts.TtsController
import tts.TtsManager
import tts.notfound.GuidePage
import tts.notfound.Step1CompleteFragment
import tts.notfound.Step1Fragment
import tts.notfound.Step1WaitingFragment
import tts.notfound.Step2CompleteFragment
import tts.notfound.Step2Fragment
import tts.notfound.Step2WaitingPage
import ne.GuideSession
import ne.GuideStepType

class TTSNotFoundActivity : TTSBaseActivity(), TTSGuideHelper.GuideListener {

    companion object

    /**
     * The activity is both the context and the listener. The helper is initialised in
     * onContentReady, told about onResume and released in onDestroy.
     */
    private val guideHelper: TTSGuideHelper by lazy {
        TTSGuideHelper(this, this)
    }

    /**
     * Only a completed check moves the guide forward. A false result leaves the waiting page in
     * place.
     */
    override fun onStep2Checked(isComplete: Boolean) {
        if (isComplete) {
            currentStep = Step.STEP2_COMPLETE
            updateFragment()
        }
    }

    override fun onStep1Checked(isComplete: Boolean) {
        if (isComplete) {
            currentStep = Step.STEP1_COMPLETE
            updateFragment()
        }
    }

    /**
     * Step changes reported by the helper are ignored, because the activity drives its own Step
     * value.
     */
    override fun onStepChanged(currStep: GuideStepType) {
    }

    /**
     * Gates onBackPressed. NONE starts the exit animation, DOING swallows further back presses,
     * and DONE lets finish run.
     */
    enum class ExitAnimState {
        EXIT_ANIM_NONE,
        EXIT_ANIM_DOING,
        EXIT_ANIM_DONE
    }

    private var exitAnimState = ExitAnimState.EXIT_ANIM_NONE
    /**
     * Each page is created once and then reused, so the identity comparison in updateFragment can
     * tell whether the page really changes.
     */
    private val step1Page by lazy {
        Step1Fragment()
    }

    private val step1WaitingPage by lazy {
        Step1WaitingFragment()
    }

    private val step1CompletePage by lazy {
        Step1CompleteFragment()
    }

    private val step2Page by lazy {
        Step2Fragment()
    }

    private val step2WaitingPage by lazy {
        Step2WaitingPage.newInstance()
    }


    private val step2CompletePage by lazy {
        Step2CompleteFragment()
    }


    /**
     * These views are looked up on first use, so they must not be read before the layout is set.
     * The !! throws if an id is missing from the layout.
     */
    private val ly_root by lazy { findViewById<View>(R.id.ly_root)!! }
    private val ly_container by lazy { findViewById<View>(R.id.ly_container)!! }
    private val btn_switch by lazy { findViewById<View>(R.id.btn_switch)!! }
    private val iv_close by lazy { findViewById<View>(R.id.iv_close)!! }

    private var currentStep = Step.STEP1
    /**
     * Starting on step1Page would make the first updateFragment see no change, so that method
     * makes an exception for Step1Fragment.
     */
    private var currentFragment: GuidePage = step1Page

    /**
     * The intent is limited to the Play Store app. The step moves to STEP1_WAITING only after
     * startActivity returns. If no such app exists, the exception is caught and the step stays
     * unchanged.
     */
    fun openPlayStore() {
        val url = "https://play.google.com/store/apps/details?id=com.google.android.tts"
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(url)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.setPackage("com.android.vending")
            startActivity(intent)

            currentStep = Step.STEP1_WAITING
            updateFragment()
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

    fun startStep2() {
        currentStep = Step.STEP2
        updateFragment()
    }

    fun openTtsSettings() {
        TtsController.openTtsSettings(this)
        // The step advances whatever the settings call did.
        currentStep = Step.STEP2_WAITING
        updateFragment()
    }

    fun showTestResultTip() {
        TtsController.getInstance(this).showMessage(getString(R.string.ttslib_test_result_tip))
    }

    override fun onResume() {
        guideHelper.onResume()
        super.onResume()
    }

    override fun onDestroy() {
        guideHelper.release()
        // The helper is released before the manager, and both are released before the superclass
        // teardown.
        TtsManager.getInstance().onDestroy()
        super.onDestroy()
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_tts_not_found
    }

    override fun onContentReady() {
        // The helper is initialised before the first page is shown, so any later startCheck call
        // finds it ready.
        guideHelper.init()

        updateFragment()
        startEnterAnimation()
        bindButtons()
        // Once the guide has already been shown, remember that it was shown again
        if (LaunchCounter.INSTANCE.showCount >= 1) {
            LaunchCounter.INSTANCE.hasShownMultipleTimes = true
        } else {
            // The count only grows while it is below 1. For example, 0 becomes 1 on the first
            // show, and every later show takes the branch above and sets the flag instead.
            LaunchCounter.INSTANCE.showCount = LaunchCounter.INSTANCE.showCount + 1
        }
        if (TtsManager.isActive()) {
            // The manual skip button appears only when TtsManager reports itself active.
            btn_switch.visibility = View.VISIBLE
        } else {
            btn_switch.visibility = View.GONE
        }

        TtsManager.getInstance().logEvent("TTSNotFoundActivity", "show", false)
    }

    private fun bindButtons() {
        btn_switch.setOnClickListener {
            // Each tap moves exactly one step without waiting for the helper's checks.
            advanceStep()
            updateFragment()
        }
        iv_close.setOnClickListener {
            TtsManager.getInstance().logEvent("TTSNotFoundActivity", "click close", false)

            onBackPressed()
        }
    }

    private fun advanceStep() {
        currentStep = when (currentStep) {
            Step.STEP1 -> Step.STEP1_WAITING
            Step.STEP1_WAITING -> Step.STEP1_COMPLETE
            Step.STEP1_COMPLETE -> Step.STEP2
            Step.STEP2 -> Step.STEP2_WAITING
            Step.STEP2_WAITING -> Step.STEP2_COMPLETE
            // The last step maps to itself, so further taps keep showing the final page.
            Step.STEP2_COMPLETE -> Step.STEP2_COMPLETE
        }
    }

    private fun startEnterAnimation() {
        val animator =
            ValueAnimator.ofInt(0, (255 * 0.5f).toInt())
        animator.duration = 300
        animator.addUpdateListener {
            try {
                val alpha = it.animatedValue as Int
                val color = Color.argb(alpha, 0, 0, 0)
                ly_root.setBackgroundColor(color)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        animator.start()

        // Setting y to the screen height pushes the container off the bottom. Animating
        // translationY back to 0 then slides it up into its laid-out position.
        ly_container.y = resources.displayMetrics.heightPixels.toFloat()
        ly_container.visibility = View.VISIBLE
        ly_container.animate().translationY(0f).setDuration(300).start()
    }

    private fun startExitAnimation() {
        // The state is marked DOING first, so back presses during the slide do nothing.
        exitAnimState = ExitAnimState.EXIT_ANIM_DOING
        val animator =
            ValueAnimator.ofInt((255 * 0.5f).toInt(), 0)
        animator.duration = 300
        animator.addUpdateListener {
            try {
                val alpha = it.animatedValue as Int
                val color = Color.argb(alpha, 0, 0, 0)
                ly_root.setBackgroundColor(color)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        animator.start()

        ly_container.animate()
            .translationY(resources.displayMetrics.heightPixels.toFloat())
            .setDuration(300)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    try {
                        exitAnimState = ExitAnimState.EXIT_ANIM_DONE
                        // With the state now DONE, this call reaches finish instead of restarting
                        // the animation.
                        onBackPressed()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }).start()
    }

    override fun onBackPressed() {
        if (exitAnimState == ExitAnimState.EXIT_ANIM_DONE) {
            finish()
        } else if (exitAnimState == ExitAnimState.EXIT_ANIM_NONE) {
            startExitAnimation()
        }
    }

    private fun showCurrentFragment() {
        try {
            // The first page appears without sliding. Every later page uses the slide animations.
            if (currentStep == Step.STEP1) {
                supportFragmentManager.beginTransaction()
                    .replace(R.id.ly_fragment, currentFragment)
                    .commit()
                return
            }
            supportFragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.slide_right_in, R.anim.slide_left_out, R.anim.slide_left_in, R.anim.slide_right_out)
                .replace(R.id.ly_fragment, currentFragment)
                .commit()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    enum class Step {
        STEP1,
        STEP1_WAITING,
        STEP1_COMPLETE,
        STEP2,
        STEP2_WAITING,
        STEP2_COMPLETE
    }

    private fun updateFragment() {
        val newFragment = when (currentStep) {
            Step.STEP1 -> step1Page
            Step.STEP1_WAITING -> step1WaitingPage
            Step.STEP1_COMPLETE -> step1CompletePage
            Step.STEP2 -> step2Page
            Step.STEP2_WAITING -> step2WaitingPage
            Step.STEP2_COMPLETE -> step2CompletePage
        }
        // The Step1Fragment clause forces the first call to show the page even though it equals
        // newFragment. After that, a replace only happens when the page actually changes. For
        // example, STEP1 with step1Page current still replaces, while a repeated STEP2_COMPLETE
        // does nothing.
        if (currentFragment is Step1Fragment || currentFragment != newFragment) {
            currentFragment = newFragment
            showCurrentFragment()
            when (currentStep) {
                Step.STEP1_WAITING -> {
                    // Checking starts right away on the step-one waiting page.
                    guideHelper.startCheck()
                }
                Step.STEP2 -> {
                    // On step two the check starts 500 ms later on the main thread. Any exception
                    // it throws is printed, not rethrown.
                    Handler(Looper.getMainLooper()).postDelayed({
                        try {
                            guideHelper.startCheck()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }, 500)
                }
                else -> {
                }
            }
        }
    }

    override fun finish() {
        super.finish()
        // The session end runs after every finish, including the one reached from the exit
        // animation.
        GuideSession.end(this)
    }
}
