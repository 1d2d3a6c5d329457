// Stands in for the report generator, the host program that renders these templates into a report
// page and is not part of this library: from a small sample of per-second values, it renders all
// nine charts and writes them into one HTML page that loads jQuery and Highstock from node_modules.
package report

import java.io.File
import java.nio.charset.StandardCharsets.UTF_8
import java.nio.file.{ Files, Paths }

import org.fusesource.scalate.TemplateEngine

import com.excilys.ebi.gatling.charts.config.ChartsFiles.GLOBAL_PAGE_NAME
import com.excilys.ebi.gatling.charts.util.Colors.{ BLUE, GREEN, ORANGE, RED, YELLOW }
import com.excilys.ebi.gatling.highcharts.series._

object ReportGenerator {
  val seconds = (0L until 10L).map(1356000000000L + _ * 1000)
  // each second's active sessions of the two scenarios, OK and KO requests, and the (min, max)
  // response time and latency in ms of its OK and of its KO requests
  val scenario1 = Seq(1, 2, 4, 5, 5, 5, 4, 3, 2, 1)
  val scenario2 = Seq(0, 1, 2, 3, 3, 3, 3, 2, 1, 0)
  val ok = Seq(2, 6, 10, 14, 15, 14, 12, 9, 4, 2)
  val ko = Seq(0, 1, 1, 2, 3, 2, 1, 1, 1, 0)
  val okTimes = Seq((120, 380), (110, 520), (130, 900), (150, 1250), (160, 1400), (140, 1100), (130, 820), (120, 600), (110, 400), (100, 300))
  val koTimes = Seq((0, 0), (60, 60), (900, 900), (80, 2500), (70, 3100), (90, 2000), (60, 60), (1500, 1500), (70, 70), (0, 0))
  val okLatencies = okTimes.map { case (min, max) => (min / 2, max / 3) }
  val koLatencies = koTimes.map { case (min, max) => (min / 2, max / 3) }

  def failed[T](values: Seq[T]) = values.zip(ko).collect { case (value, count) if count > 0 => value }

  val engine = new TemplateEngine

  def render(name: String, attributes: (String, Any)*): String = engine.layout(s"templates/$name.ssp", attributes.toMap)

  def main(args: Array[String]): Unit = {
    val out = new File(args.headOption.getOrElse("target/charts.html")).getAbsoluteFile
    val modules = out.getParentFile.toPath.relativize(Paths.get("node_modules").toAbsolutePath)

    val allSessions = new NumberPerSecondSeries("All Sessions", seconds.zip(scenario1.zip(scenario2).map { case (a, b) => a + b }), List(ORANGE))
    val sessions = Seq(new NumberPerSecondSeries("Scenario 1", seconds.zip(scenario1), List(BLUE)),
      new NumberPerSecondSeries("Scenario 2", seconds.zip(scenario2), List(YELLOW)))
    val requestsPerSecond = ok.zip(ko).map { case (a, b) => a + b }
    val requests = List(new NumberPerSecondSeries("All requests", seconds.zip(requestsPerSecond), List(BLUE)),
      new NumberPerSecondSeries("OK", seconds.zip(ok), List(GREEN)), new NumberPerSecondSeries("KO", seconds.zip(ko), List(RED)))
    val pie = new PieSeries("Distribution", Seq(("OK", ok.sum), ("KO", ko.sum)), List(GREEN, RED))
    val perSecondCharts = Seq("yAxisTitle" -> "Number", "series" -> requests, "pieSeries" -> pie)
    val categories = Seq(0, 200, 400, 600, 800, 1000, 1200, 1400)
    val distribution = Seq(new StackedColumnSeries("OK", categories.zip(Seq(12.0, 25.0, 18.0, 10.0, 8.0, 7.0, 5.0, 3.0)), List(BLUE)),
      new StackedColumnSeries("KO", categories.zip(Seq(4.0, 1.0, 0.0, 0.0, 2.0, 0.0, 0.0, 5.0)), List(RED)))

    val charts = Seq("active_sessions", "requests", "transactions", "number_of_requests", "req_details_indic",
      "req_details_resp_time", "req_details_latency", "req_details_resp_time_distrib", "req_details_scatter")
    val scripts = Seq(
      render("all_sessions.js", "activeSessions" -> allSessions),
      render("active_sessions.js", "chartTitle" -> "Active Sessions along the Simulation", "series" -> sessions),
      render("requests.js", ("chartTitle" -> "Number of requests per second") +: perSecondCharts: _*),
      render("transactions.js", ("chartTitle" -> "Number of transactions per second") +: perSecondCharts: _*),
      render("number_of_requests.js"),
      render("req_details_indic.js", "chartTitle" -> "Indicators"),
      render("req_details_resp_time.js", "chartTitle" -> "Response Time during Simulation",
        "successSeries" -> new ResponseTimeSeries("Response Time (success)", seconds.zip(okTimes), List(BLUE)),
        "failureSeries" -> new ResponseTimeSeries("Response Time (failure)", failed(seconds.zip(koTimes)), List(RED))),
      render("req_details_latency.js", "chartTitle" -> "Latency during Simulation",
        "successSeries" -> new ResponseTimeSeries("Latency (success)", seconds.zip(okLatencies), List(BLUE)),
        "failureSeries" -> new ResponseTimeSeries("Latency (failure)", failed(seconds.zip(koLatencies)), List(RED))),
      render("req_details_resp_time_distrib.js", "chartTitle" -> "Response Time Distribution", "categories" -> categories, "series" -> distribution),
      render("req_details_scatter.js", "chartTitle" -> "Response Time against Global Throughput",
        "successes" -> new ScatterSeries("OK", requestsPerSecond.zip(okTimes.map(_._2)), List(BLUE)),
        "failures" -> new ScatterSeries("KO", failed(requestsPerSecond.zip(koTimes.map(_._2))), List(RED))))

    val page = s"""<!DOCTYPE html>
<html>
<head>
<meta charset="UTF-8">
<title>Charts</title>
<script src="$modules/jquery/dist/jquery.min.js"></script>
<script src="$modules/highcharts/highstock.js"></script>
<script src="$modules/highcharts/highcharts-more.js"></script>
</head>
<body>
${charts.map(name => render(s"$name.html")).mkString("\n")}
<script>
var stats = {
	global: { name: "$GLOBAL_PAGE_NAME", numberOfRequests: { ok: ${ok.sum}, ko: ${ko.sum} } },
	home: { name: "Home page", numberOfRequests: { ok: 50, ko: 4 } },
	login: { name: "Login", numberOfRequests: { ok: ${ok.sum - 50}, ko: ${ko.sum - 4} } }
};
var pageStats = {
	group1: { name: "t < 800 ms", count: 70, percentage: 70 },
	group2: { name: "800 ms < t < 1200 ms", count: 12, percentage: 12 },
	group3: { name: "t > 1200 ms", count: 6, percentage: 6 },
	group4: { name: "failed", count: ${ko.sum}, percentage: ${ko.sum} }
};
${scripts.mkString("\n")}
</script>
</body>
</html>
"""
    Files.createDirectories(out.getParentFile.toPath)
    Files.write(out.toPath, page.getBytes(UTF_8))
    println(s"Wrote $out")
  }
}
