/*
 * Supplies a decoration builder callback that sets no options, shared as one object.
 */
package com.norvinor.market.main.ui.search

import com.norvinor.core.widget.decoration.SuperOffsetDecoration

internal object InitViewDecorationLambda : (SuperOffsetDecoration.Builder) -> Unit {

    override fun invoke(builder: SuperOffsetDecoration.Builder) {
        builder.run {
        }
    }
}
