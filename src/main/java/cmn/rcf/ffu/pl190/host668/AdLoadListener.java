/*
 * Receives the AdTypeConfig result of a load passed through AdHost.
 */
package cmn.rcf.ffu.pl190.host668;

public interface AdLoadListener
{
    void onResult(AdTypeConfig result);
}
