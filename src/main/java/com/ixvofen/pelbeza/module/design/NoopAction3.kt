/*
 * Private zero-argument action whose invoke evaluates Unit and nothing else.
 */
package com.ixvofen.pelbeza.module.design

private object NoopAction3 : () -> Unit {
    override fun invoke() {
        Unit
    }
}
