/*
 * Runs the FocusSettings.INTENSITY event across all listeners held by an event set, guarded by
 * that set's read lock. A static initializer places one instance in
 * ImglyEventDispatcher.eventInterfaces under FocusSettings.INTENSITY. Each of call,
 * callInMainThread and callOnWorkerThread locks, loops over get results until null and unlocks,
 * casting the set to Synchrony, MainThread or WorkerThread in that order.
 */
package ly.img.android.events;

import ly.img.android.pesdk.backend.model.EventCall;
import ly.img.android.pesdk.backend.model.EventSetInterface;
import ly.img.android.pesdk.backend.model.state.manager.ImglyEventDispatcher;

public class $EventCall_FocusSettings_INTENSITY implements EventCall {


    static {
        // The instance keeps no fields, so one object serves every dispatch of this event.
        ImglyEventDispatcher.eventInterfaces.put("FocusSettings.INTENSITY", new $EventCall_FocusSettings_INTENSITY());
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
                ((Synchrony) eventCall).$callEvent_FocusSettings_INTENSITY(currentListener);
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
        // The lock rule is the same as in call: on refusal nothing is delivered and nothing is
        // unlocked.
        if (!eventCall.readLock()) {
            return;
        }

        try {
            Object currentListener;
            int position = 0;
            // A set that does not implement MainThread fails here with a ClassCastException, but
            // only once get has returned a first non-null listener.
            while ((currentListener = eventCall.get(position++)) != null) {
                ((MainThread) eventCall).$callEvent_FocusSettings_INTENSITY_MAIN_TREAD(currentListener);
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
                ((WorkerThread) eventCall).$callEvent_FocusSettings_INTENSITY_WORKER_THREAD(currentListener);
            }
        } finally {
            // The unlock sits in finally, so an exception from a listener still releases the lock
            // before it reaches the caller.
            eventCall.readUnlock();
        }
    }

    public interface WorkerThread<T> {
        void $callEvent_FocusSettings_INTENSITY_WORKER_THREAD(T listener);
    }

    public interface MainThread<T> {
        void $callEvent_FocusSettings_INTENSITY_MAIN_TREAD(T listener);
    }

    public interface Synchrony<T> {
        void $callEvent_FocusSettings_INTENSITY(T listener);
    }
}
