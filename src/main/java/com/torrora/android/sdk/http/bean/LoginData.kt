/*
 * Gson model of a login response, holding an auth token, a user record and optional tips text.
 */
package com.torrora.android.sdk.http.bean

import com.google.gson.annotations.SerializedName

internal data class LoginData(
    @SerializedName("authToken") val authToken: String,
    @SerializedName("userData") val userData: UserData,
    @SerializedName("tips") val tips: String?
)
