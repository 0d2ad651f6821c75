/*
 * Holds a process-wide set of weak Activity references; unregister removes only the same
 * WeakReference object that was registered, since WeakReference compares by identity.
 */
package app.share

import android.app.Activity
import java.lang.ref.WeakReference

/**
 * 保存 Activity 的 WeakReference
 */
object ActivityRefRegistry {

    private val activityRefs = hashSetOf<WeakReference<Activity>>()

    fun register(ref: WeakReference<Activity>?) { // 向Set中添加WeakReference
        try {
            ref?.let { activityRefs.add(it) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    //取消注册
    fun unregister(ref: WeakReference<Activity>?) { //从Set中删除WeakReference
        activityRefs.remove(ref)
    }

}
