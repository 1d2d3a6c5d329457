/*
 * Writes one column series body: type column, the first color, the name, the elements through
 * jslist.ssp as data, and a tooltip with zero decimals and an ms suffix. The surrounding braces
 * come from req_details_resp_time_distrib.js.ssp, which calls this once per StackedColumnSeries.
 */
package templates

import org.fusesource.scalate.{ DefaultRenderContext, RenderContext, Template }

import com.excilys.ebi.gatling.highcharts.series.StackedColumnSeries

object $_scalate_$series_stacked_column_ssp {
  def $_scalate_$render($_scalate_$_context: RenderContext)
  {
    val context: DefaultRenderContext = $_scalate_$_context.attribute("context")
    val serie: StackedColumnSeries = $_scalate_$_context.attribute("serie")
    $_scalate_$_context << "type: 'column'\n, color: '"
    $_scalate_$_context <<< serie.colors(0)
    $_scalate_$_context << "'\n, name: '"
    $_scalate_$_context <<< serie.name
    $_scalate_$_context << "'\n, data: [\n"
    context.render("jslist.ssp", Map("seq" -> serie.elements))
    $_scalate_$_context << "]\n, tooltip: { yDecimals: 0, ySuffix: 'ms' }"
  }
}

class $_scalate_$series_stacked_column_ssp extends Template {
  def render(context: RenderContext)
  {
    $_scalate_$series_stacked_column_ssp.$_scalate_$render(context)
  }
}
