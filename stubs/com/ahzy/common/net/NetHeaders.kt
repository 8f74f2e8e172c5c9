// Stand-in for the ahzy global request headers (com.ahzy.common.net.NetHeaders, private framework, not served):
// one mutable map that RetrofitBuilder's clients add to every request.
package com.ahzy.common.net

object NetHeaders {

    private val headers: MutableMap<String, Any?> = java.util.Collections.synchronizedMap(LinkedHashMap())

    @JvmStatic
    fun headers(): Map<String, Any?> = headers
}
