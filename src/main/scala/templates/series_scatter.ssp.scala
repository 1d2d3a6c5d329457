/*
 * Writes one scatter series body: type scatter, the first color, the name, and the elements as
 * data through jslist.ssp. The caller supplies the braces and separators. Unlike the other series
 * templates, it adds no tooltip option, so the formatter in req_details_scatter.js.ssp decides the
 * text.
 */
package templates

import org.fusesource.scalate.{ DefaultRenderContext, RenderContext, Template }

import com.excilys.ebi.gatling.highcharts.series.ScatterSeries

object $_scalate_$series_scatter_ssp {
  def $_scalate_$render($_scalate_$_context: RenderContext)
  {
    val context: DefaultRenderContext = $_scalate_$_context.attribute("context")
    val serie: ScatterSeries = $_scalate_$_context.attribute("serie")
    $_scalate_$_context << "type: 'scatter'\n, color: '"
    $_scalate_$_context <<< serie.colors(0)
    $_scalate_$_context << "'\n, name: '"
    $_scalate_$_context <<< serie.name
    $_scalate_$_context << "'\n, data: [\n"
    context.render("jslist.ssp", Map("seq" -> serie.elements))
    $_scalate_$_context << "]"
  }
}

class $_scalate_$series_scatter_ssp extends Template {
  def render(context: RenderContext)
  {
    $_scalate_$series_scatter_ssp.$_scalate_$render(context)
  }
}
