/*
 * Emits the response time stock chart into the div with id container. It plots successSeries and
 * failureSeries as arearange bands on a left axis in ms, and the global allSessionsData on a right
 * Active Sessions axis. Each response series goes through series_response_time.ssp and is written
 * only when its data is non-empty; failures get an explicit marker of radius 3. The global
 * allSessionsData must be defined before this script runs, carrying yAxis 1 as all_sessions.js.ssp
 * sets it.
 */
package templates

import org.fusesource.scalate.{ DefaultRenderContext, RenderContext, Template }

import com.excilys.ebi.gatling.charts.util.Colors.{ BLUE, ORANGE }
import com.excilys.ebi.gatling.highcharts.series.ResponseTimeSeries

object $_scalate_$req_details_resp_time_js_ssp {
  def $_scalate_$render($_scalate_$_context: RenderContext)
  {
    val context: DefaultRenderContext = $_scalate_$_context.attribute("context")
    val chartTitle: String = $_scalate_$_context.attribute("chartTitle")
    val successSeries: ResponseTimeSeries = $_scalate_$_context.attribute("successSeries")
    val failureSeries: ResponseTimeSeries = $_scalate_$_context.attribute("failureSeries")
    // The first yAxis entry (index 0) is where series_response_time.ssp puts the bands, and the
    // second, marked opposite, takes allSessionsData; selected 3 opens the chart on the All range.
    $_scalate_$_context << "\nvar responseTimeChart = new Highcharts.StockChart({\n\tchart: {\n\t\trenderTo: 'container',\n\t\tzoomType: 'x'\n\t},\n\tcredits: {\n\t\tenabled: false\n\t},\n\tlegend: {\n\t\tenabled: true,\n\t\tfloating: true,\n\t\ty: -285,\n\t\tborderWidth: 0\n\t},\n\ttitle: {\n\t\ttext: 'A title to let highcharts reserve the place for the title set later'\n\t},\n\trangeSelector: {\n\t\tbuttons : [{\n\t\ttype : 'minute',\n\t\tcount : 1,\n\t\ttext : '1m'\n\t}, {\n\t\ttype : 'minute',\n\t\tcount : 10,\n\t\ttext : '10m'\n\t}, {\n\t\ttype : 'hour',\n\t\tcount : 1,\n\t\ttext : '1h'\n\t}, {\n\t\ttype : 'all',\n\t\tcount : 1,\n\t\ttext : 'All'\n\t}],\n\tselected : 3,\n\tinputEnabled : false\n\t},\n\txAxis: {\n\t\ttype: 'datetime',\n\t\tordinal: false,\n\t\tmaxZoom: 10000 // three days\n\t},\n\tyAxis:[\n\t{\n\t\tmin: 0,\n\t\ttitle: {\n\t\t\ttext: 'Response Time (ms)',\n\t\t\tstyle: {\n\t\t\t\tcolor: '"
    $_scalate_$_context <<< BLUE
    $_scalate_$_context << "'\n\t\t\t}\n\t\t}\n\t}, {\n\t\tmin: 0,\n\t\ttitle: {\n\t\t\ttext: 'Active Sessions',\n\t\t\tstyle: {\n\t\t\t\tcolor: '"
    $_scalate_$_context <<< ORANGE
    $_scalate_$_context << "'\n\t\t\t}\n\t\t},\n\t\topposite: true\n\t}],\n    plotOptions: {\n        arearange: {\n            lineWidth: 1\n        }\n    },\n\tseries: [\n\t"
    // An empty success series is skipped entirely, so the chart never gets an arearange without
    // points.
    if (!successSeries.data.isEmpty) {
      $_scalate_$_context << "\t{\n\t\t"
      // With marker None, the series body ends after yAxis: 0 and no marker option is added.
      context.render("series_response_time.ssp", Map("serie" -> successSeries, "marker" -> None))
      $_scalate_$_context << "\t},\n\t"
    }
    $_scalate_$_context << "\t"
    if (!failureSeries.data.isEmpty) {
      $_scalate_$_context << "\t{\n\t\t"
      // This option text becomes marker: { radius: 3, enabled: true }, which shows individual
      // failure points.
      context.render("series_response_time.ssp", Map("serie" -> failureSeries, "marker" -> Some("radius: 3, enabled: true")))
      $_scalate_$_context << "\t},\n\t"
    }
    // The literal starts directly with allSessionsData because each written series already ends
    // with a comma; the title then replaces the placeholder.
    $_scalate_$_context << "\tallSessionsData\n\t]\n});\n\nresponseTimeChart.setTitle({\n\ttext: '<span class=\"chart_title chart_title_\">"
    $_scalate_$_context <<< chartTitle
    $_scalate_$_context << "</span>',\n\tuseHTML: true\n});\n"
  }
}

class $_scalate_$req_details_resp_time_js_ssp extends Template {
  def render(context: RenderContext)
  {
    $_scalate_$req_details_resp_time_js_ssp.$_scalate_$render(context)
  }
}
