/*
 * Fills list-item views from icon and workspace records. Each full bind method sets every view
 * from the record, while each Diff method touches only the views whose field in the diff is
 * non-null, so a partial update leaves the other views as they were. Images go through
 * ImageSaver.loadInto with the record's path and a drawable resource id chosen per view. Whenever
 * the count badge is set it is made visible, and only its selected state follows whether the count
 * is zero.
 */
package app.ui.binding

import android.view.View
import app.util.ImageSaver
import com.ml.custom.icon.R
import com.ml.custom.icon.databinding.ItemIconInfoBinding
import com.ml.custom.icon.databinding.ItemWorkInfoDisplayBinding
import com.ml.custom.icon.databinding.ItemWorkInfoEditBinding
import com.ml.custom.icon.db.IconInfo
import com.ml.custom.icon.db.IconInfoDiff
import com.ml.custom.icon.db.WorkSpaceInfo
import com.ml.custom.icon.db.WorkSpaceInfoDiff
import com.ml.custom.icon.db.formatString

object IconBinder {

    @JvmStatic
    fun bindIconInfo(binding: ItemIconInfoBinding, iconInfo: IconInfo) {
        binding.ivIcon.also { ImageSaver.loadInto(it, iconInfo.iconPath, R.drawable.ic_loading) }
        binding.tvName.setText(iconInfo.appName)
        // Shows the component count and marks it selected when the list is non-empty: 3 names give
        // "3" selected, and 0 names give "0" unselected but still visible. bindIconInfoDiff
        // repeats this rule.
        binding.tvAdapterNum.also {
            val num = iconInfo.adapterComponentNames.size.toString()
            it.setText(num)
            if (iconInfo.adapterComponentNames.isNotEmpty()) {
                it.setVisibility(View.VISIBLE)
                it.setSelected(true)
            } else {
                it.setSelected(false)
                it.setVisibility(View.VISIBLE)
            }
        }

    }

    @JvmStatic
    fun bindIconInfoDiff(binding: ItemIconInfoBinding, iconInfoDiff: IconInfoDiff) {
        iconInfoDiff.iconPath?.apply {
            ImageSaver.loadInto(binding.ivIcon, this, R.drawable.ic_loading)
        }
        iconInfoDiff.appName?.apply {
            binding.tvName.setText(this)
        }
        // A size of 0 is non-null, so it still updates the badge to "0" and clears selected; only
        // a null size leaves the badge untouched.
        iconInfoDiff.adapterComponentNamesSize?.apply {
            val num = this
            binding.tvAdapterNum.also {
                it.setText(num.toString())
                if (num != 0) {
                    it.setVisibility(View.VISIBLE)
                    it.setSelected(true)
                } else {
                    it.setSelected(false)
                    it.setVisibility(View.VISIBLE)
                }
            }
        }
    }

    @JvmStatic
    fun bindWorkInfoDisplay(binding: ItemWorkInfoDisplayBinding, workSpaceInfo: WorkSpaceInfo) {
        binding.ivIcon.also {
            ImageSaver.loadInto(it, workSpaceInfo.versionInfo.icon, R.drawable.ic_settings)
        }
        binding.tvName.also { it.setText(workSpaceInfo.title) }
        binding.tvIconNum.also { it.setText(workSpaceInfo.iconList.size.toString()) }
        binding.tvDesc.also { it.setText(workSpaceInfo.desc) }
    }

    @JvmStatic
    fun bindWorkInfoDisplayDiff(binding: ItemWorkInfoDisplayBinding, workSpaceInfoDiff: WorkSpaceInfoDiff) {
        workSpaceInfoDiff.icon?.apply {
            ImageSaver.loadInto(binding.ivIcon, this, R.drawable.ic_settings)
        }
        workSpaceInfoDiff.title?.apply {
            binding.tvName.setText(this)
        }
        // The icon count arrives as a number and is shown as its string form, matching
        // iconList.size in bindWorkInfoDisplay.
        workSpaceInfoDiff.iconSize?.apply {
            binding.tvIconNum.setText(this.toString())
        }
        workSpaceInfoDiff.desc?.apply {
            binding.tvDesc.setText(this)
        }
    }

    @JvmStatic
    fun bindWorkInfoEdit(binding: ItemWorkInfoEditBinding, workSpaceInfo: WorkSpaceInfo) {
        binding.tvTitle.setText(workSpaceInfo.title)
        binding.tvDesc.setText(workSpaceInfo.desc)
        binding.tvPkg.setText(workSpaceInfo.versionInfo.pkg)
        binding.ivLaunch.also { ImageSaver.loadInto(it, workSpaceInfo.versionInfo.icon, R.drawable.app_icon) }
        // The creation time is shown through the formatString extension, and the numeric version
        // below is turned into its string form.
        binding.tvCreateTime.setText(workSpaceInfo.createTime.formatString())
        binding.tvAppTitle.setText(workSpaceInfo.versionInfo.name)
        binding.tvIconNum.setText(workSpaceInfo.iconList.size.toString())
        binding.tvPkgVersion.setText(workSpaceInfo.versionInfo.version.toString())
    }
}
