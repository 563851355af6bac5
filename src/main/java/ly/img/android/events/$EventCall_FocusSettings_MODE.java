/*
 * Dispatches the FocusSettings.MODE event. For the event set passed in, it takes the read lock,
 * hands each listener in turn to the set's own callback and then releases the lock. The callback
 * depends on the entry point: call uses Synchrony, callInMainThread uses MainThread and
 * callOnWorkerThread uses WorkerThread. Each of these is a nested single-method interface that the
 * set must implement.
 */
package ly.img.android.events;

import ly.img.android.pesdk.backend.model.EventCall;
import ly.img.android.pesdk.backend.model.EventSetInterface;
import ly.img.android.pesdk.backend.model.state.manager.ImglyEventDispatcher;

public class $EventCall_FocusSettings_MODE implements EventCall {


    static {
        // One shared instance is put into the dispatcher's table under FocusSettings.MODE when
        // this class initializes.
        ImglyEventDispatcher.eventInterfaces.put("FocusSettings.MODE", new $EventCall_FocusSettings_MODE());
    }

    @Override
    public void call(EventSetInterface eventCall) {
        if (!eventCall.readLock()) {
            return;
        }

        try {
            Object currentListener;
            int position = 0;
            while ((currentListener = eventCall.get(position++)) != null) {
                ((Synchrony) eventCall).$callEvent_FocusSettings_MODE(currentListener);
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
        // The finally block below is only entered after this check passes, so a refused lock is
        // never unlocked.
        if (!eventCall.readLock()) {
            return;
        }

        try {
            Object currentListener;
            int position = 0;
            // With three listeners, get(0), get(1) and get(2) are each passed to the MAIN_TREAD
            // callback, and get(3) returning null stops the loop.
            while ((currentListener = eventCall.get(position++)) != null) {
                ((MainThread) eventCall).$callEvent_FocusSettings_MODE_MAIN_TREAD(currentListener);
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
                ((WorkerThread) eventCall).$callEvent_FocusSettings_MODE_WORKER_THREAD(currentListener);
            }
        } finally {
            // The unlock is in finally, so a callback that throws still leaves the set unlocked.
            eventCall.readUnlock();
        }
    }

    public interface WorkerThread<T> {
        void $callEvent_FocusSettings_MODE_WORKER_THREAD(T listener);
    }

    public interface MainThread<T> {
        void $callEvent_FocusSettings_MODE_MAIN_TREAD(T listener);
    }

    public interface Synchrony<T> {
        void $callEvent_FocusSettings_MODE(T listener);
    }
}
