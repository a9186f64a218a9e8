// A small stand-in for SwipeToLoadLayout (com.aspsine), written for this project: lays out the children
// R.id.swipe_refresh_header / swipe_target / swipe_load_more_footer, refreshes on a pull down past the
// header or on setRefreshing(true), and shows the footer while loading more.
package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.health.diabetes.R;

public class SwipeToLoadLayout extends ViewGroup {
    private View header;
    private View target;
    private View footer;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean refreshing;
    private boolean loadingMore;
    private int offset;
    private float downY;
    private boolean dragging;
    private final int touchSlop;

    public SwipeToLoadLayout(Context context) {
        this(context, null);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        header = findViewById(R.id.swipe_refresh_header);
        target = findViewById(R.id.swipe_target);
        footer = findViewById(R.id.swipe_load_more_footer);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    /** true shows the header and starts a refresh (header trigger, then the listener); false ends it. */
    public void setRefreshing(boolean refresh) {
        if (refresh == refreshing) {
            return;
        }
        refreshing = refresh;
        if (refresh) {
            // The header jumps straight to its full height here, with no scroll animation, whereas
            // SwipeToLoadLayout scrolls it into place.
            offset = header == null ? 0 : header.getMeasuredHeight();
            if (header instanceof SwipeTrigger) {
                ((SwipeTrigger) header).onPrepare();
                ((SwipeTrigger) header).onMove(offset, false, true);
                ((SwipeTrigger) header).onRelease();
            }
            if (header instanceof SwipeRefreshTrigger) {
                ((SwipeRefreshTrigger) header).onRefresh();
            }
            requestLayout();
            if (refreshListener != null) {
                refreshListener.onRefresh();
            }
        } else {
            finish(header);
        }
    }

    /** true shows the footer and starts loading the next page; false ends it. */
    public void setLoadingMore(boolean loadMore) {
        if (loadMore == loadingMore) {
            return;
        }
        loadingMore = loadMore;
        if (loadMore) {
            if (footer instanceof SwipeTrigger) {
                ((SwipeTrigger) footer).onPrepare();
                ((SwipeTrigger) footer).onRelease();
            }
            requestLayout();
            if (loadMoreListener != null) {
                loadMoreListener.onLoadMore();
            }
        } else {
            finish(footer);
        }
    }

    private void finish(View trigger) {
        // The offset drops to 0 at once instead of scrolling back, as the library does.
        offset = 0;
        if (trigger instanceof SwipeTrigger) {
            ((SwipeTrigger) trigger).onComplete();
            ((SwipeTrigger) trigger).onReset();
        }
        requestLayout();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Only a pull down at the top of the target starts a drag. Unlike
                // SwipeToLoadLayout, which also loads more when the list is pulled up at its end,
                // this stub never loads more on a swipe up. Loading more starts only through
                // setLoadingMore(true).
                if (!refreshing && !loadingMore && target != null && !target.canScrollVertically(-1)
                        && ev.getY() - downY > touchSlop) {
                    dragging = true;
                    if (header instanceof SwipeTrigger) {
                        ((SwipeTrigger) header).onPrepare();
                    }
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!dragging) {
            return ev.getActionMasked() == MotionEvent.ACTION_DOWN;
        }
        int refreshOffset = header == null ? 0 : header.getMeasuredHeight();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                offset = (int) Math.max(0, (ev.getY() - downY) / 2);
                if (header instanceof SwipeTrigger) {
                    ((SwipeTrigger) header).onMove(offset, false, false);
                }
                requestLayout();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                if (offset > 0 && offset >= refreshOffset && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    setRefreshing(true);
                } else {
                    finish(header);
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            width = Math.max(width, child.getMeasuredWidth());
            if (child == target || target == null) height = Math.max(height, child.getMeasuredHeight());
        }
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
        if (target != null) {
            target.measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth() - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(getMeasuredHeight() - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int bottom = getMeasuredHeight() - getPaddingBottom();
        int footerShift = loadingMore && footer != null ? footer.getMeasuredHeight() : 0;
        int offset = refreshing && header != null ? header.getMeasuredHeight() : this.offset;
        if (header != null) {
            header.layout(left, top + offset - header.getMeasuredHeight(), left + header.getMeasuredWidth(), top + offset);
        }
        if (target != null) {
            int targetTop = top + offset - footerShift;
            target.layout(left, targetTop, left + target.getMeasuredWidth(), targetTop + target.getMeasuredHeight());
        }
        if (footer != null) {
            footer.layout(left, bottom - footerShift, left + footer.getMeasuredWidth(), bottom - footerShift + footer.getMeasuredHeight());
        }
    }
}
