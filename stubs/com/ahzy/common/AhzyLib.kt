// Stand-in for the ahzy app-library entry (com.ahzy.common.AhzyLib, private framework, not served): holds the
// plugins the app registers, and answers account questions from the signed-in user (a guest who has not paid).
package com.ahzy.common

import android.content.Context
import com.ahzy.common.data.bean.AhzyGlobalLiveData
import com.ahzy.common.data.bean.TokenInfo
import com.ahzy.common.data.bean.User
import com.ahzy.huifualipay.HuifuAliPayPlugin
import com.ahzy.huifuwepay.HuifuWePayPlugin
import com.ahzy.searchad.SearchAdPlugin
import com.ahzy.wechatloginpay.WechatLoginPayPlugin
import configplugin.ConfigPlugin
import keyplugin.KeyPlugin

object AhzyLib {

    /** The plugins registered by the app, by their class. */
    private val plugins = linkedMapOf<Class<*>, Any>()

    /** The settings registered with each plugin (app keys, ids). */
    private val pluginSettings = linkedMapOf<Class<*>, List<String>>()

    private fun register(plugin: Any, vararg settings: String) {
        plugins[plugin.javaClass] = plugin
        pluginSettings[plugin.javaClass] = settings.toList()
    }

    @JvmStatic
    fun setKeyPlugin(plugin: KeyPlugin, key: String) = register(plugin, key)

    @JvmStatic
    fun setWechatLoginPayPlugin(plugin: WechatLoginPayPlugin, appId: String, appSecret: String) =
        register(plugin, appId, appSecret)

    @JvmStatic
    fun setConfigPlugin(plugin: ConfigPlugin, vararg settings: String) = register(plugin, *settings)

    @JvmStatic
    fun setAliPayPlugin(plugin: HuifuAliPayPlugin) = register(plugin)

    @JvmStatic
    fun setWePayPlugin(plugin: HuifuWePayPlugin, appId: String) = register(plugin, appId)

    suspend fun loadSearchAdPlugin(plugin: SearchAdPlugin) = register(plugin)

    /** Whether the signed-in user has paid. */
    @JvmStatic
    fun isVip(context: Context): Boolean = AhzyGlobalLiveData.AhzyUserLiveData.value?.mStatus == true

    /** The signed-in user (a guest when none signed in). */
    @JvmStatic
    fun getUser(context: Context): User = AhzyGlobalLiveData.AhzyUserLiveData.value ?: User()

    /**
     * Renews a sign-in token with [refreshToken]. No account service is reachable from here, so no new token
     * is issued (null).
     */
    suspend fun refreshToken(context: Context, refreshToken: String): TokenInfo? = null
}
