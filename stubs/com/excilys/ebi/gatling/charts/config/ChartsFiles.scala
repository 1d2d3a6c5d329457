// Stand-in for the report generator's core library (not served): only what the templates import.
package com.excilys.ebi.gatling.charts.config

object ChartsFiles {
  /** The name of the entry of the report's stats that covers all requests. */
  val GLOBAL_PAGE_NAME = "All Requests"
}
