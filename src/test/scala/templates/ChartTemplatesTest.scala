/*
 * Renders the Scalate SSP chart templates with small fixed series and checks the JavaScript and
 * HTML they produce. The chart helper renders a script, reads the id it draws into, and checks
 * that the matching HTML template carries that id, so most tests verify script and markup
 * together. All tests share one TemplateEngine and the sample series fields. The locale test
 * changes the JVM default locale and restores it in a finally block.
 */
package templates

import java.util.Locale

import org.fusesource.scalate.TemplateEngine
import org.junit.jupiter.api.Assertions.{ assertEquals, assertFalse, assertTrue }
import org.junit.jupiter.api.Test

import com.excilys.ebi.gatling.charts.config.ChartsFiles.GLOBAL_PAGE_NAME
import com.excilys.ebi.gatling.charts.util.Colors.{ BLUE, GREEN, RED }
import com.excilys.ebi.gatling.highcharts.series._

class ChartTemplatesTest {
  val engine = new TemplateEngine

  def render(name: String, attributes: (String, Any)*): String =
    // The name keeps its extension, so "all_sessions.js" loads templates/all_sessions.js.ssp; with
    // a repeated key, toMap keeps the last value.
    engine.layout(s"templates/$name.ssp", attributes.toMap)

  /** Renders the chart's div and script, checks that the script draws into the div, and returns the script. */
  def chart(html: String, js: String, attributes: (String, Any)*): String = {
    val script = render(js, attributes: _*)
    // The space after the colon is optional, and group 1 is the quoted id; .get throws when the
    // script has no renderTo, which fails the test.
    val renderTo = """renderTo: ?'([^']+)'""".r.findFirstMatchIn(script).get.group(1)
    // The HTML half is rendered with no attributes, so its id must be fixed text in the template.
    assertTrue(render(html).contains(s"""id="$renderTo""""), renderTo)
    script
  }

  def assertContains(text: String, parts: String*): Unit =
    // Each part is checked on its own, and the message prints the whole text so a failure shows
    // what was rendered.
    parts.foreach(part => assertTrue(text.contains(part), s"missing $part in:\n$text"))

  /**
   * Two points one second apart; elements yields "[1356000000000,3]" and "[1356000001000,5]",
   * which the templates join with a comma.
   */
  val sessions = new NumberPerSecondSeries("Scenario 1", Seq((1356000000000L, 3), (1356000001000L, 5)), List(BLUE))
  val pie = new PieSeries("Distribution", Seq(("OK", 70), ("KO", 30)), List(BLUE, RED))
  val success = new ResponseTimeSeries("OK", Seq((1356000000000L, (20, 1500))), List(BLUE))
  val failure = new ResponseTimeSeries("KO", Seq((1356000001000L, (40, 60))), List(RED))
  /**
   * A response time series with no points, used to check that the template drops it.
   */
  val empty = new ResponseTimeSeries("KO", Nil, List(RED))

  @Test def activeSessions(): Unit = {
    assertContains(render("all_sessions.js", "activeSessions" -> sessions),
      "allSessionsData = {", "name: 'Scenario 1'", "[1356000000000,3],[1356000001000,5]", "yAxis: 1")
    assertContains(chart("active_sessions.html", "active_sessions.js", "chartTitle" -> "Active Sessions", "series" -> Seq(sessions)),
      s"color: '$BLUE'", "[1356000000000,3],[1356000001000,5]", "allSessionsData\n", ">Active Sessions</span>")
  }

  /**
   * requests and transactions get the same attributes and assertions. The pie pairs each slice
   * with the colour at the same index, so OK gets BLUE and KO gets RED.
   */
  @Test def requestsAndTransactions(): Unit = for (name <- Seq("requests", "transactions"))
    assertContains(chart(s"$name.html", s"$name.js", "yAxisTitle" -> "Number", "chartTitle" -> s"$name/s",
      "series" -> List(sessions), "pieSeries" -> pie),
      "[1356000000000,3]", "allSessionsData,", s"{name: 'OK', y: 70, color: '$BLUE'},{name: 'KO', y: 30, color: '$RED'}",
      "center: [820, -20]", s">$name/s</span>")

  @Test def numberOfRequests(): Unit =
    assertContains(chart("number_of_requests.html", "number_of_requests.js"), s"""values.name != "$GLOBAL_PAGE_NAME"""")

  @Test def indicators(): Unit =
    assertContains(chart("req_details_indic.html", "req_details_indic.js", "chartTitle" -> "Indicators"),
      s"color: '$GREEN'", "pageStats.group4.count", ">Indicators</span>")

  @Test def responseTimeAndLatency(): Unit = for (name <- Seq("resp_time", "latency")) {
    val script = chart(s"req_details_$name.html", s"req_details_$name.js", "chartTitle" -> "Title",
      "successSeries" -> success, "failureSeries" -> failure)
    assertContains(script, "[1356000000000,20,1500]", "[1356000001000,40,60]", "type: 'arearange'", ">Title</span>")
    // only the failures are marked
    assertEquals(1, "marker: \\{ radius: 3, enabled: true \\}".r.findAllIn(script).size)
    // indexOf finds the first "marker", so this holds only if the one marker is written after the
    // KO series starts.
    assertTrue(script.indexOf("marker") > script.indexOf("name: 'KO'"))
  }

  @Test def emptyResponseTimeSeriesIsLeftOut(): Unit = {
    // Only the script is rendered here, because the check is about what the script leaves out.
    val script = render("req_details_resp_time.js", "chartTitle" -> "Title", "successSeries" -> success, "failureSeries" -> empty)
    assertFalse(script.contains("name: 'KO'"))
    assertFalse(script.contains("marker"))
    assertContains(script, "name: 'OK'", "allSessionsData\n")
  }

  @Test def responseTimeDistribution(): Unit =
    // The categories render as quoted strings. StackedColumnSeries drops the category, so (0,
    // 12.5) and (100, 87.5) become "12.5,87.5".
    assertContains(chart("req_details_resp_time_distrib.html", "req_details_resp_time_distrib.js", "chartTitle" -> "Distribution",
      "categories" -> Seq(0, 100), "series" -> Seq(new StackedColumnSeries("OK", Seq((0, 12.5), (100, 87.5)), List(BLUE)))),
      "categories: ['0', '100']", "type: 'column'", "data: [\n12.5,87.5]", ">Distribution</span>")

  @Test def scatter(): Unit =
    assertContains(chart("req_details_scatter.html", "req_details_scatter.js", "chartTitle" -> "Scatter",
      "successes" -> new ScatterSeries("OK", Seq((12, 250)), List(BLUE)), "failures" -> new ScatterSeries("KO", Seq((15, 4000)), List(RED))),
      "name: 'OK'\n, data: [\n[12,250]]", "name: 'KO'\n, data: [\n[15,4000]]", ">Scatter</span>")

  @Test def elementsIgnoreTheLocale(): Unit = {
    val default = Locale.getDefault
    // Germany writes decimals with a comma. Double.toString and string interpolation ignore the
    // locale, so 12.5 must still render as 12.5.
    Locale.setDefault(Locale.GERMANY)
    try {
      assertContains(render("all_sessions.js", "activeSessions" -> sessions), "[1356000000000,3]")
      assertContains(render("req_details_resp_time_distrib.js", "chartTitle" -> "Distribution", "categories" -> Seq(0),
        "series" -> Seq(new StackedColumnSeries("OK", Seq((0, 12.5)), List(BLUE)))), "data: [\n12.5]")
    } finally Locale.setDefault(default)
  }
}
