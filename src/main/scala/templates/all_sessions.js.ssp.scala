/*
 * Defines the global JavaScript object allSessionsData from the activeSessions attribute. It
 * reuses series_number_per_sec.ssp for the color, name, data and tooltip, and adds yAxis: 1 so
 * that charts with two y axes plot it on the second one.
 */
package templates

import org.fusesource.scalate.{ DefaultRenderContext, RenderContext, Template }

import com.excilys.ebi.gatling.highcharts.series.NumberPerSecondSeries

object $_scalate_$all_sessions_js_ssp {
  def $_scalate_$render($_scalate_$_context: RenderContext)
  {
    val context: DefaultRenderContext = $_scalate_$_context.attribute("context")
    val activeSessions: NumberPerSecondSeries = $_scalate_$_context.attribute("activeSessions")
    $_scalate_$_context << "\nallSessionsData = {\n\t"
    context.render("series_number_per_sec.ssp", Map("serie" -> activeSessions))
    $_scalate_$_context << "\t, yAxis: 1\n};\n"
  }
}

class $_scalate_$all_sessions_js_ssp extends Template {
  def render(context: RenderContext)
  {
    $_scalate_$all_sessions_js_ssp.$_scalate_$render(context)
  }
}
