// Stand-in for app.futured.donut.DonutSection (app.futured.donutprogressview:donut): no registry
// reachable from this build serves Donut. One named, coloured amount of a DonutProgressView.
package app.futured.donut

data class DonutSection(val name: String, val color: Int, val amount: Float)
