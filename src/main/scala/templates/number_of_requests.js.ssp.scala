/*
 * Emits a script that walks the page's global stats object and collects, for every entry except
 * the one named GLOBAL_PAGE_NAME, its name and its OK and KO request counts. It then draws them as
 * a stacked polar column chart in container_number_of_requests, with one KO and one OK series.
 */
package templates

import org.fusesource.scalate.{ DefaultRenderContext, RenderContext, Template }

import com.excilys.ebi.gatling.charts.config.ChartsFiles.GLOBAL_PAGE_NAME

object $_scalate_$number_of_requests_js_ssp {
  def $_scalate_$render($_scalate_$_context: RenderContext)
  {
    val context: DefaultRenderContext = $_scalate_$_context.attribute("context")
    // This // and the newline that opens the next literal form a JavaScript line comment with
    // nothing after it.
    $_scalate_$_context << "//"
    $_scalate_$_context << "\nvar requestsName = []\nvar numberOfRequestsOK = []\nvar numberOfRequestsKO = []\n\n$.each(stats, function (request, values) {\n\tif (values.name != \""
    // The constant is written between the double quotes of the comparison, so the entry with that
    // name gets no column.
    $_scalate_$_context <<< GLOBAL_PAGE_NAME
    // parseInt turns the count fields into numbers. The three arrays stay aligned by index because
    // every kept entry pushes once to each of them.
    $_scalate_$_context << "\") {\n\t\trequestsName.push(values.name)\n\t\tnumberOfRequestsOK.push(parseInt(values.numberOfRequests.ok))\n\t\tnumberOfRequestsKO.push(parseInt(values.numberOfRequests.ko))\n\t}\n})\n\nnew Highcharts.Chart({\n\n\tchart:{\n\t\trenderTo:'container_number_of_requests',\n\t\tpolar:true,\n\t\ttype:'column',\n\t\theight:330\n\t},\n\n\tcredits:{\n\t\tenabled:false\n\t},\n\n\ttitle:{\n\t\ttext:'<span class=\"chart_title\">Number of requests</span>',\n\t\tuseHTML: true\n\t},\n\n\txAxis:{\n\t\ttickmarkPlacement:'on',\n\t\tcategories:requestsName,\n\t\tlabels:{enabled:false}\n\t},\n\n\tyAxis:{\n\t\tmin:0\n\t},\n\n\tplotOptions:{\n\t\tseries:{\n\t\t\tstacking:'normal',\n\t\t\tgroupPadding:0,\n\t\t\tpointPlacement:'on'\n\t\t}\n\t},\n\n\tseries:[\n\t\t{\n\t\t\tname:'KO',\n\t\t\tdata:numberOfRequestsKO,\n\t\t\tcolor:\"#FF0000\"\n\t\t},\n\t\t{\n\t\t\tname:'OK',\n\t\t\tdata:numberOfRequestsOK,\n\t\t\tcolor:\"#4572A7\"\n\t\t}\n\t]\n});"
  }
}

class $_scalate_$number_of_requests_js_ssp extends Template {
  def render(context: RenderContext)
  {
    $_scalate_$number_of_requests_js_ssp.$_scalate_$render(context)
  }
}
