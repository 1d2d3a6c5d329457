package com.excilys.ebi.gatling.highcharts.series

/**
 * A chart series as the templates read it: its name, its colours (the first one draws the
 * series) and its elements, each a JS literal held as a String so that the templates write it
 * as it is, whatever the locale.
 */
abstract class Series[X, Y](val name: String, val data: Seq[(X, Y)], val colors: List[String]) {
  def elements: Seq[String]
}

/** (time in epoch ms, count) pairs. */
class NumberPerSecondSeries(name: String, data: Seq[(Long, Int)], colors: List[String]) extends Series[Long, Int](name, data, colors) {
  def elements = data.map { case (time, count) => s"[$time,$count]" }
}

/** (time in epoch ms, (min, max) in ms), drawn as an arearange. */
class ResponseTimeSeries(name: String, data: Seq[(Long, (Int, Int))], colors: List[String]) extends Series[Long, (Int, Int)](name, data, colors) {
  def elements = data.map { case (time, (min, max)) => s"[$time,$min,$max]" }
}

/** (global requests per second, response time in ms). */
class ScatterSeries(name: String, data: Seq[(Int, Int)], colors: List[String]) extends Series[Int, Int](name, data, colors) {
  def elements = data.map { case (x, y) => s"[$x,$y]" }
}

/** (category, percentage of requests), in the order of the chart's categories. */
class StackedColumnSeries(name: String, data: Seq[(Int, Double)], colors: List[String]) extends Series[Int, Double](name, data, colors) {
  def elements = data.map { case (_, percentage) => percentage.toString }
}

/** (slice name, count), one colour a slice. */
class PieSeries(name: String, data: Seq[(String, Int)], colors: List[String]) extends Series[String, Int](name, data, colors) {
  def elements = data.zip(colors).map { case ((slice, count), color) => s"{name: '$slice', y: $count, color: '$color'}" }
}
