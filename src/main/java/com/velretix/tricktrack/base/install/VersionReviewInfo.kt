/*
 * Serializable Gson model that maps the counter and is_under_reviewed keys to mutable properties
 * defaulting to 0 and false.
 */
package com.velretix.tricktrack.base.install

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class VersionReviewInfo(
    @SerializedName("counter") var counter: Int = 0,
    @SerializedName("is_under_reviewed") var isUnderReviewed: Boolean = false,
) : Serializable
