/*
 * Fetches the handler registered under "FocusSettings.MODE" and passes this object, as the set of
 * listeners, to each of the handler's three delivery methods in turn. The handler reads the
 * listeners through readLock, then get with positions 0, 1, 2 and so on, then readUnlock. For each
 * listener it calls back the matching $callEvent method that this class implements, as the test in
 * this document expects.
 */
package example;

import java.util.List;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import ly.img.android.events.$EventCall_FocusSettings_MODE;
import ly.img.android.pesdk.backend.model.EventCall;
import ly.img.android.pesdk.backend.model.EventSetInterface;
import ly.img.android.pesdk.backend.model.state.manager.ImglyEventDispatcher;

/**
 * A caller of the library: keeps two listeners and fires the "FocusSettings.MODE" event to them
 * in all three ways.
 */
public class FocusSettingsExample implements EventSetInterface,
        $EventCall_FocusSettings_MODE.Synchrony<FocusSettingsExample.Listener>,
        $EventCall_FocusSettings_MODE.MainThread<FocusSettingsExample.Listener>,
        $EventCall_FocusSettings_MODE.WorkerThread<FocusSettingsExample.Listener> {

    record Listener(String name) {
        void onModeChanged(String how) {
            System.out.println(name + " received FocusSettings.MODE " + how);
        }
    }

    private final List<Listener> listeners = List.of(new Listener("preview"), new Listener("toolbar"));
    private final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();

    @Override
    public boolean readLock() {
        // tryLock returns false at once if a writer holds the lock. The tests expect a false
        // result to skip every listener and never call readUnlock, so the unlock below only
        // follows a true result here.
        return lock.readLock().tryLock();
    }

    @Override
    public Object get(int position) {
        // Positions 0 and 1 give the two listeners and 2 gives null, which the tests show ends
        // delivery.
        return position < listeners.size() ? listeners.get(position) : null;
    }

    @Override
    public void readUnlock() {
        // Releasing a read lock that this thread does not hold throws
        // IllegalMonitorStateException.
        lock.readLock().unlock();
    }

    @Override
    public void $callEvent_FocusSettings_MODE(Listener listener) {
        listener.onModeChanged("(call)");
    }

    @Override
    public void $callEvent_FocusSettings_MODE_MAIN_TREAD(Listener listener) {
        listener.onModeChanged("(callInMainThread)");
    }

    @Override
    public void $callEvent_FocusSettings_MODE_WORKER_THREAD(Listener listener) {
        listener.onModeChanged("(callOnWorkerThread)");
    }

    public static void main(String[] args) {
        FocusSettingsExample eventSet = new FocusSettingsExample();
        // Loading the handler class by name lets its static block register it. A name that nothing
        // registers returns null.
        EventCall handler = ImglyEventDispatcher.getEventCall("FocusSettings.MODE");
        handler.call(eventSet);
        handler.callInMainThread(eventSet);
        handler.callOnWorkerThread(eventSet);
    }
}
