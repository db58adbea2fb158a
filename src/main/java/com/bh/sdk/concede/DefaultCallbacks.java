package com.bh.sdk.concede;

import android.app.Activity;

import com.bh.sdk.consummate.ConfirmCallback;
import com.bh.sdk.consummate.MessageCallback;
import com.bh.sdk.consummate.ResultCallback;
import com.bh.sdk.consummate.StateCallback;
import com.bh.sdk.disobedience.TwigPress;

public class DefaultCallbacks {

    public ResultCallback resultCallback;
    public StateCallback stateCallback;

    public void closeWindowManager(){
        TwigPress.spokespersonSubprime("closeWindowManager:这里是我们的默认实现");
    }

    //去绑定游客提权
    public void getIntoBindWeb(){
        TwigPress.spokespersonSubprime("getIntoBindWeb:这里是我们的默认实现");
    }

    public void showWindowManager(Activity act, String link1, String noticeType, String active){
        TwigPress.spokespersonSubprime("showWindowManager:这里是我们的默认实现");
    }

    public void isDefaultShowWindowManager(boolean isShow){
        TwigPress.spokespersonSubprime("isDefaultShowWindowManager:这里是我们的默认实现");
    }

    //LD图领取成功
    public void LTUserReceivedReward(){
        TwigPress.spokespersonSubprime("LTUserReceivedReward:这里是我们的默认实现");
    }

    //绑定账号
    public void isUserBind(StateCallback stateCB){
        TwigPress.spokespersonSubprime("isUserBind:这里是我们的默认实现");
    }

    //领取LD活动
    public void isUserReceiveAward(ResultCallback resultCB){
        TwigPress.spokespersonSubprime("isUserReceiveAward:这里是我们的默认实现");
    }

    public void LTQrSweepForPc(){
        TwigPress.spokespersonSubprime("LTQrSweepForPc:这里是我们的默认实现");
    }

    public void LTGuestBind(Activity act,int bindStatus,MessageCallback messageCB){
        TwigPress.spokespersonSubprime("LTGuestBind:这里是我们的默认实现");
    }

    public void LTIsGUest(Activity act,ConfirmCallback confirmCB){
        TwigPress.spokespersonSubprime("LTIsGUest:这里是我们的默认实现");
    }

}
