/*
 * Emits a stacked column chart of the response time distribution in container_distrib. The
 * categories attribute gives the x labels, and each StackedColumnSeries becomes one column series
 * through series_stacked_column.ssp. The tooltip shows the bucket in ms, the series value in
 * percent and the stack total, in line with the Percentage of Requests axis.
 */
package templates

import org.fusesource.scalate.{ DefaultRenderContext, RenderContext, Template }

import com.excilys.ebi.gatling.highcharts.series.StackedColumnSeries

object $_scalate_$req_details_resp_time_distrib_js_ssp {
  def $_scalate_$render($_scalate_$_context: RenderContext)
  {
    val context: DefaultRenderContext = $_scalate_$_context.attribute("context")
    val chartTitle: String = $_scalate_$_context.attribute("chartTitle")
    val categories: Seq[Int] = $_scalate_$_context.attribute("categories")
    val series: Seq[StackedColumnSeries] = $_scalate_$_context.attribute("series")
    $_scalate_$_context << "\nvar responseTimeDistributionChart = new Highcharts.Chart({\n\tchart: {\n\t\trenderTo: 'container_distrib',\n\t\ttype: 'column'\n\t},\n\tcredits: {\n\t\tenabled: false\n\t},\n\tlegend: {\n\t\tenabled: true,\n\t\tfloating: true,\n\t\ty: -285,\n\t\tborderWidth: 0\n\t},\n\ttitle: {\n\t\ttext: 'A title to let highcharts reserve the place for the title set later'\n\t},\n\txAxis: {\n\t\tcategories: ["
    // mkString quotes each Int and joins them, so 10, 20, 30 become '10', '20', '30' inside the
    // brackets; an empty Seq still yields the two quotes of start and end, that is ''.
    $_scalate_$_context <<< categories.mkString("'", "', '", "'")
    // tickInterval 20 labels only every twentieth category, and groupPadding 0 makes adjacent
    // columns touch.
    $_scalate_$_context << "],\n\t\ttickInterval: 20\n\t},\n\tyAxis: {\n\t\tmin: 0,\n\t\ttitle: {\n\t\t\ttext: 'Percentage of Requests'\n\t\t}\n\t},\n\ttooltip: {\n\t\tformatter: function() {\n\t\t\treturn '<b>'+ this.x +' ms</b><br/>'+\n\t\t\tthis.series.name +': '+ this.y +' %<br/>'+\n\t\t\t'Total: '+ this.point.stackTotal + ' %';\n\t\t}\n\t},\n\tplotOptions: {\n\t\tseries: {\n\t\t\tgroupPadding: 0,\n\t\t\tstacking: 'normal'\n\t\t}\n\t},\n\tseries: [\n\t"
    series.foreach { serie =>
      $_scalate_$_context << "\t{\n\t\t"
      // Each series body is wrapped in braces and followed by a comma, in the same order as the
      // series attribute.
      context.render("series_stacked_column.ssp", Map("serie" -> serie))
      $_scalate_$_context << "\t},\n\t"
    }
    $_scalate_$_context << "\t]\n});\n\nresponseTimeDistributionChart.setTitle({\n\ttext: '<span class=\"chart_title\">"
    $_scalate_$_context <<< chartTitle
    $_scalate_$_context << "</span>',\n\tuseHTML: true\n});\n"
  }
}

class $_scalate_$req_details_resp_time_distrib_js_ssp extends Template {
  def render(context: RenderContext)
  {
    $_scalate_$req_details_resp_time_distrib_js_ssp.$_scalate_$render(context)
  }
}
