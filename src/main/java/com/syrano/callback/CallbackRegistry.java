/*
 * Process-wide set of listeners; notifyListeners calls each one, and register and unregister add
 * or remove callbacks, with duplicates ignored by the HashSet. All three methods lock the class,
 * and notification order is the set's, not registration order.
 */
package com.syrano.callback;

import java.util.HashSet;
import java.util.Set;

public class CallbackRegistry {
    private static Set<Callback> listeners = new HashSet<CallbackRegistry.Callback>();

    public static interface Callback {
        void onNotify();
    }

    public static synchronized void notifyListeners() {
        for (Callback c : listeners) {
            c.onNotify();
        }
    }

    public static synchronized void register(Callback callback) {
        listeners.add(callback);
    }

    public static synchronized void unregister(Callback callback) {
        listeners.remove(callback);
    }
}
