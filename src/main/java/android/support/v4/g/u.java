package android.support.v4.g;

import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewParentCompat;
import android.view.View;
import android.view.ViewParent;

/**
 * Keeps the view it works for (a), the parent that accepted the last request (b), an on/off flag
 * (c) and a two-int array reused across calls (d).
 */
public class u {
    private final View a;
    private ViewParent b;
    private boolean c;
    private int[] d;

    public u(View view) {
        this.a = view;
    }

    public void a(boolean enabled) {
        if (this.c) {
            ViewCompat.stopNestedScroll(this.a);
        }

        this.c = enabled;
    }

    public boolean a() {
        return this.c;
    }

    /**
     * False while disabled or while no parent is stored; a(int) stores one and c() clears it.
     */
    public boolean a(float x, float y) {
        if (this.a() && this.b != null) {
            return ViewParentCompat.onNestedPreFling(this.b, this.a, x, y);
        } else {
            return false;
        }
    }

    public boolean a(float x, float y, boolean flag) {
        if (this.a() && this.b != null) {
            return ViewParentCompat.onNestedFling(this.b, this.a, x, y, flag);
        } else {
            return false;
        }
    }

    /**
     * Returns true at once if a parent is already stored, without searching again. child always
     * tracks the ancestor just below parent, so non-View parents leave it unchanged.
     */
    public boolean a(int mode) {
        if (this.b()) {
            return true;
        } else {
            if (this.a()) {
                ViewParent parent = this.a.getParent();
                View child = this.a;

                // Walk up the hierarchy until a parent accepts the request
                while (parent != null) {
                    if (ViewParentCompat.onStartNestedScroll(parent, child, this.a, mode)) {
                        // Only the first accepting ancestor is kept; b() stays true until c()
                        // clears it.
                        this.b = parent;
                        ViewParentCompat.onNestedScrollAccepted(parent, child, this.a, mode);
                        return true;
                    }

                    if (parent instanceof View) {
                        child = (View) parent;
                    }

                    parent = parent.getParent();
                }
            }

            return false;
        }
    }

    public boolean a(int x1, int y1, int x2, int y2, int[] offsetInWindow) {
        if (this.a() && this.b != null) {
            // All four deltas zero: offsets are zeroed and false returned without calling the
            // parent.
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
                    this.a.getLocationInWindow(offsetInWindow);
                    startX = offsetInWindow[0];
                    startY = offsetInWindow[1];
                } else {
                    startY = startX = 0;
                }

                ViewParentCompat.onNestedScroll(this.b, this.a, x1, y1, x2, y2);
                // offsetInWindow ends up holding how far the view moved in the window during the
                // call, e.g. (10,50) before and (10,30) after gives (0,-20).
                if (offsetInWindow != null) {
                    this.a.getLocationInWindow(offsetInWindow);
                    offsetInWindow[0] -= startX;
                    offsetInWindow[1] -= startY;
                }

                return true;
            }
        } else {
            return false;
        }
    }

    public boolean a(int x, int y, int[] consumed, int[] offsetInWindow) {
        if (this.a() && this.b != null) {
            if (x != 0 || y != 0) {
                int startX;
                int startY;
                if (offsetInWindow != null) {
                    this.a.getLocationInWindow(offsetInWindow);
                    startX = offsetInWindow[0];
                    startY = offsetInWindow[1];
                } else {
                    startY = startX = 0;
                }

                // Reuse a scratch array when the caller passes none
                if (consumed == null) {
                    if (this.d == null) {
                        // Allocated once and shared, so a later call with null consumed overwrites
                        // the earlier result.
                        this.d = new int[2];
                    }

                    consumed = this.d;
                }

                // Zeroed first so the return value reflects only what the parent reported.
                consumed[0] = 0;
                consumed[1] = 0;
                ViewParentCompat.onNestedPreScroll(this.b, this.a, x, y, consumed);
                if (offsetInWindow != null) {
                    this.a.getLocationInWindow(offsetInWindow);
                    offsetInWindow[0] -= startX;
                    offsetInWindow[1] -= startY;
                }

                return consumed[0] != 0 || consumed[1] != 0;
            }

            if (offsetInWindow != null) {
                offsetInWindow[0] = 0;
                offsetInWindow[1] = 0;
            }
        }

        return false;
    }

    public boolean b() {
        return this.b != null;
    }

    public void c() {
        if (this.b != null) {
            ViewParentCompat.onStopNestedScroll(this.b, this.a);
            this.b = null;
        }

    }
}
