/*
 * A shared singleton () -> Unit whose invoke returns without doing anything.
 */
package com.pelbeza.module.refine

object NoOpAction : Function0<Unit> {
    override fun invoke() {
        // 空操作
    }
}
