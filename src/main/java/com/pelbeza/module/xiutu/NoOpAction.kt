/*
 * A shared callback that does nothing, for places that require a () -> Unit.
 */
package com.pelbeza.module.xiutu

object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
