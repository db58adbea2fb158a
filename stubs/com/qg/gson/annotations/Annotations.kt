// Stand-in: com.qg.gson is Gson under the SDK's own package; these names hand on to the real Gson.
package com.qg.gson.annotations

typealias SerializedName = com.google.gson.annotations.SerializedName
typealias JsonAdapter = com.google.gson.annotations.JsonAdapter
