/*
 * Assigns fixed integer ids to bindable property names, from _all at 0 through isInstall at 12, so
 * binding code can name a property by number instead of by string.
 */
package cn.rf.fhh;

public class BR {
  public static final int _all = 0;

  public static final int mp = 1;

  public static final int title = 2;

  public static final int mp2 = 3;

  public static final int isPng = 4;

  public static final int isIcon = 5;

  public static final int data = 6;

  public static final int item = 7;

  public static final int isAPk = 8;

  public static final int iCurrentItem = 9;

  public static final int visibility = 10;

  public static final int vm = 11;

  public static final int isInstall = 12;
}
