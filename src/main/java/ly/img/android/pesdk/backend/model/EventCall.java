package ly.img.android.pesdk.backend.model;

/**
 * Delivers one event to every listener of an event set.
 */
public interface EventCall {

    void call(EventSetInterface eventCall);

    void callInMainThread(EventSetInterface eventCall);

    void callOnWorkerThread(EventSetInterface eventCall);
}
