/*
 * Delivers the FocusSettings.GRADIENT_RADIUS event to each listener of an event set, one listener
 * at a time, inside the set's read lock. The three public methods share one loop. They differ only
 * in which nested interface the set is cast to and which of its methods is invoked per listener,
 * so a set passed to a method must implement that method's interface.
 */
package ly.img.android.events;

import ly.img.android.pesdk.backend.model.EventCall;
import ly.img.android.pesdk.backend.model.EventSetInterface;
import ly.img.android.pesdk.backend.model.state.manager.ImglyEventDispatcher;

public class $EventCall_FocusSettings_GRADIENT_RADIUS implements EventCall {


    static {
        // Registers the single stateless instance under the key FocusSettings.GRADIENT_RADIUS when
        // the class is initialized.
        ImglyEventDispatcher.eventInterfaces.put("FocusSettings.GRADIENT_RADIUS", new $EventCall_FocusSettings_GRADIENT_RADIUS());
    }

    @Override
    public void call(EventSetInterface eventCall) {
        // A false result skips the whole dispatch, and readUnlock is not called for a lock that
        // was never taken.
        if (!eventCall.readLock()) {
            return;
        }

        try {
            Object currentListener;
            int position = 0;
            // position is post-incremented, so the first lookup is get(0); the first null ends the
            // loop, so an empty set causes no cast at all.
            while ((currentListener = eventCall.get(position++)) != null) {
                ((Synchrony) eventCall).$callEvent_FocusSettings_GRADIENT_RADIUS(currentListener);
            }
        } finally {
            eventCall.readUnlock();
        }
    }

    /**
     * This event will called in MainTread.
     *
     * @param eventCall the event info
     */
    @Override
    public void callInMainThread(final EventSetInterface eventCall) {
        if (!eventCall.readLock()) {
            return;
        }

        try {
            Object currentListener;
            int position = 0;
            while ((currentListener = eventCall.get(position++)) != null) {
                ((MainThread) eventCall).$callEvent_FocusSettings_GRADIENT_RADIUS_MAIN_TREAD(currentListener);
            }
        } finally {
            eventCall.readUnlock();
        }
    }

    /**
     * This event will called in a background worker thread.
     *
     * @param eventCall the event info
     */
    @Override
    public void callOnWorkerThread(final EventSetInterface eventCall) {
        if (!eventCall.readLock()) {
            return;
        }

        try {
            Object currentListener;
            int position = 0;
            while ((currentListener = eventCall.get(position++)) != null) {
                ((WorkerThread) eventCall).$callEvent_FocusSettings_GRADIENT_RADIUS_WORKER_THREAD(currentListener);
            }
        } finally {
            // The unlock is in finally so it runs whether the loop finishes or a callback throws.
            eventCall.readUnlock();
        }
    }

    public interface WorkerThread<T> {
        void $callEvent_FocusSettings_GRADIENT_RADIUS_WORKER_THREAD(T listener);
    }

    public interface MainThread<T> {
        void $callEvent_FocusSettings_GRADIENT_RADIUS_MAIN_TREAD(T listener);
    }

    public interface Synchrony<T> {
        void $callEvent_FocusSettings_GRADIENT_RADIUS(T listener);
    }
}
