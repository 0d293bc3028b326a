/*
 * Gson model for a user-attribute filter config. It holds top-level label and source lists plus
 * four labelled rules, each carrying a label string and a debug flag. Every property has a
 * default, so keys missing from the JSON leave empty lists, empty strings, false or 0.
 */
package com.bribeza.base.auth.bean.adlimit

import com.google.gson.annotations.SerializedName

/**
 * 人群筛选配置（assets/user_attribute_config.json）
 */
data class UserAttributesConfig(
    @SerializedName("limit_labels") val limitLabels: List<String> = emptyList(),
    @SerializedName("gp_utm_source") val gpUtmSource: List<String> = emptyList(),
    @SerializedName("user_label") val userLabel: UserLabel = UserLabel(),
) {
    /**
     * forbidden_region and not_gp_install carry only the common part; limit_region and old_user
     * add a rule.
     */
    data class UserLabel(
        @SerializedName("limit_region") val limitRegion: LimitRegion = LimitRegion(),
        @SerializedName("forbidden_region") val forbiddenRegion: Label = Label(),
        @SerializedName("old_user") val oldUser: OldUser = OldUser(),
        @SerializedName("not_gp_install") val notGpInstall: Label = Label(),
    )

    data class Common(
        @SerializedName("label") val label: String = "",
        @SerializedName("debug_state") val debugState: Boolean = false,
    )

    data class Label(@SerializedName("common") val common: Common = Common())

    data class LimitRegion(
        @SerializedName("common") val common: Common = Common(),
        @SerializedName("rule") val rule: Rule = Rule(),
    ) {
        /**
         * Empty when limit_mcc is absent.
         */
        data class Rule(@SerializedName("limit_mcc") val limitMcc: List<String> = emptyList())
    }

    data class OldUser(
        @SerializedName("common") val common: Common = Common(),
        @SerializedName("rule") val rule: Rule = Rule(),
    ) {
        /**
         * Both limits default to 0 when absent.
         */
        data class Rule(
            @SerializedName("gp_source_limit") val gpSourceLimit: Int = 0,
            @SerializedName("not_gp_source_limit") val notGpSourceLimit: Int = 0,
        )
    }
}
