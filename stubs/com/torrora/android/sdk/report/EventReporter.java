// Stand-in for the SDK's analytics reporter: its backend is a server that is not here, so each
// event is written to the log.
package com.torrora.android.sdk.report;

import android.util.Log;

public class EventReporter {

    public static void reportNewUser(String uid, String username, String openType) {
        Log.i("EventReporter", "new user uid=" + uid + " username=" + username + " openType=" + openType);
    }
}
