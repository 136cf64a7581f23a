/*
 * Callback through which an ad scope reports that its ad was shown or finished.
 */
package cmn.rcf.ffu.master.view;

public interface AdViewCallback {
    /**
     * 调用之后表示广告已经处理完成了
     */
    void onComplete();

    /**
     * 广告已经展示
     */
    void onShow();

    void onClose();

    void onDismiss();
}
