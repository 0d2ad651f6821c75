/*
 * Shows a full-screen splash animation and then hands over to NewMainActivity. About 500 ms after
 * initView, the start button is clicked from code, which starts the MotionLayout transition. When
 * the transition completes, a further 500 ms delay runs before the main activity is started and
 * the splash finishes.
 */
package com.ml.custom.icon.activity

import android.content.Intent
import android.view.WindowManager
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.lifecycle.lifecycleScope
import com.ml.custom.icon.databinding.ActivitySplashBinding
import com.pelmevex.basewheel.base.BaseViewBindActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SplashActivity : BaseViewBindActivity<ActivitySplashBinding>() {
    override fun initView() {
        super.initView()
        // Hides the status bar for this activity's window only.
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        activityBinding.root.addTransitionListener(object : MotionLayout.TransitionListener {
            override fun onTransitionStarted(
                motionLayout: MotionLayout,
                startId: Int,
                endId: Int
            ) {
            }

            override fun onTransitionChange(
                motionLayout: MotionLayout,
                startId: Int,
                endId: Int,
                progress: Float
            ) {
            }

            // Only this callback does work; the interface requires the other methods, which are
            // left empty.
            override fun onTransitionCompleted(motionLayout: MotionLayout, currentId: Int) {
                // The coroutine is tied to this activity, so it is cancelled if the activity is
                // destroyed during the delay.
                lifecycleScope.launch {
                    delay(500)
                    startActivity(Intent(this@SplashActivity, NewMainActivity::class.java))
                    // Finishing removes the splash from the back stack, so pressing back in
                    // NewMainActivity does not return here.
                    finish()
                }
            }

            override fun onTransitionTrigger(
                motionLayout: MotionLayout,
                triggerId: Int,
                positive: Boolean,
                progress: Float
            ) {
            }
        })
        // Clicking this view starts the splash transition
        activityBinding.root.postDelayed({ activityBinding.startButton.performClick() }, 500)
    }

    override fun getViewBinding(): ActivitySplashBinding {
        return ActivitySplashBinding.inflate(layoutInflater)
    }
}
