/*
 * Holds app-wide settings in a companion object: two x-tokens, two key resource ids, the business
 * host, a dev key and a debug flag. init stores them and the static getters return them. Until
 * init runs, the getters give empty strings, 0 and false.
 */
package com.bribeza.base.app

/**
 * 应用基础配置：x-token、密钥资源 id、业务服务器地址、AppsFlyer key 与调试开关，由 AppInitializer 初始化
 */
class BaseConfig {

    companion object Values {
        private var xToken = ""
        private var commonXToken = ""
        /**
         * 0 is the value before init and is not a usable resource id.
         */
        private var aliasKeyRes = 0
        private var aliasCommonKeyRes = 0
        private var businessHost = ""
        private var afDevKey = ""
        private var debug = false

        @JvmStatic
        fun init(
            appKey: String, xToken: String, commonXToken: String, aliasKeyRes: Int, aliasCommonKeyRes: Int,
            businessHost: String, commonHost: String, afDevKey: String, chatRes: Int, debug: Boolean
        ) {
            // Each call overwrites every stored value, so a second init replaces the first instead
            // of merging with it.
            this.xToken = xToken
            this.commonXToken = commonXToken
            this.aliasKeyRes = aliasKeyRes
            this.aliasCommonKeyRes = aliasCommonKeyRes
            this.businessHost = businessHost
            this.afDevKey = afDevKey
            this.debug = debug
        }

        /** AppsFlyer dev key */
        @JvmStatic
        fun appsFlyerDevKey(): String = afDevKey

        /** 是否调试模式 */
        @JvmStatic
        fun isDebug(): Boolean = debug

        /** 业务接口的 x-token */
        @JvmStatic
        fun businessApiXToken(): String = xToken

        /** 公共接口的 x-token */
        @JvmStatic
        fun commonApiXToken(): String = commonXToken

        /** 业务接口 AES 密钥的 raw 资源 id */
        @JvmStatic
        fun aliasKeyRes(): Int = aliasKeyRes

        /** 公共接口 AES 密钥的 raw 资源 id */
        @JvmStatic
        fun aliasCommonKeyRes(): Int = aliasCommonKeyRes

        /** 业务服务器地址 */
        @JvmStatic
        fun businessApiHost(): String = businessHost
    }
}
