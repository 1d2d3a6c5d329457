/*
 * Writes the inner fields of one series object: color, name, data and a tooltip with zero
 * decimals. The surrounding braces are left to callers, which add them and the separating comma.
 * The data list comes from jslist.ssp over serie.elements.
 */
package templates

import org.fusesource.scalate.{ DefaultRenderContext, RenderContext, Template }

import com.excilys.ebi.gatling.highcharts.series.NumberPerSecondSeries

object $_scalate_$series_number_per_sec_ssp {
  def $_scalate_$render($_scalate_$_context: RenderContext)
  {
    val context: DefaultRenderContext = $_scalate_$_context.attribute("context")
    val serie: NumberPerSecondSeries = $_scalate_$_context.attribute("serie")
    $_scalate_$_context << "color: '"
    // Only the first entry of serie.colors is written; any further entries have no effect here.
    $_scalate_$_context <<< serie.colors(0)
    $_scalate_$_context << "'\n, name: '"
    $_scalate_$_context <<< serie.name
    $_scalate_$_context << "'\n, data: [\n"
    context.render("jslist.ssp", Map("seq" -> serie.elements))
    // The body ends without a trailing comma, so callers can append their own closing brace
    // directly.
    $_scalate_$_context << "]\n, tooltip: { yDecimals: 0, ySuffix: '' }"
  }
}

class $_scalate_$series_number_per_sec_ssp extends Template {
  def render(context: RenderContext)
  {
    $_scalate_$series_number_per_sec_ssp.$_scalate_$render(context)
  }
}
