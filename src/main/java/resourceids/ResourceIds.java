/*
 * Holds two integer limits and three six-element arrays of resource ids for themes, layouts and
 * strings. The arrays are public and not final, so any code can reassign them or change their
 * entries.
 */
package resourceids;

public class ResourceIds {
    public static final int PRIMARY_LIMIT = 10;
    public static final int SECONDARY_LIMIT = 3;

    public static  int[] themeIds = new int[]{
            2131887170, 2131887250, 2131887302,
            2131887278, 2131887177, 2131887162
    };

    public static  int[] layoutIds = new int[]{
            2131231797,
            2131231799,
            2131231798,
            2131231800,
            2131231796,
            2131231801
    };

    public static  int[] stringIds = new int[]{
            2131886328,
            2131886823,
            2131886762,
            2131887075,
            2131886127,
            2131887139
    };
}
