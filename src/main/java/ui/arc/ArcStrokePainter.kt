package ui.arc

import android.graphics.Canvas
import android.graphics.ComposePathEffect
import android.graphics.CornerPathEffect
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import kotlin.math.ceil
import kotlin.math.cos
import kotlin.math.sin

/**
 * Кисть для рисовани произвольных дуг.
 */
internal class ArcStrokePainter(
    name: String,
    radius: Float,
    color: Int,
    strokeWidth: Float,
    lineStrokeCap: LineStrokeCap,
    dashScale: Float,
    dashFraction: Float,
    capAngle: Float,
    startAngle: Float,
    direction: Direction
) {

    /**
     * Краска.
     */
    private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * Путь.
     */
    private var path: Path

    /**
     * Этикетка.
     */
    val label: String

    /**
     * Радиус, изменение приводит к изменению [path] и [dashEffect].
     */
    var radius: Float = 0f
        set(value) {
            field = value
            updatePath()
            updateDashEffect()
        }

    /**
     * Цвет линии.
     */
    var color: Int = 0
        /**
         * Сайд-эффект установки цвета - изменение цвета краски.
         */
        set(value) {
            field = value
            paint.color = value
        }

    /**
     * Толщина линии.
     */
    var strokeWidth: Float = 0f
        /**
         * Сайд-эффект установки толщины линии - изменение толщины линии краски.
         */
        set(value) {
            field = value
            paint.strokeWidth = value
        }

    /**
     * Закругление краёв.
     */
    var strokeCap: LineStrokeCap = LineStrokeCap.ROUND
        /**
         * Сайд-эффект установки закругления - изменение закругления краски.
         */
        set(value) {
            field = value
            paint.strokeCap = value.toPaintCap()
        }

    /**
     * Масштаб пунктира.
     */
    var dashScale: Float = 0f
        /**
         * Сайд-эффект установки масштаба пунктира - изменение эффекта.
         */
        set(value) {
            field = value
            updateDashEffect()
        }

    /**
     * Доля пунктира.
     */
    var dashFraction: Float = 0f
        /**
         * Сайд-эффект установки доли пунктира - изменение эффекта.
         */
        set(value) {
            field = value
            updateDashEffect()
        }

    /**
     * Угол разрыва между концами дуги, изменение приводит к изменению [path] и [dashEffect].
     */
    var capAngle: Float = 10f
        set(value) {
            field = value
            updatePath()
            updateDashEffect()
        }

    /**
     * Угол старта рисования сегмента, изменение приводит к изменению [path] и [dashEffect].
     */
    var startAngle: Float = 270f
        set(value) {
            field = value
            updatePath()
            updateDashEffect()
        }

    /**
     * Направление рисования дуги, изменение приводит к изменению [path] и [dashEffect].
     */
    var direction: Direction = Direction.CLOCKWISE
        set(value) {
            field = value
            updatePath()
            updateDashEffect()
        }

    companion object {

        /**
         * Число отрезков, которыми приближается дуга.
         */
        private const val COARSENESS: Int = 64

    }

    /**
     * The paint is set up from the field defaults, and a path is built before any setter runs,
     * because the radius and dash setters measure the current path.
     */
    init {
        paint.style = Paint.Style.STROKE
        paint.strokeCap = lineStrokeCap.toPaintCap()
        paint.strokeWidth = this.strokeWidth
        paint.color = this.color
        path = buildPath()
        this.label = name
        // Each of these setters rebuilds the path or dash effect. Intermediate states use the
        // default values for properties not yet assigned; the last call leaves everything
        // consistent.
        this.radius = radius
        this.color = color
        this.strokeWidth = strokeWidth
        this.strokeCap = lineStrokeCap
        this.dashScale = dashScale
        this.dashFraction = dashFraction
        this.capAngle = capAngle
        this.startAngle = startAngle
        this.direction = direction
    }

    /**
     * Рисование.
     */
    fun draw(canvas: Canvas) {
        canvas.drawPath(path, paint)
    }

    /**
     * Построение пути по текущим параметрам.
     */
    private fun buildPath(): Path {
        val newPath = Path()
        val startAngleRadians = degreesToRadians(startAngle)
        // The gap of capAngle is centred on startAngle. With capAngle 10 the arc runs from 5° to
        // 355° relative to startAngle.
        val sS = when (direction) {
            Direction.CLOCKWISE -> 0.0 + degreesToRadians(capAngle / 2f)
            // Anticlockwise swaps the ends, so sE < sS and the step angle below is negative.
            Direction.ANTICLOCKWISE -> 2.0 * Math.PI - degreesToRadians(capAngle / 2f)
        }
        val sE = when (direction) {
            Direction.CLOCKWISE -> 2.0 * Math.PI - degreesToRadians(capAngle / 2f)
            Direction.ANTICLOCKWISE -> 0.0 + degreesToRadians(capAngle / 2f)
        }
        // For capAngle 10 this gives 350°/64, about 5.47° per segment.
        val stepAngle = (sE - sS) / COARSENESS
        // Points are relative to (0, 0), so the circle's centre is the canvas origin at draw time.
        val startX = (+(radius * cos(sS + startAngleRadians).toFloat()))
        val startY = (+(radius * sin(sS + startAngleRadians).toFloat()))
        newPath.moveTo(startX, startY)
        for (i in 1..COARSENESS) {
            val x = (+(radius * cos(i * stepAngle + startAngleRadians + sS).toFloat()))
            val y = (+(radius * sin(i * stepAngle + startAngleRadians + sS).toFloat()))
            newPath.lineTo(x, y)
        }
        return newPath
    }

    /**
     * Преобразование градусов в радианы.
     */
    private fun degreesToRadians(degrees: Float): Double {
        return Math.toRadians(degrees.toDouble())
    }

    /**
     * Обновление пути [path].
     */
    private fun updatePath() {
        path = buildPath()
    }

    /**
     * Обновление эффекта пунктира.
     */
    private fun updateDashEffect() {
        val pathMeasure = PathMeasure(path, false)
        val pathLength = pathMeasure.length
        // Worked example: path length 1000, fraction 0.5, scale 1 gives a 500 dash and a 500 gap.
        // The pattern length equals the path length, so a scale of 1 yields a single dash from the
        // start.
        val dashLength = (ceil(pathLength.toDouble() * dashFraction * dashScale).toFloat())
        // The corner radius is about one segment's length, which rounds the joints of the
        // 64-segment polyline into a smooth curve.
        paint.pathEffect = (ComposePathEffect(
            CornerPathEffect(pathLength / COARSENESS),
            DashPathEffect(floatArrayOf(dashLength, pathLength - dashLength), 0f)
        ))
    }

}
