/*
 * Stand-in for play-services-ads' AdListener (c.b.b.a.a.c_2), which no registry here serves.
 */
package c.b.b.a.a;

public class c_2 {

    /** The ad was closed. */
    public void b() {
    }

    /** An ad was loaded. */
    public void e() {
    }
}
