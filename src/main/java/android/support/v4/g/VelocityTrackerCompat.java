/*
 * Static entry points that return one pointer's velocity from a VelocityTracker, routed through
 * the IMPL strategy chosen in the static block. getXVelocity and getYVelocity forward both
 * arguments to IMPL unchanged, so callers never pick an implementation themselves. The
 * Honeycomb-and-later implementation passes the call, id included, on to the same-named class in
 * the view package.
 */
package android.support.v4.g;

import android.os.Build;
import android.view.VelocityTracker;

/**
 * Picks its implementation once, at class load, by SDK level; below Honeycomb it ignores id and
 * returns the tracker's overall velocity.
 */
public final class VelocityTrackerCompat {
    /**
     * Assigned once, in the static block, before any static method can run, and every call goes
     * through it.
     */
    static VelocityTrackerVersionImpl IMPL;

    public static float getXVelocity(VelocityTracker tracker, int id) {
        return IMPL.getXVelocity(tracker, id);
    }

    public static float getYVelocity(VelocityTracker tracker, int id) {
        return IMPL.getYVelocity(tracker, id);
    }

    static {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            IMPL = new HoneycombVelocityTrackerVersionImpl();
        } else {
            IMPL = new BaseVelocityTrackerVersionImpl();
        }

    }

    interface VelocityTrackerVersionImpl {
        float getXVelocity(VelocityTracker tracker, int id);

        float getYVelocity(VelocityTracker tracker, int id);
    }

    static class BaseVelocityTrackerVersionImpl implements VelocityTrackerVersionImpl {
        @Override
        public float getXVelocity(VelocityTracker tracker, int id) {
            return tracker.getXVelocity();
        }

        @Override
        public float getYVelocity(VelocityTracker tracker, int id) {
            return tracker.getYVelocity();
        }
    }

    static class HoneycombVelocityTrackerVersionImpl implements VelocityTrackerVersionImpl {
        @Override
        public float getXVelocity(VelocityTracker tracker, int id) {
            // The fully qualified name is needed because the simple name VelocityTrackerCompat
            // would resolve to this enclosing class.
            return android.support.v4.view.VelocityTrackerCompat.getXVelocity(tracker, id);
        }

        @Override
        public float getYVelocity(VelocityTracker tracker, int id) {
            return android.support.v4.view.VelocityTrackerCompat.getYVelocity(tracker, id);
        }
    }
}
