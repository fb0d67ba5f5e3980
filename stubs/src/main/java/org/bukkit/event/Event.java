// Bukkit API stand-in: an event that a listener may cancel.
package org.bukkit.event;

public abstract class Event {

    /**
     * Every event here can be cancelled; Bukkit allows it only for Cancellable events.
     */
    private boolean cancelled;

    public boolean isCancelled() { return cancelled; }

    public void setCancelled(boolean cancel) { cancelled = cancel; }
}
