/*
 * Bundles a segment with its click callback as a no-argument function. Invoking it calls onClick
 * with that segment.
 */
package transport.mapping

import app.transport.PublicTransportApplicationModel as PublicTransportModel

class ItemClickAction(
  private val onClick: (PublicTransportModel.Segment) -> Unit,
  private val item: PublicTransportModel.Segment
): () -> Unit {
  override fun invoke() = onClick.invoke(item)
}
