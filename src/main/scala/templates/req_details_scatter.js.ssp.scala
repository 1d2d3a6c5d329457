/*
 * Emits a scatter chart in container_dispersion that plots response time against the global number
 * of requests per second. Successes and failures are written as two series through
 * series_scatter.ssp, both always present, successes first. The legend is hidden, zoom works on
 * both axes, and the placeholder title is replaced after creation.
 */
package templates

import org.fusesource.scalate.{ DefaultRenderContext, RenderContext, Template }

import com.excilys.ebi.gatling.highcharts.series.ScatterSeries

object $_scalate_$req_details_scatter_js_ssp {
  def $_scalate_$render($_scalate_$_context: RenderContext)
  {
    val context: DefaultRenderContext = $_scalate_$_context.attribute("context")
    val chartTitle: String = $_scalate_$_context.attribute("chartTitle")
    val successes: ScatterSeries = $_scalate_$_context.attribute("successes")
    val failures: ScatterSeries = $_scalate_$_context.attribute("failures")
    // defaultSeriesType scatter applies to both series. plotOptions give every marker radius 3
    // with a grey outline on hover, and the tooltip reads as y ms at x allreq/s.
    $_scalate_$_context << "\nvar scatterChart = new Highcharts.Chart({\n\tchart: {\n\t\trenderTo: 'container_dispersion', \n\t\tdefaultSeriesType: 'scatter',\n\t\tzoomType: 'xy'\n\t},\n\tcredits: {\n\t\tenabled: false\n\t},\n\txAxis: {\n\t\ttitle: {\n\t\t\tenabled: true,\n\t\t\ttext: 'Global number of requests per second'\n\t\t},\n\t\tstartOnTick: true,\n\t\tendOnTick: true,\n\t\tshowLastLabel: true\n\t},\n\ttitle: {\n\t\ttext: 'A title to let highcharts reserve the place for the title set later'\n\t},\n\tyAxis: {\n\t\tmin: 0,\n\t\ttitle: {\n\t\t\ttext: 'Response time'\n\t\t}\n\t},\n\ttooltip: {\n\t\tformatter: function() {\n\t\t\t\t return ''+\n\t\t\tthis.y +' ms at ' + this.x + ' allreq/s';\n\t\t}\n\t},\n\tlegend: {\n\t\tenabled: false\n\t},\n\tplotOptions: {\n\t\tscatter: {\n\t\t\tmarker: {\n\t\t\tradius: 3,\n\t\t\tstates: {\n\t\t\t\thover: {\n\t\t\t\t\tenabled: true,\n\t\t\t\t\tlineColor: 'rgb(100,100,100)'\n\t\t\t\t}\n\t\t\t}\n\t\t},\n\t\tstates: {\n\t\t\thover: {\n\t\t\t\tmarker: {\n\t\t\t\t   enabled: false\n\t\t\t\t}\n\t\t\t}\n\t\t\t}\n\t\t}\n\t},\n\tseries: [{\n\t\t"
    context.render("series_scatter.ssp", Map("serie" -> successes))
    // This literal closes the success object and opens the failure one between the two nested
    // renders, so the array holds exactly two elements.
    $_scalate_$_context << "\t\t}, {\n\t\t"
    context.render("series_scatter.ssp", Map("serie" -> failures))
    // The closing bracket comes right after the failure series, so no comma trails the last
    // element.
    $_scalate_$_context << "\t} ]\n});\n\nscatterChart.setTitle({\n\ttext: '<span class=\"chart_title\">"
    $_scalate_$_context <<< chartTitle
    $_scalate_$_context << "</span>',\n\tuseHTML: true\n});\n"
  }
}

class $_scalate_$req_details_scatter_js_ssp extends Template {
  def render(context: RenderContext)
  {
    $_scalate_$req_details_scatter_js_ssp.$_scalate_$render(context)
  }
}
