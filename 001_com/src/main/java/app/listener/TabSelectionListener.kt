/*
 * Forwards TabLayout selection events to optional lambdas; a callback left null makes its event a
 * no-op.
 */
package app.listener

import com.google.android.material.tabs.TabLayout

class TabSelectionListener : TabLayout.OnTabSelectedListener {
    private var reselectedCallback: ((TabLayout.Tab?) -> Unit)? = null
    private var selectedCallback: ((TabLayout.Tab?) -> Unit)? = null
    private var unselectedCallback: ((TabLayout.Tab?) -> Unit)? = null

    /**
     * Replaces any earlier selected-tab callback, so only the latest one runs when a tab becomes
     * selected.
     */
    fun doOnTabSelected(callback: (TabLayout.Tab?) -> Unit) {
        selectedCallback = callback
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
        reselectedCallback?.invoke(tab)
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        selectedCallback?.invoke(tab)
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        unselectedCallback?.invoke(tab)
    }

}
