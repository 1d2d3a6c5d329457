/*
 * Writes a fixed HTML block with an anchor named active_sessions and an inner div, id
 * container_active_sessions, which active_sessions.js.ssp uses as its renderTo target; the class
 * only delegates to the object.
 */
package templates

import org.fusesource.scalate.{ DefaultRenderContext, RenderContext, Template }

object $_scalate_$active_sessions_html_ssp {
  def $_scalate_$render($_scalate_$_context: RenderContext)
  {
    val context: DefaultRenderContext = $_scalate_$_context.attribute("context")
    $_scalate_$_context << "\t\t\t\t\t\t<div class=\"schema geant\">\n\t\t\t\t\t\t\t<a name=\"active_sessions\"></a>\n\t\t\t\t\t\t\t<div id=\"container_active_sessions\" class=\"geant\"></div>\n\t\t\t\t\t\t</div>"
  }
}

class $_scalate_$active_sessions_html_ssp extends Template {
  def render(context: RenderContext)
  {
    $_scalate_$active_sessions_html_ssp.$_scalate_$render(context)
  }
}
