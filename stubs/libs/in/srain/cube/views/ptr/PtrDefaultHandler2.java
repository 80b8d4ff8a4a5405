// Stand-in for the Ultra pull-to-refresh library's PtrDefaultHandler2: the usual edge checks.
package in.srain.cube.views.ptr;

import android.view.View;

public abstract class PtrDefaultHandler2 implements PtrHandler2 {

    /** True when the content is at its top, so pulling down means refresh. */
    public static boolean checkContentCanBePulledDown(PtrFrameLayout frame, View content, View header) {
        return !content.canScrollVertically(-1);
    }

    /** True when the content is at its bottom, so pulling up means load more. */
    public static boolean checkContentCanBePulledUp(PtrFrameLayout frame, View content, View footer) {
        return !content.canScrollVertically(1);
    }
}
