// Stand-in for app.futured.donut.DonutProgressView (app.futured.donutprogressview:donut): no
// registry reachable from this build serves Donut. A plain View that keeps the cap and the
// sections it is given; it draws nothing.
package app.futured.donut

import android.content.Context
import android.util.AttributeSet
import android.view.View

class DonutProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    var cap: Float = 1f

    var data: List<DonutSection> = emptyList()
        private set

    fun submitData(sections: List<DonutSection>) {
        data = sections.toList()
    }
}
