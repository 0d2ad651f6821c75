/*
 * Swaps the rounded cradle of BottomAppBarTopEdgeTreatment for straight lines, scaled by
 * interpolation as the button shows or hides.
 */
package common.icon.kit.app

import com.google.android.material.bottomappbar.BottomAppBarTopEdgeTreatment
import com.google.android.material.shape.ShapePath

/**
 * A bottom app bar top edge whose cradle is cut straight, as a V, for a cut-corner button.
 */
class CutCornerCradleTreatment(
    private val fabMargin: Float,
    roundedCornerRadius: Float,
    private val cradleVerticalOffset: Float
) : BottomAppBarTopEdgeTreatment(fabMargin, roundedCornerRadius, cradleVerticalOffset) {

    override fun getEdgePath(length: Float, center: Float, interpolation: Float, shapePath: ShapePath) {
        if (fabDiameter == 0f) {
            shapePath.lineTo(length, 0f)
            return
        }
        val middle = center + horizontalOffset
        val halfWidth = (fabDiameter / 2f + fabMargin) * interpolation
        // With fabDiameter 56, fabMargin 8 and interpolation 1, halfWidth is 36. A
        // cradleVerticalOffset of 10 makes the V 26 deep, and an offset of 36 or more leaves the
        // edge flat.
        val depth = (halfWidth - cradleVerticalOffset * interpolation).coerceAtLeast(0f)
        shapePath.lineTo(middle - halfWidth, 0f)
        shapePath.lineTo(middle, depth)
        shapePath.lineTo(middle + halfWidth, 0f)
        shapePath.lineTo(length, 0f)
    }
}
