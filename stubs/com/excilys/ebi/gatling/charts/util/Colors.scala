// Stand-in for the report generator's core library (not served): only what the templates import.
package com.excilys.ebi.gatling.charts.util

/** CSS colours of the charts. */
object Colors {
  val BLUE = "#4572A7"
  val GREEN = "#68B65C"
  val ORANGE = "#FFA900"
  val RED = "#FF0000"
  val YELLOW = "#FFDD00"
}
