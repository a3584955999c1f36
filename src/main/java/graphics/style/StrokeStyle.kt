package graphics.style

import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
/**
 * Contains the styling properties for a stroke
 */
class StrokeStyle(

    /**
     * The width of the stroke. The default value is 0f
     */
    val width: Float = 0.0f,

    /**
     * The miter limit of the stroke. The default value is 4f
     */
    val miter: Float = 4.0f,

    /**
     * The stroke cap. The default value is [DefaultCap]
     */
    val cap: Int = DefaultCap,

    /**
     * The stroke join. The default value is [DefaultJoin]
     */
    val join: Int = DefaultJoin,

    /**
     * Not kept; [pathEffect] is always null. The default value is null.
     */
    pathEffect: PathEffect? = null

) : DrawStyle() {

    val pathEffect: PathEffect?
        get() = null

    /**
     * Any field compared here must also feed hashCode, so strokes that are equal always hash
     * alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StrokeStyle) return false
        if (width != other.width) return false
        if (miter != other.miter) return false
        if (!StrokeCap.g(cap, other.cap)) return false
        if (!StrokeJoin.g(join, other.join)) return false

        // Both sides are always null, so this check never fails.
        return pathEffect == (other.pathEffect)
    }

    override fun hashCode(): Int {
        var result = width.hashCode()
        result = 31 * result + miter.hashCode()
        result = 31 * result + StrokeCap.h(cap)
        result = 31 * result + StrokeJoin.h(join)
        // The last multiply by 31 takes the place of pathEffect, which is always null and would
        // add zero.
        return result * 31
    }

    override fun toString(): String {
        return "Stroke(width=$width, miter=$miter, cap=${StrokeCap.i(cap)}, join=${StrokeJoin.i(join)}, pathEffect=${pathEffect})"
    }

    companion object {
        val DefaultCap: Int = StrokeCap.Companion.a()
        val DefaultJoin: Int = StrokeJoin.b.b()
    }
}
