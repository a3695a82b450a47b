package io.dcloud.common.DHInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the uni-app runtime's in-process message bus: listeners registered by a feature get
 * every message dispatched until they unregister.
 */
public class FeatureMessageDispatcher {
    private static final List<MessageListener> listeners = new ArrayList<>();

    public interface MessageListener {
        void onReceiver(Object msg);
    }

    public static synchronized void registerListener(MessageListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public static synchronized void unregisterListener(MessageListener listener) {
        listeners.remove(listener);
    }

    public static void dispatchMessage(Object msg) {
        List<MessageListener> copy;
        synchronized (FeatureMessageDispatcher.class) {
            copy = new ArrayList<>(listeners);
        }
        for (MessageListener listener : copy) {
            listener.onReceiver(msg);
        }
    }
}
