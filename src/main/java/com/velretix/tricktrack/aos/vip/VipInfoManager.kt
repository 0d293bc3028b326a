/*
 * Keeps one VIP flag in memory and shared preferences and turns ads off or on to match. The
 * billing helper's listener, a server check started by initialize, and a billing recheck all feed
 * onVipChanged, which writes through saveVipState.
 */
package com.velretix.tricktrack.aos.vip

import AntigoneNortelry.SpUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import kotlinx.coroutines.flow.catch

import EridanidCheeked.ValueCallback

import HuppotTempestuousness.ServerApi

import NonsusceptiblenessFlipping.AdSwitch

import SceatPacking.ServerLog

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.bribeza.iap.IapManager
import com.bribeza.iap.IapVipStatusHelper

class VipInfoManager {

    //观察vip信息变化
    private val vipCallback = ValueCallback<Boolean> { onVipChanged(it[0]) }

    //将vip状态保存在内存中，初始值取自sp
    private val vipState by lazy {
        // Built on first access, so it starts from the saved flag rather than null.
        MutableLiveData<Boolean?>(SpUtils.getBoolean("sp_key_iap_is_vip", false))
    }

    private val scope = CoroutineScope(Dispatchers.Default)
    /**
     * Holds the running server request so that a second call does not start a parallel one.
     */
    private var job : Job? = null

    //初始化
    fun initialize(context: Context) {
        IapVipStatusHelper.apply {
            //观察vip信息变化
            addVipListener(vipCallback)
            init(context)
        }

        //获取服务器vip信息
        updateVipStatusFromServer()
    }

    //vip状态发生变化
    private fun onVipChanged(v: Boolean) {
        if (v) {
            saveVipState(true)
            AdSwitch.setAdEnabled(false)
        } else {
            //回调为false时，只有在没有vip状态信息的情况下才视为非vip
            if (IapVipStatusHelper.vipStatus == null) {
                saveVipState(false)
                AdSwitch.setAdEnabled(true)
            } else {
                saveVipState(true)
                AdSwitch.setAdEnabled(false)
            }
        }
    }

    //从服务器获取vip状态信息
    private fun updateVipStatusFromServer(repeat :Int = 0){
        // The first call has repeat 0 and a failure retries with 1. A second failure passes 2 and
        // stops, so there are at most two attempts.
        if (repeat>1) return //只重试1次
        if (job?.isActive == true) return
        job = scope.launch(Dispatchers.Default) {
            ServerApi.create().vipStatus().catch {
                // Cleared first because this job is still active here, and the retry would
                // otherwise return at the isActive check.
                job = null
                updateVipStatusFromServer(repeat +1)
            }.collect {
                "服务器vip验证: $it".log()
                ServerLog.record(it)
                if (it.isVip) {
                    onVipChanged(true)
                } else {
                    // A non-VIP server answer does not downgrade directly. It defers to the
                    // billing check.
                    updateRefillOrder()
                }
            }
        }
    }

    //保存vip状态
    @Synchronized
    private fun saveVipState(isVip: Boolean) {
        // Writes and posts only when the value differs, so observers see only real changes.
        // postValue allows calls from the Default dispatcher.
        if (SpUtils.getBoolean("sp_key_iap_is_vip", false) != isVip) {
            SpUtils.putBoolean("sp_key_iap_is_vip", isVip)
            vipState.postValue(isVip)
            "修改VIP状态:$isVip".log()
        }
    }

    //根据vip状态信息来进行广告的显示
    fun updateAdState() {
        AdSwitch.setAdEnabled(!isVip())
    }

    //更新内购里的补单
    private fun updateRefillOrder() {
        IapManager.checkBilling {
            // Only a false result downgrades. A true result changes nothing here.
            if (!it) {
                //状态信息改的是内存中的数据和sp文件的数据
                onVipChanged(false)
            }
        }
    }

    //vip状态的LiveData
    val vipLiveData: LiveData<Boolean?>
        get() = vipState
    //获取当前vip状态
    fun isVip(): Boolean {
        // Falls back to preferences when the LiveData value is null.
        return vipLiveData.value ?:SpUtils.getBoolean("sp_key_iap_is_vip", false)
    }
    companion object {
        val instance by lazy{VipInfoManager()}
    }
}
