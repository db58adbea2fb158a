/*
 * One platform's bind flag and account name.
 */
package com.torrora.android.sdk.innerbean

import com.google.gson.annotations.JsonAdapter
import com.torrora.android.sdk.http.bean.BooleanTypeAdapter

/**
 * 单个第三方平台的绑定状态
 */
internal class ThirdInfo {
    /**
     * Lets Gson read the flag from 1/0 or from text forms.
     */
    @JsonAdapter(BooleanTypeAdapter::class)
    var isBind: Boolean = false
    var otherAccountName: String? = null
}
