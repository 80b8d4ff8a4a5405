// Stand-in for the Ultra pull-to-refresh library's PtrFrameLayout: wraps one content view and
// starts a refresh on a pull down, or a load-more on a pull up, of more than 60dp.
package in.srain.cube.views.ptr;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class PtrFrameLayout extends FrameLayout {
    private static final int PULL_THRESHOLD_DP = 60;

    private PtrHandler mPtrHandler;
    private boolean mRefreshing;
    private boolean mTracking;
    private float mDownY;

    public PtrFrameLayout(Context context) {
        super(context);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPtrHandler(PtrHandler handler) {
        mPtrHandler = handler;
    }

    /** Begins a refresh without asking the handler whether one may start. */
    public void autoRefresh() {
        beginRefresh();
    }

    /** Ends the running refresh or load-more. */
    public void refreshComplete() {
        mRefreshing = false;
    }

    /** True from the start of a refresh or load-more until refreshComplete. */
    public boolean isRefreshing() {
        return mRefreshing;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mTracking = true;
                break;
            case MotionEvent.ACTION_UP:
                if (mTracking) {
                    mTracking = false;
                    onPullEnd(ev.getY() - mDownY);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                mTracking = false;
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private void onPullEnd(float dy) {
        if (mRefreshing || mPtrHandler == null) {
            return;
        }
        float threshold = PULL_THRESHOLD_DP * getResources().getDisplayMetrics().density;
        View content = getChildCount() > 0 ? getChildAt(0) : null;
        if (dy > threshold && mPtrHandler.checkCanDoRefresh(this, content, null)) {
            beginRefresh();
        } else if (-dy > threshold && mPtrHandler instanceof PtrHandler2
                && ((PtrHandler2) mPtrHandler).checkCanDoLoadMore(this, content, null)) {
            mRefreshing = true;
            ((PtrHandler2) mPtrHandler).onLoadMoreBegin(this);
        }
    }

    private void beginRefresh() {
        mRefreshing = true;
        if (mPtrHandler != null) {
            mPtrHandler.onRefreshBegin(this);
        }
    }
}
