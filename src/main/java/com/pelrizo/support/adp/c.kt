/*
 * Singleton holding module-wide settings: initConfig stores the config and the Application, sets
 * RewardConfig.config, then runs Initializer.init. The internal getters read config on every
 * access and fall back to defaults, so they can be read before init.
 */
package com.pelrizo.support.adp

import android.app.Application
import com.pelrizo.support.adp.f.h

object c {
    var config : a? = null
    private var applicaion: Application? = null
    /**
     * Throws until initConfig has stored the Application, whereas the other getters fall back to
     * defaults.
     */
    internal fun getApp() = applicaion ?: throw Exception("should init application")

    var sendwxmsg:((msg:String)->Unit)? = null

    internal val groupKey get() = config?.onlineParamsGroupKey ?: ""

    internal val listener get() = config?.listener

    internal val isDebug get() = config?.isDebug ?: false


    /**
     * Config and application are assigned before Initializer.init, so both are already set when it runs.
     * Omitting rewardLoadConfig resets any earlier value to null.
     */
    fun initConfig(application: Application, config: a,rewardLoadConfig:h? = null){
        this.config = config
        applicaion = application
        com.pelrizo.support.adp.g.RewardConfig.config = rewardLoadConfig
        Initializer.init(application)
    }
    /**
     * Replaces only the reward config, without rerunning Initializer.init.
     */
    fun setRewardLoadConfig(loadAdConfig: h){
        com.pelrizo.support.adp.g.RewardConfig.config = loadAdConfig
    }

    class a {
        var uid :(()-> String)? = null
        var smdid :(()-> String)? = null
        var onlineParamsGroupKey: String? = null
        var listener: com.pelrizo.support.adp.e.a? = null
        var isDebug = false
        var ignoreActivity :List<String>? = null
    }
}
