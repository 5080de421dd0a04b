/*
 * Stand-in for AndroidX's FragmentStatePagerAdapter (b.m.d.j0), which no registry here serves. Its
 * pages are the views that a subclass makes in instantiateItem.
 */
package b.m.d;

import b.x.a.a_2;

public abstract class j0 extends a_2 {

    public j0(c0 fragmentManager) {
    }
}
