// Bukkit API stand-in.
package org.bukkit.command;

public interface CommandSender {

    void sendMessage(String message);

    default boolean hasPermission(String permission) { return true; }

    /**
     * Bukkit's console is named CONSOLE; here senders without an override give Console.
     */
    default String getName() { return "Console"; }
}
