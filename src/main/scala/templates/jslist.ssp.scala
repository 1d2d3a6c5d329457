/*
 * Writes the seq attribute as a bare comma-separated list, which the series templates place inside
 * their data arrays. Checking hasNext after each element keeps a trailing comma out, and an empty
 * seq writes nothing.
 */
package templates

import org.fusesource.scalate.{ DefaultRenderContext, RenderContext, Template }

object $_scalate_$jslist_ssp {
  def $_scalate_$render($_scalate_$_context: RenderContext)
  {
    val context: DefaultRenderContext = $_scalate_$_context.attribute("context")
    val seq: Seq[Any] = $_scalate_$_context.attribute("seq")
    // writes the elements separated by commas
    val it = seq.iterator
    while (it.hasNext) {
      $_scalate_$_context <<< it.next
      if (it.hasNext) {
        $_scalate_$_context << ","
      }
    }
  }
}

class $_scalate_$jslist_ssp extends Template {
  def render(context: RenderContext)
  {
    $_scalate_$jslist_ssp.$_scalate_$render(context)
  }
}
