/*
 * Passes the FocusSettings.STATE_REVERTED event to each listener in an event set under the set's
 * read lock. The class registers one instance of itself under FocusSettings.STATE_REVERTED in
 * ImglyEventDispatcher.eventInterfaces. Three entry points share the same loop. Each casts the set
 * to a different nested interface, Synchrony, MainThread or WorkerThread, and calls the matching
 * per-listener method on it.
 */
package ly.img.android.events;

import ly.img.android.pesdk.backend.model.EventCall;
import ly.img.android.pesdk.backend.model.EventSetInterface;
import ly.img.android.pesdk.backend.model.state.manager.ImglyEventDispatcher;

public class $EventCall_FocusSettings_STATE_REVERTED implements EventCall {


    static {
        ImglyEventDispatcher.eventInterfaces.put("FocusSettings.STATE_REVERTED", new $EventCall_FocusSettings_STATE_REVERTED());
    }

    @Override
    public void call(EventSetInterface eventCall) {
        // On a refused lock the method returns before the try, so readUnlock is paired only with a
        // successful readLock.
        if (!eventCall.readLock()) {
            return;
        }

        try {
            Object currentListener;
            int position = 0;
            // Each pass reads get(position) and then advances position; an empty set returns null
            // at get(0) and delivers nothing.
            while ((currentListener = eventCall.get(position++)) != null) {
                ((Synchrony) eventCall).$callEvent_FocusSettings_STATE_REVERTED(currentListener);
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
            // The cast is made on every iteration, so a set lacking MainThread throws at the first
            // listener, after which finally unlocks.
            while ((currentListener = eventCall.get(position++)) != null) {
                ((MainThread) eventCall).$callEvent_FocusSettings_STATE_REVERTED_MAIN_TREAD(currentListener);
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
                ((WorkerThread) eventCall).$callEvent_FocusSettings_STATE_REVERTED_WORKER_THREAD(currentListener);
            }
        } finally {
            // Without finally, an exception from a callback would leave the read lock held.
            eventCall.readUnlock();
        }
    }

    public interface WorkerThread<T> {
        void $callEvent_FocusSettings_STATE_REVERTED_WORKER_THREAD(T listener);
    }

    public interface MainThread<T> {
        void $callEvent_FocusSettings_STATE_REVERTED_MAIN_TREAD(T listener);
    }

    public interface Synchrony<T> {
        void $callEvent_FocusSettings_STATE_REVERTED(T listener);
    }
}
