/*
 * Checks, for six FocusSettings event names, that the dispatcher finds a handler and that each of
 * its three delivery methods walks a listener set in order. The set is a dynamic proxy
 * implementing EventSetInterface plus the handler's nested role interfaces. Every $callEvent
 * callback therefore lands in one invocation handler, which logs it as "method:listener". For each
 * way, the tests then cover a refused lock, a null gap, a throwing listener and a set lacking the
 * role interfaces. Unknown names must yield null.
 */
package ly.img.android.events;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;

import org.junit.jupiter.api.Test;

import ly.img.android.pesdk.backend.model.EventCall;
import ly.img.android.pesdk.backend.model.EventSetInterface;
import ly.img.android.pesdk.backend.model.state.manager.ImglyEventDispatcher;

class FocusSettingsEventsTest {

    static final String[] EVENTS = {"FocusSettings", "FocusSettings.GRADIENT_RADIUS", "FocusSettings.INTENSITY",
            "FocusSettings.MODE", "FocusSettings.POSITION", "FocusSettings.STATE_REVERTED"};

    /**
     * Same order as ROLES and as the call order expected in the first test.
     */
    static final List<BiConsumer<EventCall, EventSetInterface>> WAYS =
            List.of(EventCall::call, EventCall::callInMainThread, EventCall::callOnWorkerThread);

    /**
     * Simple names of interfaces nested in each handler class, resolved as Outer$Role.
     */
    static final String[] ROLES = {"Synchrony", "MainThread", "WorkerThread"};

    /** The caller's event set: records each listener call and each readUnlock. */
    static class EventSet {
        final List<String> calls = new ArrayList<>();
        final Object[] listeners;
        /**
         * Grants readLock by default. The refused case sets this to false.
         */
        boolean locked = true;
        int unlocks;
        /**
         * When set, every listener callback throws this same instance, so the test can check that
         * it reaches the caller unchanged.
         */
        RuntimeException thrown;

        EventSet(Object... listeners) {
            this.listeners = listeners;
        }

        /**
         * With no roles the proxy implements only EventSetInterface, which the plain-set case uses
         * to make the handler's cast fail.
         */
        EventSetInterface of(EventCall handler, String... roles) throws ClassNotFoundException {
            Class<?>[] types = new Class<?>[roles.length + 1];
            types[0] = EventSetInterface.class;
            for (int i = 0; i < roles.length; i++) {
                // Nested types use '$' in their binary names, so "Synchrony" resolves to the
                // handler's class name followed by "$Synchrony".
                types[i + 1] = Class.forName(handler.getClass().getName() + "$" + roles[i]);
            }
            return (EventSetInterface) Proxy.newProxyInstance(getClass().getClassLoader(), types, (proxy, method, args) -> {
                switch (method.getName()) {
                    case "readLock":
                        return locked;
                    case "get":
                        int position = (Integer) args[0];
                        return position < listeners.length ? listeners[position] : null;
                    case "readUnlock":
                        unlocks++;
                        return null;
                    default:
                        // Any other method is a listener callback whose args[0] is the listener,
                        // giving entries such as "$callEvent_FocusSettings_MODE:first".
                        calls.add(method.getName() + ":" + args[0]);
                        if (thrown != null) {
                            throw thrown;
                        }
                        return null;
                }
            });
        }
    }

    @Test
    void eachEventIsFoundByNameAndReachesEveryListenerInAllThreeWays() throws Exception {
        for (String event : EVENTS) {
            EventCall handler = ImglyEventDispatcher.getEventCall(event);
            assertNotNull(handler, event);
            EventSet set = new EventSet("first", "second");
            EventSetInterface eventSet = set.of(handler, ROLES);
            WAYS.forEach(way -> way.accept(handler, eventSet));
            // "FocusSettings.MODE" becomes "$callEvent_FocusSettings_MODE", and the bare
            // "FocusSettings" becomes "$callEvent_FocusSettings".
            String name = "$callEvent_" + event.replace('.', '_');
            // Each way's callbacks must all have run, in listener order, by the time accept
            // returns, before the next way starts.
            assertEquals(List.of(name + ":first", name + ":second",
                    name + "_MAIN_TREAD:first", name + "_MAIN_TREAD:second",
                    name + "_WORKER_THREAD:first", name + "_WORKER_THREAD:second"), set.calls);
            // One readUnlock per way, three in all.
            assertEquals(3, set.unlocks, event);
        }
    }

    @Test
    void lockAndListenerRules() throws Exception {
        for (String event : EVENTS) {
            EventCall handler = ImglyEventDispatcher.getEventCall(event);
            for (BiConsumer<EventCall, EventSetInterface> way : WAYS) {
                // Lock not taken: no listener runs and readUnlock is not called.
                EventSet refused = new EventSet("first");
                refused.locked = false;
                way.accept(handler, refused.of(handler, ROLES));
                assertEquals(List.of(), refused.calls, event);
                assertEquals(0, refused.unlocks, event);

                // The first null ends the loop.
                EventSet gap = new EventSet("first", null, "third");
                way.accept(handler, gap.of(handler, ROLES));
                // Only "first" is delivered. "third", after the null, is never reached.
                assertEquals(1, gap.calls.size(), event);
                assertEquals(1, gap.unlocks, event);

                // A throwing listener reaches the caller, and the lock is released.
                EventSet throwing = new EventSet("first", "second");
                throwing.thrown = new IllegalStateException("listener failed");
                assertSame(throwing.thrown,
                        assertThrows(IllegalStateException.class, () -> way.accept(handler, throwing.of(handler, ROLES))));
                // The first listener throws, so the second is never called.
                assertEquals(1, throwing.calls.size(), event);
                assertEquals(1, throwing.unlocks, event);

                // A set without the event's interfaces fails the cast, and the lock is released.
                EventSet plain = new EventSet("first");
                EventSetInterface plainSet = plain.of(handler);
                // unlocks of 1 shows the handler takes the lock before the failing cast and still
                // releases it.
                assertThrows(ClassCastException.class, () -> way.accept(handler, plainSet));
                assertEquals(1, plain.unlocks, event);
            }
        }
    }

    @Test
    void nameThatNothingRegistersFindsNothing() {
        // "FocusSettings_MODE" loads the same class as "FocusSettings.MODE", since replace changes
        // nothing, yet the map key differs, so the lookup returns null.
        for (String name : new String[] {"FocusSettings_MODE", "FocusSettings.NOPE", ""}) {
            assertNull(ImglyEventDispatcher.getEventCall(name), name);
        }
    }
}
