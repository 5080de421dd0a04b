/*
 * Stand-in for AndroidX's FragmentManager (b.m.d.c0), which no registry here serves. The pager's
 * pages are plain views here, so nothing is asked of it.
 */
package b.m.d;

public class c0 {
}
