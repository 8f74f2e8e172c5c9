// Stand-in for the ahzy obfuscator's marker annotation (com.ahzy.plugin.ConfuseInsert, private framework, not served).
// It only marks functions and classes; nothing reads it at run time.
package com.ahzy.plugin

@Target(AnnotationTarget.FUNCTION, AnnotationTarget.CLASS)
@Retention(AnnotationRetention.BINARY)
annotation class ConfuseInsert
