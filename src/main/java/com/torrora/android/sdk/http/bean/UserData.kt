/*
 * Gson model of the user record inside a login response. The four boolean flags, including
 * isPreRegister read from the prereg key, are parsed through BooleanTypeAdapter rather than Gson's
 * default handling. The bindInfo property is the only var, so it can be replaced after parsing
 * while every other property stays fixed.
 */
package com.torrora.android.sdk.http.bean

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.torrora.android.sdk.innerbean.BindInfo

internal data class UserData(
    @SerializedName("uid") val uid: String,
    @SerializedName("username") val username: String,
    @SerializedName("mobile") val mobile: String?,
    @SerializedName("displayUid") val displayUid: String?,
    @SerializedName("openType") val openType: String?,
    @SerializedName("isGuest")
    @JsonAdapter(BooleanTypeAdapter::class)
    val isGuest: Boolean,
    @SerializedName("isNewUser")
    @JsonAdapter(BooleanTypeAdapter::class)
    val isNewUser: Boolean,
    @SerializedName("isTrash")
    @JsonAdapter(BooleanTypeAdapter::class)
    val isTrash: Boolean,
    @SerializedName("pushToken") val pushToken: String?,
    @SerializedName("fbName") val fbName: String?,
    @SerializedName("token") val token: String?,
    @SerializedName("bindInfo") var bindInfo: BindInfo,
    @SerializedName("prereg")
    @JsonAdapter(BooleanTypeAdapter::class)
    val isPreRegister: Boolean
)
