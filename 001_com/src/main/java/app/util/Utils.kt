/*
 * Top-level helpers. configure creates a ResultNotifier and runs a setup block on it, and
 * animateRotation spins a FloatingActionButton to a given angle.
 */
package app.util

import android.app.Activity
import android.content.Context
import android.view.animation.AccelerateDecelerateInterpolator

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment

import com.google.android.material.floatingactionbutton.FloatingActionButton

// ====== 工具类 ======
fun Context.logClassName(msg: String) {
    // Every branch yields the runtime class's full name.
    val className: String = when (this) {
        is AppCompatActivity -> javaClass.name
        is Activity -> javaClass.name
        is Fragment -> javaClass.name
        else -> javaClass.name
    }
}
fun Any.logObjectClassName(msg: String) {
    val className: String = when (this) {
        is AppCompatActivity -> javaClass.name
        is Activity -> javaClass.name
        is Fragment -> javaClass.name
        else -> javaClass.name
    }
}
fun logMessage(msg: String, TAG: String = "applog") {
}
/**
 * The block runs with the new notifier as receiver, so its setters can be called bare, and the
 * configured instance is returned.
 */
fun configure(block: ResultNotifier.() -> Unit): ResultNotifier {
    return ResultNotifier().apply(block)
}

/**
 * Resetting to 0 first makes each call turn the full angle: with 360, a second call spins again
 * instead of staying at 360.
 */
fun FloatingActionButton.animateRotation(angle:Float = 360f){
    // 从固定起点开始动画
    rotation = 0f
    // withLayer draws the button on a hardware layer for the one-second spin.
    ViewCompat.animate(this)
        .rotation(angle)            // 绝对角度：到这个位置
        .withLayer()
        .setDuration(1000)
        .setInterpolator(AccelerateDecelerateInterpolator()) // 先加速后减速
        .start()
}
