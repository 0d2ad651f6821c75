/*
 * Lists the installed icon packs once in onCreate and builds one pager page and one tab per pack
 * from the same list, so a tab index and a page position name the same pack. The tab listener and
 * the page callback each move the other, which keeps the two in step whichever one the user
 * touches. A pack's fragment delivers the chosen icon through the view model rather than through
 * an activity result.
 */
package com.ml.custom.icon.activity

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.agreement.IconPackManager
import app.listener.createTabListener
import app.listener.createViewPagerCallback
import com.ml.custom.icon.databinding.ActivityIconPackageBinding
import com.ml.custom.icon.fragment.IconPackageFragment
import com.ml.custom.icon.viewmodel.IconPackViewModel
import eventbus.poster.LiveEventPoster

/**
 * A tab for each installed icon pack, showing its icons; the icon tapped is posted under
 * CHANGE_ICON_FROM_ICON_PACK and the screen closes.
 */
class IconPackageActivity : AppCompatActivity() {
    private val viewModel: IconPackViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityIconPackageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // setContext must come before loadIconPacks. The order of the returned map's values fixes
        // both the page order and the tab order. With no packs, the pager and the tab strip stay
        // empty.
        val iconPacks = IconPackManager().apply { setContext(this@IconPackageActivity) }
            .loadIconPacks(false).values.toList()
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = iconPacks.size

            override fun createFragment(position: Int): Fragment = IconPackageFragment.newInstance(iconPacks[position])
        }
        iconPacks.forEach { binding.tabLayout.addTab(binding.tabLayout.newTab().setText(it.label)) }
        binding.tabLayout.addOnTabSelectedListener(createTabListener {
            doOnTabSelected { binding.viewPager.currentItem = it!!.position }
        })
        binding.viewPager.registerOnPageChangeCallback(createViewPagerCallback {
            setOnPageSelected { binding.tabLayout.selectTab(binding.tabLayout.getTabAt(it)) }
        })
        // Each drawable emitted is reposted under CHANGE_ICON_FROM_ICON_PACK for the screen that
        // opened this one, and then the activity finishes.
        viewModel.drawable.observe(this) {
            LiveEventPoster.post(LiveEventPoster.CHANGE_ICON_FROM_ICON_PACK, it)
            finish()
        }
    }
}
