/*
 * Stand-in for play-services-ads' AdRequest (c.b.b.a.a.e_2) and its Builder (e_2.a_2), which no
 * registry here serves. A request carries nothing, as no ad service takes it here.
 */
package c.b.b.a.a;

public class e_2 {

    public e_2(a_2 builder) {
    }

    public static class a_2 {
    }
}
