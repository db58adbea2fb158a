/*
 * Supplies placeholder versions of the SDK's window, bind, guest and reward hooks. Each method
 * only logs its own name through SdkUtil.log and never calls any callback passed to it. The two
 * public callback fields are neither read nor written in this class.
 */
package com.bh.sdk.concede;

import android.app.Activity;

import com.bh.sdk.consummate.ConfirmCallback;
import com.bh.sdk.consummate.MessageCallback;
import com.bh.sdk.consummate.ResultCallback;
import com.bh.sdk.consummate.StateCallback;
import com.bh.sdk.disobedience.SdkUtil;

public class DefaultCallbacks {

    /**
     * Public and never assigned here; they stay null unless code outside this class sets them.
     */
    public ResultCallback resultCallback;
    public StateCallback stateCallback;

    public void closeWindowManager(){
        SdkUtil.log("closeWindowManager:这里是我们的默认实现");
    }

    //去绑定游客提权
    public void getIntoBindWeb(){
        SdkUtil.log("getIntoBindWeb:这里是我们的默认实现");
    }

    public void showWindowManager(Activity act, String link1, String noticeType, String active){
        SdkUtil.log("showWindowManager:这里是我们的默认实现");
    }

    public void isDefaultShowWindowManager(boolean isShow){
        SdkUtil.log("isDefaultShowWindowManager:这里是我们的默认实现");
    }

    //LD图领取成功
    public void LTUserReceivedReward(){
        SdkUtil.log("LTUserReceivedReward:这里是我们的默认实现");
    }

    //绑定账号
    public void isUserBind(StateCallback stateCB){
        // stateCB is never invoked, so a caller waiting on it gets no answer from this default.
        SdkUtil.log("isUserBind:这里是我们的默认实现");
    }

    //领取LD活动
    public void isUserReceiveAward(ResultCallback resultCB){
        // resultCB is ignored as well, so no result is reported.
        SdkUtil.log("isUserReceiveAward:这里是我们的默认实现");
    }

    public void LTQrSweepForPc(){
        SdkUtil.log("LTQrSweepForPc:这里是我们的默认实现");
    }

    /**
     * act, bindStatus and messageCB are all ignored.
     */
    public void LTGuestBind(Activity act,int bindStatus,MessageCallback messageCB){
        SdkUtil.log("LTGuestBind:这里是我们的默认实现");
    }

    public void LTIsGUest(Activity act,ConfirmCallback confirmCB){
        SdkUtil.log("LTIsGUest:这里是我们的默认实现");
    }

}
