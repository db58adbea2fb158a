// Stand-in for the survey service's SDK: it has no surveys to give; its page shows the fields
// that it was opened with.
package com.surveysdk;

import android.app.Activity;
import android.app.AlertDialog;

public class SurveySdk {

    public interface ISurveySdkListener {
        void onResult(int code, String msg);
    }

    public static void surveyinit(Activity activity, String gameId, String company, ISurveySdkListener listener) {
        listener.onResult(0, "survey stand-in: no survey for game " + gameId);
    }

    public static void surveywebview(Activity activity, String uid, String gameId, String channelId, String serverId,
            String playerId, String roleName, String roleLevel, String vipLevel, String company) {
        new AlertDialog.Builder(activity).setTitle("Survey")
                .setMessage("uid=" + uid + " gameid=" + gameId + " channelid=" + channelId + " serverid=" + serverId
                        + " playerid=" + playerId + " rolename=" + roleName + " rolelevel=" + roleLevel
                        + " viplevel=" + vipLevel + " company=" + company)
                .show();
    }
}
