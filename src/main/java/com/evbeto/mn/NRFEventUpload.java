package com.evbeto.mn;

import app.util.LogUtil;

import com.qq.e.comm.pi.IBidding;
import app.common.StringDecoder;

public class NRFEventUpload {
    public static final String TAG = "NRFEventUpload";

    private static NRFEventUpload eventUpload;

    private NRFEventUpload(){

    }

    public static NRFEventUpload getInstance(){
        if(eventUpload == null){
            eventUpload = new NRFEventUpload();
        }

        return eventUpload;
    }

    public void lossEventReport(IBidding mUnifiedBannerView,double price,int result,int num){
        if (mUnifiedBannerView != null){
            mUnifiedBannerView.sendLossNotification((int) price, num, String.valueOf(result));
        }
        LogUtil.logLong(TAG, StringDecoder.logLong("","")+price);
    }

    public void successEventReport(IBidding mUnifiedBannerView,double price){
        if (mUnifiedBannerView != null){
            mUnifiedBannerView.sendWinNotification((int) price);
        }
        LogUtil.logLong(TAG, StringDecoder.logLong("","")+price);
    }
}
