/*
 * Writes one arearange series body on yAxis 0 with pointInterval 1000, using the first color, the
 * name, and the elements through jslist.ssp. The optional marker attribute holds raw option text.
 */
package templates

import org.fusesource.scalate.{ DefaultRenderContext, RenderContext, Template }

import com.excilys.ebi.gatling.highcharts.series.ResponseTimeSeries

object $_scalate_$series_response_time_ssp {
  def $_scalate_$render($_scalate_$_context: RenderContext)
  {
    val context: DefaultRenderContext = $_scalate_$_context.attribute("context")
    val serie: ResponseTimeSeries = $_scalate_$_context.attribute("serie")
    val marker: Option[String] = $_scalate_$_context.attribute("marker")
    $_scalate_$_context << "color: '"
    $_scalate_$_context <<< serie.colors(0)
    // pointInterval 1000 spaces the points one second apart on the datetime axis.
    $_scalate_$_context << "'\n, pointInterval: 1000\n, name: '"
    $_scalate_$_context <<< serie.name
    $_scalate_$_context << "'\n, data: [\n"
    context.render("jslist.ssp", Map("seq" -> serie.elements))
    $_scalate_$_context << "]\n, type: 'arearange'\n, tooltip: { yDecimals: 0, ySuffix: 'ms' }\n, yAxis: 0\n"
    // Option.map is used only for its writing side effect. None writes nothing, while
    // Some("radius: 3, enabled: true") appends , marker: { radius: 3, enabled: true }.
    marker.map { m =>
      $_scalate_$_context << ", marker: { "
      $_scalate_$_context <<< m
      $_scalate_$_context << " }"
    }
  }
}

class $_scalate_$series_response_time_ssp extends Template {
  def render(context: RenderContext)
  {
    $_scalate_$series_response_time_ssp.$_scalate_$render(context)
  }
}
