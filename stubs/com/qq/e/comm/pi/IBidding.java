// Stand-in for the GDT (Tencent) ad SDK (com.qq.e): the bidding notices an ad takes.
package com.qq.e.comm.pi;

public interface IBidding {
    void sendWinNotification(int price);

    void sendLossNotification(int price, int reason, String winnerId);
}
