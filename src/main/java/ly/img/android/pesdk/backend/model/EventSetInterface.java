package ly.img.android.pesdk.backend.model;

/**
 * The listeners of one event, handed in by the library's caller.
 */
public interface EventSetInterface {

    boolean readLock();

    /**
     * @return the listener at this position, or null past the last one
     */
    Object get(int position);

    void readUnlock();
}
