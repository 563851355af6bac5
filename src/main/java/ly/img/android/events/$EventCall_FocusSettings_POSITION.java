/*
 * Sends the FocusSettings.POSITION event to the listeners of an event set while that set is
 * read-locked. A static block makes one instance available through
 * ImglyEventDispatcher.eventInterfaces under FocusSettings.POSITION. Every entry point follows the
 * same order of lock, iterate and unlock. Each treats the set both as the source of listeners and
 * as the object whose callback receives each listener.
 */
package ly.img.android.events;

import ly.img.android.pesdk.backend.model.EventCall;
import ly.img.android.pesdk.backend.model.EventSetInterface;
import ly.img.android.pesdk.backend.model.state.manager.ImglyEventDispatcher;

public class $EventCall_FocusSettings_POSITION implements EventCall {


    static {
        ImglyEventDispatcher.eventInterfaces.put("FocusSettings.POSITION", new $EventCall_FocusSettings_POSITION());
    }

    @Override
    public void call(EventSetInterface eventCall) {
        // No dispatch happens when readLock returns false.
        if (!eventCall.readLock()) {
            return;
        }

        try {
            Object currentListener;
            int position = 0;
            // Listeners are fetched by index until null, so they are handled in the order get
            // returns them; a null slot ends delivery.
            while ((currentListener = eventCall.get(position++)) != null) {
                ((Synchrony) eventCall).$callEvent_FocusSettings_POSITION(currentListener);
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
                ((MainThread) eventCall).$callEvent_FocusSettings_POSITION_MAIN_TREAD(currentListener);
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
            // The WorkerThread callback is the set's own method, and this loop calls it directly
            // on the current thread for each listener.
            while ((currentListener = eventCall.get(position++)) != null) {
                ((WorkerThread) eventCall).$callEvent_FocusSettings_POSITION_WORKER_THREAD(currentListener);
            }
        } finally {
            // Release is guaranteed by finally, including when a listener's callback throws.
            eventCall.readUnlock();
        }
    }

    public interface WorkerThread<T> {
        void $callEvent_FocusSettings_POSITION_WORKER_THREAD(T listener);
    }

    public interface MainThread<T> {
        void $callEvent_FocusSettings_POSITION_MAIN_TREAD(T listener);
    }

    public interface Synchrony<T> {
        void $callEvent_FocusSettings_POSITION(T listener);
    }
}
