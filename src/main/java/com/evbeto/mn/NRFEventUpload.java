/*
 * Forwards auction win and loss results to a bidding ad through a lazily created shared instance,
 * logging each price.
 */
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
        // Created on first call without locking.
        if(eventUpload == null){
            eventUpload = new NRFEventUpload();
        }

        return eventUpload;
    }

    public void lossEventReport(IBidding biddingAd,double price,int winnerId,int lossReason){
        if (biddingAd != null){
            // The price is cast to int, dropping the fraction, e.g. 12.9 becomes 12. winnerId goes
            // as its decimal string. A null ad skips the notification but the price is still
            // logged.
            biddingAd.sendLossNotification((int) price, lossReason, String.valueOf(winnerId));
        }
        LogUtil.logLong(TAG, StringDecoder.logLong("","")+price);
    }

    public void successEventReport(IBidding biddingAd,double price){
        if (biddingAd != null){
            biddingAd.sendWinNotification((int) price);
        }
        LogUtil.logLong(TAG, StringDecoder.logLong("","")+price);
    }
}
