/*
 * Groups the mutable display options of a dialog with their defaults. As a data class, it lets
 * copy() produce a changed variant, and its equals and hashCode cover every constructor property.
 */
package easydialog.config

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.annotation.StyleRes

/**
 * DEFAULT_DIMAMOUNT is a constructor parameter, so a caller can pass it to change the value
 * dimAmount falls back on when dimAmount itself is omitted.
 */
data class EasyDialogConfig(

    /**
     * 是否允许点击外部取消关闭
     */
    var isCancelableOutside: Boolean = true,

    /**
     * 设置 Tag
     */
    var TAG: String = "EasyDialogConfig",

    /**
     * 背景变暗的默认参数
     */
    private val DEFAULT_DIMAMOUNT: Float = 0.2f,
    var dimAmount: Float = DEFAULT_DIMAMOUNT,

    /**
     * 对话框入场动画，默认无动画
     */
    @StyleRes
    var dialogAnimationRes: Int = 0,

    /**
     * 对话框的位置属性，默认居中
     */
    var gravity: Int = Gravity.CENTER,

    /**
     * 默认宽度
     */
    var width: Int = ViewGroup.LayoutParams.WRAP_CONTENT,

    /**
     * 默认高度
     */
    var height: Int = ViewGroup.LayoutParams.WRAP_CONTENT,

    /**
     * 宽度百分比，默认 0.8
     */
    var percentWidth: Float = 0.8f,

    /**
     * 高度百分比，默认 0.5
     */
    var percentHeight: Float = 0.5f,

    /**
     * 显示的 XML 布局
     */
    @LayoutRes
    var layoutResId: Int = 0,

    /**
     * 显示的 View
     */
    var customDialogView: View? = null
)
