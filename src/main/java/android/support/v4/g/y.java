package android.support.v4.g;

import android.os.Build;
import android.support.v4.view.VelocityTrackerCompat;
import android.view.VelocityTracker;

/**
 * The implementation is chosen once, at class load, by SDK level. Below 11, a_2 ignores id and
 * returns the tracker's overall velocity.
 */
public final class y {
    static c a;

    public static float a(VelocityTracker tracker, int id) {
        return a.a(tracker, id);
    }

    public static float b(VelocityTracker tracker, int id) {
        return a.b(tracker, id);
    }

    static {
        if (Build.VERSION.SDK_INT >= 11) {
            a = new b();
        } else {
            a = new a_2();
        }

    }

    interface c {
        float a(VelocityTracker tracker, int id);

        float b(VelocityTracker tracker, int id);
    }

    static class a_2 implements c {
        @Override
        public float a(VelocityTracker tracker, int id) {
            return tracker.getXVelocity();
        }

        @Override
        public float b(VelocityTracker tracker, int id) {
            return tracker.getYVelocity();
        }
    }

    static class b implements c {
        @Override
        public float a(VelocityTracker tracker, int id) {
            return VelocityTrackerCompat.getXVelocity(tracker, id);
        }

        @Override
        public float b(VelocityTracker tracker, int id) {
            return VelocityTrackerCompat.getYVelocity(tracker, id);
        }
    }
}
