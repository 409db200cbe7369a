// Stand-in for Fabric API's Event: listeners registered with it are called through its invoker.
package net.fabricmc.fabric.api.event;

public abstract class Event<T> {
    protected T invoker;

    /** One callback that calls every registered listener. */
    public final T invoker() {
        return invoker;
    }

    public abstract void register(T listener);
}
