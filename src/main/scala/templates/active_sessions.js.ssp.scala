/*
 * Builds the JavaScript for the active sessions stock chart from the chartTitle and series
 * attributes. It writes the fixed chart options, then one object per series through
 * series_number_per_sec.ssp, then the global allSessionsData as the last array element. That
 * global must already exist, as all_sessions.js.ssp writes it. Its yAxis is set to 0 before the
 * chart is built, because this chart has a single y axis.
 */
package templates

import org.fusesource.scalate.{ DefaultRenderContext, RenderContext, Template }

import com.excilys.ebi.gatling.highcharts.series.NumberPerSecondSeries

object $_scalate_$active_sessions_js_ssp {
  def $_scalate_$render($_scalate_$_context: RenderContext)
  {
    val context: DefaultRenderContext = $_scalate_$_context.attribute("context")
    val chartTitle: String = $_scalate_$_context.attribute("chartTitle")
    val series: Seq[NumberPerSecondSeries] = $_scalate_$_context.attribute("series")
    // The title text is only a placeholder so the chart reserves room for a title; the real one is
    // set after creation with setTitle.
    $_scalate_$_context << "\nHighcharts.setOptions({\n\tglobal: {\n\t\tuseUTC: false\n\t}\n});\n\nallSessionsData.yAxis = 0;\n\nvar allSessionsChart = new Highcharts.StockChart({\n\tchart: {\n\t\trenderTo: 'container_active_sessions',\n\t\tzoomType: 'x'\n\t},\n\tcredits: {\n\t\tenabled: false\n\t},\n\tlegend: {\n\t\tenabled: true,\n\t\tfloating: true,\n\t\ty: -285,\n\t\tborderWidth: 0\n\t},\n\ttitle: {\n\t  text: 'A title to let highcharts reserve the place for the title set later'\n\t},\n\trangeSelector: {\n\t\tbuttons : [{\n\t\ttype : 'minute',\n\t\tcount : 1,\n\t\ttext : '1m'\n\t}, {\n\t\ttype : 'minute',\n\t\tcount : 10,\n\t\ttext : '10m'\n\t}, {\n\t\ttype : 'hour',\n\t\tcount : 1,\n\t\ttext : '1h'\n\t}, {\n\t\ttype : 'all',\n\t\tcount : 1,\n\t\ttext : 'All'\n\t}],\n\tselected : 3,\n\tinputEnabled : false\n\t},\n\txAxis: {\n\t\ttype: 'datetime',\n\t\tordinal: false,\n\t\tmaxZoom: 10000 // three days\n\t},\n\tyAxis: {\n\t\ttitle: {\n\t\t\ttext: 'Number of Active Sessions'\n\t\t}\n\t},\n\tseries: [\n\t\t"
    // Each series object ends with a comma, which holds because allSessionsData always follows as
    // the final element; an empty series list leaves allSessionsData alone in the array.
    series.foreach { serie =>
      $_scalate_$_context << "\t\t{\n\t\t\t"
      context.render("series_number_per_sec.ssp", Map("serie" -> serie))
      $_scalate_$_context << "\t\t},\n\t\t"
    }
    $_scalate_$_context << "\t\tallSessionsData\n\t]\n});\n\n\nallSessionsChart.setTitle({\n\ttext: '<span class=\"chart_title\">"
    $_scalate_$_context <<< chartTitle
    // Setting yAxis back to 1 restores the value from all_sessions.js.ssp, so charts built later
    // with two axes put the sessions on their second axis.
    $_scalate_$_context << "</span>',\n\tuseHTML: true\n});\n\nallSessionsData.yAxis = 1;"
  }
}

class $_scalate_$active_sessions_js_ssp extends Template {
  def render(context: RenderContext)
  {
    $_scalate_$active_sessions_js_ssp.$_scalate_$render(context)
  }
}
