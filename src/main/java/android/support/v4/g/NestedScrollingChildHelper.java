/*
 * Forwards a child view's nested scroll and fling events to one ancestor through ViewParentCompat.
 * startNestedScroll walks up from the view and stores the first ancestor that accepts. The
 * pre-scroll, scroll and fling dispatchers forward to that stored parent only while it is set and
 * nested scrolling is enabled. stopNestedScroll notifies the parent and clears it. The stored
 * parent and the enabled flag are the shared state, so calls follow the order start, then
 * pre-scroll, scroll or fling, then stop. The two scroll dispatchers also report how far the view
 * moved in its window while the parent handled the event.
 */
package android.support.v4.g;

import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewParentCompat;
import android.view.View;
import android.view.ViewParent;

/**
 * Passes a view's nested scroll and fling events on to the ancestor that accepted the scroll.
 */
public class NestedScrollingChildHelper {
    /**
     * The child whose events are forwarded; it is passed as the target to every parent callback.
     */
    private final View view;
    /**
     * Ancestor that accepted the current nested scroll, or null when none is active. Only
     * startNestedScroll sets it and only stopNestedScroll clears it.
     */
    private ViewParent nestedScrollingParent;
    private boolean nestedScrollingEnabled;
    /**
     * Scratch consumed array, allocated on the first pre-scroll that gets no caller array and
     * reused after that.
     */
    private int[] tempNestedScrollConsumed;

    public NestedScrollingChildHelper(View view) {
        this.view = view;
    }

    public void setNestedScrollingEnabled(boolean enabled) {
        // The stop depends on the old flag value, not the new one, so any change made while
        // enabled first asks the view to stop its running nested scroll.
        if (this.nestedScrollingEnabled) {
            ViewCompat.stopNestedScroll(this.view);
        }

        this.nestedScrollingEnabled = enabled;
    }

    public boolean isNestedScrollingEnabled() {
        return this.nestedScrollingEnabled;
    }

    /**
     * False while disabled or while no parent is stored; startNestedScroll stores one and
     * stopNestedScroll clears it.
     */
    public boolean dispatchNestedPreFling(float x, float y) {
        if (this.isNestedScrollingEnabled() && this.nestedScrollingParent != null) {
            return ViewParentCompat.onNestedPreFling(this.nestedScrollingParent, this.view, x, y);
        } else {
            return false;
        }
    }

    /**
     * Like the pre-fling dispatcher: false while disabled or with no stored parent, otherwise the
     * parent's onNestedFling result, with flag passed through unchanged.
     */
    public boolean dispatchNestedFling(float x, float y, boolean flag) {
        if (this.isNestedScrollingEnabled() && this.nestedScrollingParent != null) {
            return ViewParentCompat.onNestedFling(this.nestedScrollingParent, this.view, x, y, flag);
        } else {
            return false;
        }
    }

    public boolean startNestedScroll(int mode) {
        // An already stored parent returns true at once, so a repeated start notifies no ancestor
        // again; a disabled helper returns false without walking.
        if (this.hasNestedScrollingParent()) {
            return true;
        } else {
            if (this.isNestedScrollingEnabled()) {
                ViewParent parent = this.view.getParent();
                // child tracks the direct child of the ancestor being asked, as
                // onStartNestedScroll and onNestedScrollAccepted expect.
                View child = this.view;

                // Walk up the hierarchy until a parent accepts the request
                while (parent != null) {
                    if (ViewParentCompat.onStartNestedScroll(parent, child, this.view, mode)) {
                        // Only the first accepting ancestor is kept; hasNestedScrollingParent()
                        // stays true until stopNestedScroll() clears it.
                        this.nestedScrollingParent = parent;
                        ViewParentCompat.onNestedScrollAccepted(parent, child, this.view, mode);
                        return true;
                    }

                    // child moves up only when the ancestor is itself a View. For view, then A,
                    // then B: A is asked with child view, then B with child A.
                    if (parent instanceof View) {
                        child = (View) parent;
                    }

                    // Passing the root with no acceptance leaves the loop and returns false.
                    parent = parent.getParent();
                }
            }

            return false;
        }
    }

    /**
     * The four values go to the parent's onNestedScroll unchanged. Returns true whenever the call
     * reached the parent, and false when disabled, with no parent, or when all four values are
     * zero.
     */
    public boolean dispatchNestedScroll(int x1, int y1, int x2, int y2, int[] offsetInWindow) {
        if (this.isNestedScrollingEnabled() && this.nestedScrollingParent != null) {
            // All-zero input skips the parent, zeroes the offset and returns false.
            if (x1 == 0 && y1 == 0 && x2 == 0 && y2 == 0) {
                if (offsetInWindow != null) {
                    offsetInWindow[0] = 0;
                    offsetInWindow[1] = 0;
                }

                return false;
            } else {
                int startY;
                int startX;
                if (offsetInWindow != null) {
                    // The window position is recorded before the parent acts so its change can be
                    // measured.
                    this.view.getLocationInWindow(offsetInWindow);
                    startX = offsetInWindow[0];
                    startY = offsetInWindow[1];
                } else {
                    startY = startX = 0;
                }

                ViewParentCompat.onNestedScroll(this.nestedScrollingParent, this.view, x1, y1, x2, y2);
                if (offsetInWindow != null) {
                    // The offset becomes the view's movement during the parent call; a start of
                    // (0,300) and an end of (0,260) give (0,-40).
                    this.view.getLocationInWindow(offsetInWindow);
                    offsetInWindow[0] -= startX;
                    offsetInWindow[1] -= startY;
                }

                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Returns true only if the parent wrote a nonzero value into consumed; the offset is reported
     * the same way as in dispatchNestedScroll.
     */
    public boolean dispatchNestedPreScroll(int x, int y, int[] consumed, int[] offsetInWindow) {
        if (this.isNestedScrollingEnabled() && this.nestedScrollingParent != null) {
            if (x != 0 || y != 0) {
                int startX;
                int startY;
                if (offsetInWindow != null) {
                    this.view.getLocationInWindow(offsetInWindow);
                    startX = offsetInWindow[0];
                    startY = offsetInWindow[1];
                } else {
                    startY = startX = 0;
                }

                // Reuse a scratch array when the caller passes none
                if (consumed == null) {
                    if (this.tempNestedScrollConsumed == null) {
                        this.tempNestedScrollConsumed = new int[2];
                    }

                    consumed = this.tempNestedScrollConsumed;
                }

                // Cleared first so values left from an earlier call, or in the scratch array,
                // cannot read as consumption.
                consumed[0] = 0;
                consumed[1] = 0;
                ViewParentCompat.onNestedPreScroll(this.nestedScrollingParent, this.view, x, y, consumed);
                if (offsetInWindow != null) {
                    this.view.getLocationInWindow(offsetInWindow);
                    offsetInWindow[0] -= startX;
                    offsetInWindow[1] -= startY;
                }

                // For x=0 and y=30, a parent that takes 12 vertically leaves consumed at (0,12),
                // so this returns true.
                return consumed[0] != 0 || consumed[1] != 0;
            }

            // Only zero deltas reach here: no parent call, the offset is zeroed, and false is
            // returned.
            if (offsetInWindow != null) {
                offsetInWindow[0] = 0;
                offsetInWindow[1] = 0;
            }
        }

        return false;
    }

    public boolean hasNestedScrollingParent() {
        return this.nestedScrollingParent != null;
    }

    public void stopNestedScroll() {
        // With no active scroll nothing happens, so a repeated stop notifies the parent only once.
        if (this.nestedScrollingParent != null) {
            ViewParentCompat.onStopNestedScroll(this.nestedScrollingParent, this.view);
            this.nestedScrollingParent = null;
        }

    }
}
