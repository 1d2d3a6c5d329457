/*
 * Writes the inner fields of a pie series: the name, the elements as data through jslist.ssp, the
 * center from centerX and centerY, and the size. Fixed flags follow that hide the pie from the
 * legend, drop its data labels and turn off data grouping. Callers pass the three Int attributes;
 * for example, 820, -20 and 70 give center: [820, -20] and size: 70.
 */
package templates

import org.fusesource.scalate.{ DefaultRenderContext, RenderContext, Template }

import com.excilys.ebi.gatling.highcharts.series.PieSeries

object $_scalate_$series_pie_ssp {
  def $_scalate_$render($_scalate_$_context: RenderContext)
  {
    val context: DefaultRenderContext = $_scalate_$_context.attribute("context")
    val serie: PieSeries = $_scalate_$_context.attribute("serie")
    val centerX: Int = $_scalate_$_context.attribute("centerX")
    val centerY: Int = $_scalate_$_context.attribute("centerY")
    val size: Int = $_scalate_$_context.attribute("size")
    $_scalate_$_context << "type: 'pie',\nname: '"
    $_scalate_$_context <<< serie.name
    $_scalate_$_context << "',\ndata: [\n"
    context.render("jslist.ssp", Map("seq" -> serie.elements))
    $_scalate_$_context << "],\ncenter: ["
    // centerX and centerY are written bare between the brackets, so negative values such as -20
    // pass through unchanged.
    $_scalate_$_context <<< centerX
    $_scalate_$_context << ", "
    $_scalate_$_context <<< centerY
    $_scalate_$_context << "],\nsize: "
    $_scalate_$_context <<< size
    $_scalate_$_context << ",\nshowInLegend: false,\ndataLabels: { enabled: false },\ndataGrouping: { enabled: false }"
  }
}

class $_scalate_$series_pie_ssp extends Template {
  def render(context: RenderContext)
  {
    $_scalate_$series_pie_ssp.$_scalate_$render(context)
  }
}
