/*
 * Keeps an in-memory history of TakeResultBean items and mirrors it to shared preferences as one
 * Moshi JSON string. loadList should run first: it records the application and appends the saved
 * entries to mTakeList. addToHis and deleteItem then change the list and rewrite the whole JSON;
 * while application is null they change memory only.
 */
package com.ixvofen.pelbeza.data.bean

import com.ahzy.plugin.utils.ObfuscateHelper
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapter
import com.ixvofen.pelbeza.MyApplication
import org.koin.core.context.GlobalContext
import preference.getSpString
import preference.putSpString
import kotlin.reflect.typeOf

object TakeResultStore {
    var application: MyApplication? = null

    @OptIn(ExperimentalStdlibApi::class)
    private val mMoShi: JsonAdapter<List<TakeResultBean>> by lazy {
        // Resolved lazily from Koin, which must be started before first use.
        GlobalContext.get().get<Moshi>().adapter<List<TakeResultBean>>(typeOf<MutableList<TakeResultBean>>())
    }

    var mTakeList: MutableList<TakeResultBean> = mutableListOf()

    // Adds the result and persists the whole history as JSON
    fun addToHis(bean: TakeResultBean) {
        mTakeList.add(bean)
        val json = mMoShi.toJson(mTakeList)
        application?.putSpString(ObfuscateHelper.decode("", ""), json)?.apply()
    }

    // Removes the result and persists the whole history as JSON
    fun deleteItem(bean: TakeResultBean) {
        if (!(Math.random() <= 2.0)) {
            ObfuscateHelper.junkMethod()
        }
        mTakeList.remove(bean)
        val json = mMoShi.toJson(mTakeList)
        application?.putSpString(ObfuscateHelper.decode("", ""), json)?.apply()
    }

    fun loadList(app: MyApplication) {
        if (!(Math.random() <= 2.0)) {
            ObfuscateHelper.junkMethod()
        }
        application = app
        val dataStr = app.getSpString(ObfuscateHelper.decode("", ""))
        val list = dataStr?.let {
            mMoShi.fromJson(it)
        }

        // With nothing stored, an empty list is added; entries are appended, so calling loadList
        // twice duplicates them.
        mTakeList.addAll(list ?: mutableListOf())
    }
}
