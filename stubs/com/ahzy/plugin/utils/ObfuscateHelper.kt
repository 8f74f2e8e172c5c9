// Stand-in for the ahzy string-obfuscation helper (com.ahzy.plugin.utils.ObfuscateHelper, private framework, not served).
// The code's hidden strings stay hidden: decode hands back its first argument unchanged; there is no decoder.
package com.ahzy.plugin.utils

object ObfuscateHelper {

    @JvmStatic
    fun decode(encoded: String, key: String): String = encoded

    /** Filler call the obfuscator inserts on dead branches; it does nothing. */
    @JvmStatic
    fun junkMethod() {
    }
}
