// Stand-in for the ahzy sign-in token bean (private framework, not served): what AuthTokenStore keeps.
package com.ahzy.common.data.bean

data class TokenInfo(
    var access_token: String? = null,
    var refresh_token: String? = null,
    var token_type: String? = null,
) {
    /** The value sent in the authorization header: "<type> <token>" when a type is set, else the token. */
    fun finalToken(): String? {
        val token = access_token ?: return null
        return if (token_type.isNullOrBlank()) token else "$token_type $token"
    }
}
