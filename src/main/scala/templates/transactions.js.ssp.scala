/*
 * Emits the transactions stock chart in container_transactions from the series, pieSeries and
 * chartTitle attributes. Each NumberPerSecondSeries goes through series_number_per_sec.ssp,
 * followed by the global allSessionsData and then a pie through series_pie.ssp. Transaction counts
 * use the left axis, with a BLUE title, and active sessions use the right axis, with an ORANGE
 * title. The layout matches requests.js.ssp except for the container, the chart variable and the
 * axis title.
 */
package templates

import org.fusesource.scalate.{ DefaultRenderContext, RenderContext, Template }

import com.excilys.ebi.gatling.charts.util.Colors.{ BLUE, ORANGE }
import com.excilys.ebi.gatling.highcharts.series.{ PieSeries, NumberPerSecondSeries }

object $_scalate_$transactions_js_ssp {
  def $_scalate_$render($_scalate_$_context: RenderContext)
  {
    val context: DefaultRenderContext = $_scalate_$_context.attribute("context")
    val yAxisTitle: String = $_scalate_$_context.attribute("yAxisTitle")
    val chartTitle: String = $_scalate_$_context.attribute("chartTitle")
    val series: List[NumberPerSecondSeries] = $_scalate_$_context.attribute("series")
    val pieSeries: PieSeries = $_scalate_$_context.attribute("pieSeries")
    // useUTC false shows local browser time on the datetime axis; the placeholder title only
    // reserves space until setTitle runs.
    $_scalate_$_context << "\nHighcharts.setOptions({\n\tglobal: {\n\t\tuseUTC: false\n\t}\n});\n\nvar transactionsChart = new Highcharts.StockChart({\n\tchart: {\n\t\trenderTo: 'container_transactions',\n\t\tzoomType: 'x'\n\t},\n\tcredits: {\n\t\tenabled: false\n\t},\n\tlegend: {\n\t\tenabled: true,\n\t\tfloating: true,\n\t\ty: -285,\n\t\tborderWidth: 0\n\t},\n\ttitle: {\n\t\ttext: 'A title to let highcharts reserve the place for the title set later'\n\t},\n\trangeSelector: {\n\t\tbuttons : [{\n\t\t\ttype : 'minute',\n\t\t\tcount : 1,\n\t\t\ttext : '1m'\n\t\t}, {\n\t\t\ttype : 'minute',\n\t\t\tcount : 10,\n\t\t\ttext : '10m'\n\t\t}, {\n\t\t\ttype : 'hour',\n\t\t\tcount : 1,\n\t\t\ttext : '1h'\n\t\t}, {\n\t\t\ttype : 'all',\n\t\t\tcount : 1,\n\t\t\ttext : 'All'\n\t\t}],\n\t\tselected : 3,\n\t\tinputEnabled : false\n\t},\n\txAxis: {\n\t\ttype: 'datetime',\n\t\tordinal: false,\n\t\tmaxZoom: 10000 // three days\n\t},\n\tyAxis:[\n\t{\n\t\tmin: 0,\n\t\ttitle: {\n\t\t\ttext: 'Number of Transactions',\n\t\t\tstyle: {\n\t\t\t\tcolor: '"
    $_scalate_$_context <<< BLUE
    $_scalate_$_context << "'\n\t\t\t}\n\t\t}\n\t}, {\n\t\tmin: 0,\n\t\ttitle: {\n\t\t\ttext: 'Active Sessions',\n\t\t\tstyle: {\n\t\t\t\tcolor: '"
    $_scalate_$_context <<< ORANGE
    // The opposite axis at index 1 matches the yAxis: 1 that allSessionsData carries.
    $_scalate_$_context << "'\n\t\t\t}\n\t\t},\n\t\topposite: true\n\t}],\n\tseries:\n\t[\n\t\t"
    // Every series object gets a trailing comma because allSessionsData and the pie always follow
    // it.
    series.foreach { serie =>
      $_scalate_$_context << "\t\t{\n\t\t\t"
      context.render("series_number_per_sec.ssp", Map("serie" -> serie))
      $_scalate_$_context << "\t\t},\n\t\t"
    }
    $_scalate_$_context << "\t\tallSessionsData,\n\t\t{\n\t\t\t"
    // The pie is placed at pixel center [820, -20], partly above the plot area, with size 70, and
    // series_pie.ssp keeps it out of the legend.
    context.render("series_pie.ssp", Map("serie" -> pieSeries, "centerX" -> 820, "centerY" -> -20, "size" -> 70))
    $_scalate_$_context << "\t\t}\n\t]\n});\n\ntransactionsChart.setTitle({\n\ttext: '<span class=\"chart_title\">"
    // The real title is written inside a chart_title span and applied with useHTML once the chart
    // exists.
    $_scalate_$_context <<< chartTitle
    $_scalate_$_context << "</span>',\n\tuseHTML: true\n});"
  }
}

class $_scalate_$transactions_js_ssp extends Template {
  def render(context: RenderContext)
  {
    $_scalate_$transactions_js_ssp.$_scalate_$render(context)
  }
}
