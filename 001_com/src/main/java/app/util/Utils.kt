package app.util

import android.app.Activity
import android.content.Context
import android.view.animation.AccelerateDecelerateInterpolator

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment

import com.google.android.material.floatingactionbutton.FloatingActionButton

// ====== 工具类 ======
fun logClassName(TAG: Context, msg: String) {
    // Every branch yields the runtime class name, so the subtype checks give the same result; msg
    // is unused.
    val className: String = when (TAG) {
        is AppCompatActivity -> TAG.javaClass.name
        is Activity -> TAG.javaClass.name
        is Fragment -> TAG.javaClass.name
        else -> TAG.javaClass.name
    }
}
fun logObjectClassName(TAG: Any, msg: String) {
    val className: String = when (TAG) {
        is AppCompatActivity -> TAG.javaClass.name
        is Activity -> TAG.javaClass.name
        is Fragment -> TAG.javaClass.name
        else -> TAG.javaClass.name
    }
}
/**
 * Does nothing with either argument.
 */
fun logMessage(msg: String, TAG: String = "applog") {
}
/**
 * Builds a new notifier and applies the block, so callbacks can be set in one expression.
 */
fun configure(block: ResultNotifier.() -> Unit): ResultNotifier {
    return ResultNotifier().apply(block)
}

fun FloatingActionButton.rotate(angle:Float = 360f){
    // 从固定起点开始动画
    rotation = 0f
    ViewCompat.animate(this)
        .rotation(angle)            // 绝对角度：到这个位置
        .withLayer()
        .setDuration(1000)
        .setInterpolator(AccelerateDecelerateInterpolator()) // 先加速后减速
        .start()
}
