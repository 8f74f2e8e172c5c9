/*
 * Adapts the fragment into a (RefineTemplate) -> Unit callback forwarding to onTemplateSelected.
 */
package com.pelbeza.module.refine

class TemplateSelectHandler(private val fragment: RefineEditFragment) : Function1<RefineTemplate, Unit> {
    override fun invoke(template: RefineTemplate) {
        fragment.onTemplateSelected(template)
    }
}
