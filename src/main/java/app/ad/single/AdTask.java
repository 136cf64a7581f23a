/*
 * Steps of an ad job; the loader calls onComplete after a load error or a close.
 */
package app.ad.single;

public interface AdTask {
    public void start();
    public void prepare();
    public void onComplete();
}
