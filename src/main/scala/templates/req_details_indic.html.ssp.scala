/*
 * Writes one fixed HTML fragment, a "schema demi" wrapper around an empty div that also carries
 * the demi class; the Template class forwards rendering to the object.
 */
package templates

import org.fusesource.scalate.{ DefaultRenderContext, RenderContext, Template }

object $_scalate_$req_details_indic_html_ssp {
  /**
   * The fragment is appended through << to wherever the caller's context is writing, and it ends
   * right after the closing div with no trailing newline.
   */
  def $_scalate_$render($_scalate_$_context: RenderContext)
  {
    val context: DefaultRenderContext = $_scalate_$_context.attribute("context")
    // The div id must match renderTo 'container_indicators' in the script template.
    $_scalate_$_context << "\t\t\t\t\t\t<div class=\"schema demi\">\n\t\t\t\t\t\t\t<div id=\"container_indicators\" class=\"demi\"></div>\n\t\t\t\t\t\t</div>"
  }
}

class $_scalate_$req_details_indic_html_ssp extends Template {
  def render(context: RenderContext)
  {
    $_scalate_$req_details_indic_html_ssp.$_scalate_$render(context)
  }
}
