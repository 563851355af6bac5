/*
 * Forwards the FocusSettings event to every listener in an event set while holding the set's read
 * lock. One shared instance is registered with ImglyEventDispatcher under the key FocusSettings.
 * Each dispatch method casts the set itself to a nested interface, so the set must implement the
 * interface that matches the method: Synchrony for call, MainThread for callInMainThread and
 * WorkerThread for callOnWorkerThread.
 */
package ly.img.android.events;

import ly.img.android.pesdk.backend.model.EventCall;
import ly.img.android.pesdk.backend.model.EventSetInterface;
import ly.img.android.pesdk.backend.model.state.manager.ImglyEventDispatcher;

public class $EventCall_FocusSettings implements EventCall {


    static {
        ImglyEventDispatcher.eventInterfaces.put("FocusSettings", new $EventCall_FocusSettings());
    }

    @Override
    public void call(EventSetInterface eventCall) {
        // If the lock is refused, no listener runs and readUnlock is not called.
        if (!eventCall.readLock()) {
            return;
        }

        try {
            Object currentListener;
            int position = 0;
            // Reads positions from 0 until get returns null: with two listeners, get(0) and get(1)
            // are dispatched and get(2) ends the loop.
            while ((currentListener = eventCall.get(position++)) != null) {
                ((Synchrony) eventCall).$callEvent_FocusSettings(currentListener);
            }
        } finally {
            // The unlock sits in finally so the lock is released even when a listener throws; any
            // later listeners are then skipped.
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
                ((MainThread) eventCall).$callEvent_FocusSettings_MAIN_TREAD(currentListener);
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
                ((WorkerThread) eventCall).$callEvent_FocusSettings_WORKER_THREAD(currentListener);
            }
        } finally {
            eventCall.readUnlock();
        }
    }

    public interface WorkerThread<T> {
        void $callEvent_FocusSettings_WORKER_THREAD(T listener);
    }

    public interface MainThread<T> {
        void $callEvent_FocusSettings_MAIN_TREAD(T listener);
    }

    public interface Synchrony<T> {
        void $callEvent_FocusSettings(T listener);
    }
}
