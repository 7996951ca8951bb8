// Stand-in for the analytics SDK's performance-metrics options.
package s1;

public final class d_2 {
    /** All performance metrics. */
    public static final int d = 3;
}
