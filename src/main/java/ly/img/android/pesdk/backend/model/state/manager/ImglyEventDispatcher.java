package ly.img.android.pesdk.backend.model.state.manager;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import ly.img.android.pesdk.backend.model.EventCall;

public class ImglyEventDispatcher {

    /**
     * Event name to its handler, filled by each handler's static block.
     */
    public static final Map<String, EventCall> eventInterfaces = new ConcurrentHashMap<>();

    /**
     * Initializes the handler class of the event, so that it registers itself, and returns it.
     *
     * @param eventName the event name, such as "FocusSettings.MODE"
     * @return the registered handler, or null if nothing registers that name
     */
    public static EventCall getEventCall(String eventName) {
        try {
            Class.forName("ly.img.android.events.$EventCall_" + eventName.replace('.', '_'));
        } catch (ClassNotFoundException ignored) {
            // No handler class of that name: the lookup below finds nothing.
        }
        return eventInterfaces.get(eventName);
    }
}
