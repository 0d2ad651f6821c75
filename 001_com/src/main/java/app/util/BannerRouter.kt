/*
 * Sends a tap on a banner item to a screen picked by its click_type string: an intent action, a
 * web page or a markdown page, each given the item's click_action. It keeps no state, and any
 * unmatched type does nothing.
 */
package app.util

import android.content.Context
import android.content.Intent

import androidx.fragment.app.FragmentActivity

import com.ml.custom.icon.db.DataItem
import com.pelmevex.basewheel.base.WebActivity
import com.pelmevex.markdown.MarkDownActivity

object BannerRouter {
    fun handleClick(context: Context, bannerItem: DataItem) {
        // An item without a click_action (the feed may leave it out) has nowhere to go.
        val clickAction = bannerItem.click_action ?: return
        // Matching is exact and case-sensitive, and a null or unknown type falls through silently.
        when (bannerItem.click_type) {
            "activity" -> {
                Intent().apply {
                    action = clickAction
                    // Only a FragmentActivity context skips the flag; any other context, such as
                    // an application context, needs a new task to start an activity.
                    if (context !is FragmentActivity) {
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                }.also {
                    context.startActivity(it)
                }
            }
            "url" -> {
                WebActivity.start(context, clickAction)
            }
            "markdown" -> {
                MarkDownActivity.startActivity(context, clickAction)
            }

        }
    }
}
