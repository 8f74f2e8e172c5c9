// Stand-in for the ahzy sign-in token store (com.ahzy.common.common.AuthTokenStore, private framework, not served):
// keeps the token in the framework's own preferences file.
package com.ahzy.common.common

import android.content.Context
import com.ahzy.common.data.bean.TokenInfo

object AuthTokenStore {

    private val FILE = AuthTokenStore::class.java.name
    private const val ACCESS = "access_token"
    private const val REFRESH = "refresh_token"
    private const val TYPE = "token_type"

    @JvmStatic
    fun getTokenInfo(context: Context): TokenInfo? {
        val sp = context.getSharedPreferences(FILE, Context.MODE_PRIVATE)
        if (!sp.contains(ACCESS) && !sp.contains(REFRESH)) return null
        return TokenInfo(sp.getString(ACCESS, null), sp.getString(REFRESH, null), sp.getString(TYPE, null))
    }

    @JvmStatic
    fun saveTokenInfo(context: Context, tokenInfo: TokenInfo) {
        context.getSharedPreferences(FILE, Context.MODE_PRIVATE).edit()
            .putString(ACCESS, tokenInfo.access_token)
            .putString(REFRESH, tokenInfo.refresh_token)
            .putString(TYPE, tokenInfo.token_type)
            .apply()
    }
}
