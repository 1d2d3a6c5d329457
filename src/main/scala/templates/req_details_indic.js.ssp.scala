/*
 * Emits the indicators chart for a request detail page: four stacked column series plus an inset
 * pie. All of them read a global pageStats object with group1 to group4, each having name, count
 * and percentage. GREEN, YELLOW, ORANGE and RED are inserted in that order for both the columns
 * and the pie slices, so group N has the same color in each. Only chartTitle comes from the render
 * context; everything else is fixed text.
 */
package templates

import org.fusesource.scalate.{ DefaultRenderContext, RenderContext, Template }

import com.excilys.ebi.gatling.charts.util.Colors.{ GREEN, ORANGE, RED, YELLOW }

object $_scalate_$req_details_indic_js_ssp {
  def $_scalate_$render($_scalate_$_context: RenderContext)
  {
    val context: DefaultRenderContext = $_scalate_$_context.attribute("context")
    val chartTitle: String = $_scalate_$_context.attribute("chartTitle")
    // The tooltip formatter tells pie points apart by this.point.name, which only the pie data
    // sets. Pie points show the group name before the count, while columns show the count alone.
    $_scalate_$_context << "\nHighcharts.setOptions({\n\tglobal: {\n\t\tuseUTC: false\n\t}\n});\n\nvar indicatorsChart = new Highcharts.Chart({\n\tchart: {\n\t\trenderTo: 'container_indicators',\n\t\tmarginRight: 150\n\t},\n\tcredits: {\n\t\tenabled: false\n\t},\n\tlegend: {\n\t\tenabled: false\n\t},\n\ttitle: {\n\t text: 'A title to let highcharts reserve the place for the title set later'\n\t},\n\txAxis: {\n\t\tcategories: [pageStats.group1.name,pageStats.group2.name,pageStats.group3.name,pageStats.group4.name]\n\t},\n\tyAxis: {\n\t\ttitle: {\n\t\t\ttext: 'Number of Requests'\n\t\t}\n\t},\n\ttooltip: {\n\t\tformatter: function() {\n\t\t\tvar s;\n\t\t\tif (this.point.name) { // the pie chart\n\t\t\t\ts = ''+ this.point.name +': '+ this.y +' requests';\n\t\t\t} else {\n\t\t\t\ts = ''+ this.y + ' requests';\n\t\t\t}\n\t\t\treturn s;\n\t\t}\n\t},\n\tplotOptions: {\n\t\tseries: {\n\t\t\tstacking: 'normal'\n\t\t}\n\t},\n\tseries: [\n\t\t{\n\t\t\ttype: 'column',\n\t\t\tcolor: '"
    $_scalate_$_context <<< GREEN
    // Each column series has one nonzero slot, so with normal stacking every category shows a
    // single colored bar. For example, the second series is [0, group2.count, 0, 0].
    $_scalate_$_context << "',\n\t\t\tdata: [pageStats.group1.count,0,0,0],\n\t\t\ttooltip: { yDecimals: 0, ySuffix: 'ms' }\n\t\t},\n\t\t{\n\t\t\ttype: 'column',\n\t\t\tcolor: '"
    $_scalate_$_context <<< YELLOW
    $_scalate_$_context << "',\n\t\t\tdata: [0,pageStats.group2.count,0,0],\n\t\t\ttooltip: { yDecimals: 0, ySuffix: 'ms' }\n\t\t},\n\t\t{\n\t\t\ttype: 'column',\n\t\t\tcolor: '"
    $_scalate_$_context <<< ORANGE
    $_scalate_$_context << "',\n\t\t\tdata: [0,0,pageStats.group3.count,0],\n\t\t\ttooltip: { yDecimals: 0, ySuffix: 'ms' }\n\t\t},\n\t\t{\n\t\t\ttype: 'column',\n\t\t\tcolor: '"
    $_scalate_$_context <<< RED
    // The pie slices repeat the four group names with their percentage as y. The center [500, 85]
    // and size 100 are pixel values, and the pie is kept out of the legend and has no data labels.
    $_scalate_$_context << "',\n\t\t\tdata: [0,0,0,pageStats.group4.count],\n\t\t\ttooltip: { yDecimals: 0, ySuffix: 'ms' }\n\t\t},\n\t\t{\n\t\t\ttype: 'pie',\n\t\t\tname: 'Percentages',\n\t\t\tdata: [\n\t\t\t\t{\n\t\t\t\t\tname: pageStats.group1.name,\n\t\t\t\t\ty: pageStats.group1.percentage,\n\t\t\t\t\tcolor: '"
    $_scalate_$_context <<< GREEN
    $_scalate_$_context << "'\n\t\t\t\t},\n\t\t\t\t{\n\t\t\t\t\tname: pageStats.group2.name,\n\t\t\t\t\ty: pageStats.group2.percentage,\n\t\t\t\t\tcolor: '"
    $_scalate_$_context <<< YELLOW
    $_scalate_$_context << "'\n\t\t\t\t},\n\t\t\t\t{\n\t\t\t\t\tname: pageStats.group3.name,\n\t\t\t\t\ty: pageStats.group3.percentage,\n\t\t\t\t\tcolor: '"
    $_scalate_$_context <<< ORANGE
    $_scalate_$_context << "'\n\t\t\t\t},\n\t\t\t\t{\n\t\t\t\t\tname: pageStats.group4.name,\n\t\t\t\t\ty: pageStats.group4.percentage,\n\t\t\t\t\tcolor: '"
    $_scalate_$_context <<< RED
    // The placeholder title is replaced once the chart exists; useHTML lets the span's chart_title
    // class apply.
    $_scalate_$_context << "'\n\t\t\t\t}\n\t\t\t],\n\t\t\tcenter: [500, 85],\n\t\t\tsize: 100,\n\t\t\tshowInLegend: false,\n\t\t\tdataLabels: { enabled: false }\n\t\t}\n\t]\n});\n\nindicatorsChart.setTitle({\n\ttext: '<span class=\"chart_title\">"
    $_scalate_$_context <<< chartTitle
    $_scalate_$_context << "</span>',\n\tuseHTML: true\n});\n"
  }
}

class $_scalate_$req_details_indic_js_ssp extends Template {
  def render(context: RenderContext)
  {
    $_scalate_$req_details_indic_js_ssp.$_scalate_$render(context)
  }
}
