// Stand-in for the B4A runtime (anywheresoftware.b4a): the base of class modules.
package anywheresoftware.b4a;

public interface B4AClass {
    BA getBA();

    boolean IsInitialized();

    BA getActivityBA();

    abstract class ImplB4AClass implements B4AClass {
        protected BA ba;

        public BA getBA() {
            return ba;
        }

        public boolean IsInitialized() {
            return ba != null;
        }

        /** The BA of the activity this instance belongs to (its own BA when there is none). */
        public BA getActivityBA() {
            java.lang.ref.WeakReference<BA> w = ba.sharedProcessBA.activityBA;
            BA a = w == null ? null : w.get();
            return a != null ? a : ba;
        }
    }
}
