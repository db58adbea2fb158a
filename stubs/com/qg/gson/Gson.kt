// Stand-in: com.qg.gson is Gson under the SDK's own package; these names hand on to the real Gson.
package com.qg.gson

typealias Gson = com.google.gson.Gson
