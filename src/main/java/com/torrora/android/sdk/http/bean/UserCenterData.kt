/*
 * Gson model of user-center data. The isBindPhone and showWallet flags are read through
 * BooleanTypeAdapter, and several properties have names that differ from their JSON keys, such as
 * phone mapping to phoneNum.
 */
package com.torrora.android.sdk.http.bean

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

internal data class UserCenterData(
    @SerializedName("nickName") val nickName: String,
    @SerializedName("isBindPhone")
    @JsonAdapter(BooleanTypeAdapter::class)
    val isBindPhone: Boolean,
    @SerializedName("phone") val phoneNum: String?,
    @SerializedName("regIp") val regIp: String?,
    @SerializedName("useWallet")
    @JsonAdapter(BooleanTypeAdapter::class)
    val showWallet: Boolean,
    @SerializedName("currency") val currency: String,
    @SerializedName("amount") val amountBalance: String,
)
