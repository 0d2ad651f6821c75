/*
 * Builds an introduction screen with a banner carousel, a single guide image and a two-column list
 * of user-work items, all filled from one remote fetch. initView runs setupViewPager and
 * initRecyclerView, which assign mViewPager and mAdapter. initData then launches a coroutine that
 * fetches the content and writes it into both, so those two fields must already be set when the
 * result arrives. A failed fetch shows a toast and leaves every view as it was laid out. Taps on
 * the guide image and on list previews go to BannerRouter.handleClick with the tapped DataItem.
 */
package com.ml.custom.icon.fragment.nav

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.ml.custom.icon.R
import com.ml.custom.icon.adapter.BannerAdapter
import com.ml.custom.icon.adapter.BannerViewHolder
import com.ml.custom.icon.databinding.FragmentIntroduceBinding
import com.ml.custom.icon.databinding.ItemContributeBinding
import com.ml.custom.icon.db.DataItem
import com.pelmevex.basewheel.adapter.BaseRVAdapterWithDiff
import com.pelmevex.basewheel.adapter.ViewHolder
import com.pelmevex.basewheel.base.BaseViewBindFragment
import com.zhpan.bannerview.BannerViewPager
import com.zhpan.bannerview.transform.ScaleInTransformer
import app.data.remote.IntroduceRepository
import app.share.GlideImageLoader
import app.util.BannerRouter
import app.util.ImageSaver
import com.pelmevex.markdown.Log
import kotlinx.coroutines.launch

class IntroduceFragment : BaseViewBindFragment<FragmentIntroduceBinding>() {

    companion object {
        @JvmStatic
        fun newInstance() = IntroduceFragment().apply {
            arguments = Bundle().apply {
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(false)
    }

    /**
     * Assigned in setupViewPager; as lateinit, reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mViewPager: BannerViewPager<DataItem, BannerViewHolder>

    /**
     * Diffs against DataItem.DIFF_CALLBACK, so initData only has to hand it a new list through
     * submitList.
     */
    lateinit var mAdapter: BaseRVAdapterWithDiff<DataItem, ItemContributeBinding>

    private fun initRecyclerView() {
        mAdapter = object : BaseRVAdapterWithDiff<DataItem, ItemContributeBinding>(DataItem.DIFF_CALLBACK) {
            override fun createBinding(parent: ViewGroup, viewType: Int): ItemContributeBinding {
                return ItemContributeBinding.inflate(layoutInflater, parent, false)
            }

            // Fills each cell with the item's label and its img_url preview.
            override fun bind(
                holder: ViewHolder<ItemContributeBinding>,
                data: DataItem,
                position: Int
            ) {
                super.bind(holder, data, position)
                holder.viewBinding.tvTitle.text = data.label
                ImageSaver.loadInto(holder.viewBinding.ivPreview, data.img_url)
            }

            // Hooks the preview tap for the same item; requireContext throws if the fragment is
            // detached when the tap is handled.
            override fun onBindItem(
                holder: ViewHolder<ItemContributeBinding>,
                data: DataItem,
                position: Int
            ) {
                super.onBindItem(holder, data, position)
                holder.viewBinding.ivPreview.setOnClickListener {
                    BannerRouter.handleClick(requireContext(), data)
                }
            }
        }
        fragmentBinding.recyclerView.apply {
            adapter = mAdapter
            addItemDecoration(object : RecyclerView.ItemDecoration() {

                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    super.getItemOffsets(outRect, view, parent, state)
                    // An even adapter position (the left column) gets the wide outer margin on the
                    // left and the narrow inner gap on the right, odd the reverse, so a two-column
                    // grid shows equal outer edges however it is scrolled.
                    if (parent.getChildAdapterPosition(view) % 2 == 0) {
                        // getDimension returns float pixels and toInt truncates, so for example
                        // 12.75px becomes 12.
                        outRect.left =
                            resources.getDimension(R.dimen.space).toInt()
                        outRect.right =
                            resources.getDimension(R.dimen.space_small).toInt()
                        outRect.top = resources.getDimension(R.dimen.space_small).toInt()
                        outRect.bottom = resources.getDimension(R.dimen.space_small).toInt()
                    } else {
                        outRect.left = resources.getDimension(R.dimen.space_small).toInt()
                        outRect.right =
                            resources.getDimension(R.dimen.space).toInt()
                        outRect.top = resources.getDimension(R.dimen.space_small).toInt()
                        outRect.bottom = resources.getDimension(R.dimen.space_small).toInt()
                    }
                }
            })
        }
    }

    private fun setupViewPager() {
        // The cast fixes the item type to DataItem so that refreshData in initData accepts the
        // fetched banner list.
        mViewPager = fragmentBinding.bannerView as BannerViewPager<DataItem, BannerViewHolder>
        mViewPager.apply {
            setAdapter(BannerAdapter())
            setAutoPlay(true)
            // Ties the banner to this fragment's lifecycle.
            setLifecycleRegistry(lifecycle)
            setPageStyle(8)
            // The same space dimension is used for both the page margin and the corner radius.
            setPageMargin(resources.getDimension(R.dimen.space).toInt())
            setRoundCorner(resources.getDimension(R.dimen.space).toInt())
            addPageTransformer(ScaleInTransformer(0.8f))
            setIndicatorStyle(0)
            setIndicatorSliderGap(resources.getDimensionPixelOffset(R.dimen.dp_4))
            setIndicatorMargin(
                0, 0, 0,
                resources.getDimensionPixelOffset(R.dimen.space)
            )
            setIndicatorSlideMode(3)
            setIndicatorGravity(0)
            setIndicatorSliderRadius(
                resources.getDimension(R.dimen.indicator_radius).toInt(),
                resources.getDimension(R.dimen.indicator_radius).toInt()
            )
            setIndicatorSliderColor(
                ContextCompat.getColor(requireContext(), R.color.white),
                ContextCompat.getColor(requireContext(), R.color.colorAccent)
            )
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    Log.d("position:$position")
                }
            })
            // create() comes after every setter so that the settings above are in place when the
            // pager is built.
            create()
        }
    }

    override fun getViewBinding(): FragmentIntroduceBinding {
        return FragmentIntroduceBinding.inflate(layoutInflater)
    }

    override fun initData() {
        super.initData()
        // Runs in the coroutine scope the base fragment supplies, so the view updates below happen
        // after the fetch returns.
        launch {
            val result = try {
                IntroduceRepository.fetchIntroduce()
            } catch (e: Throwable) {
                // Any Throwable is caught; when it has no message, toString on the null message
                // shows the text "null".
                showToast(e.message.toString())
                return@launch
            }
            // The scroll duration is applied even when the banner is about to be hidden.
            mViewPager.setScrollDuration(result.data.banner.scroll_duration)
            if (result.data.banner.show) {
                mViewPager.visibility = View.VISIBLE
                mViewPager.refreshData(result.data.banner.data)
            } else {
                mViewPager.visibility = View.GONE
            }

            if (result.data.guider.show) {
                fragmentBinding.guider.visibility = View.VISIBLE
                val guideUrl = result.data.guider.data.img_url
                GlideImageLoader.load(guideUrl, fragmentBinding.guider)
                fragmentBinding.guider.setOnClickListener {
                    // The click handler captures the guide's DataItem from this result, so a later
                    // fetch that runs initData again replaces it.
                    BannerRouter.handleClick(requireContext(), result.data.guider.data)
                }
            } else {
                fragmentBinding.guider.visibility = View.GONE
            }

            // When userWork is null, the adapter keeps whatever list it already had.
            if (result.data.userWork != null) {
                mAdapter.submitList(result.data.userWork?.data)
            }
        }

    }

    override fun initView() {
        super.initView()
        (requireActivity() as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setupViewPager()
        initRecyclerView()
    }
}
