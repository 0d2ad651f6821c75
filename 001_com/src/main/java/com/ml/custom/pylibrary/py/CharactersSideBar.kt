package com.ml.custom.pylibrary.py

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

/**
 * A vertical index bar of the letters A–Z and '#', each taking an equal share of the height. The
 * highlighted letter is set with setPosition; touching the bar reports the letter under the finger
 * and shows it in the text dialog until the finger is lifted.
 */
class CharactersSideBar(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    View(context, attrs, defStyleAttr) {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * 27 entries: indices 0–25 are A–Z and 26 is '#'.
     */
    private val letters = ('A'..'Z').map { it.toString() } + "#"

    /**
     * Index of the highlighted letter in letters, -1 for none.
     */
    private var selectedIndex = -1
    private var textDialog: TextView? = null
    /**
     * A no-op by default, so touches before a listener is set need no null check.
     */
    private var listener: (Int, String) -> Unit = { _, _ -> }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        // 12sp, so it scales with the user's font size setting.
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12f, resources.displayMetrics)
    }

    /**
     * Highlights the given letter; a lower-case letter counts as its upper case and anything that is
     * not A–Z as '#', the group the app list puts it in.
     */
    fun setPosition(letter: String) {
        val index = letters.indexOf(letter.uppercase())
        // For example, "b" gives 1 and "中" gives 26 ('#').
        setPosition(if (index >= 0) index else letters.lastIndex)
    }

    fun setPosition(position: Int) {
        // Not range-checked: an index outside 0..26 leaves no letter highlighted.
        selectedIndex = position
        invalidate()
    }

    /**
     * The view that shows the touched letter while the bar is touched; it is hidden otherwise.
     */
    fun setTextDialog(textDialog: TextView) {
        this.textDialog = textDialog
        textDialog.visibility = INVISIBLE
    }

    fun setOnTouchingLetterChangedListener(listener: (Int, String) -> Unit) {
        this.listener = listener
    }

    /**
     * wrap_content gives the width of two letters plus the padding.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The height is not taken from the content: the parent's measure spec decides it.
        val width = paddingLeft + paddingRight + (paint.measureText("W") * 2).toInt()
        setMeasuredDimension(
            resolveSize(width, widthMeasureSpec),
            getDefaultSize(suggestedMinimumHeight, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // For example, a height of 540px gives 20px per letter.
        val itemHeight = height.toFloat() / letters.size
        // Offset from a row's centre to the baseline that centres the text vertically.
        val baseline = -(paint.ascent() + paint.descent()) / 2
        letters.forEachIndexed { i, letter ->
            paint.color = if (i == selectedIndex) Color.parseColor("#3F51B5") else Color.GRAY
            paint.isFakeBoldText = i == selectedIndex
            // x is the centre of the bar because the paint's textAlign is CENTER.
            canvas.drawText(letter, width / 2f, itemHeight * i + itemHeight / 2 + baseline, paint)
        }
    }

    /**
     * Reports on ACTION_DOWN and whenever the finger moves onto another letter; a finger above or
     * below the bar counts as the first or last letter.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                // For example, with a height of 540, y = 105 gives 105 / 540 * 27 = 5.25,
                // truncated to 5, which is 'F'.
                val index = (event.y / height * letters.size).toInt().coerceIn(0, letters.lastIndex)
                // ACTION_DOWN always reports, even on the letter that is already selected, so the
                // dialog reappears; moves report only on a change of letter.
                if (index != selectedIndex || event.action == MotionEvent.ACTION_DOWN) {
                    setPosition(index)
                    textDialog?.text = letters[index]
                    textDialog?.visibility = VISIBLE
                    listener(index, letters[index])
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> textDialog?.visibility = INVISIBLE
        }
        // Consumes every event; returning true on ACTION_DOWN is what keeps the later MOVE and UP
        // events coming.
        return true
    }
}
