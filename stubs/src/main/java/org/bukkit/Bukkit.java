// Bukkit API stand-in.
package org.bukkit;

public class Bukkit {

    static Server server;

    public static Server getServer() { return server; }

    /**
     * Only prints with a prefix; Bukkit sends the message to every online player.
     */
    public static void broadcastMessage(String message) { System.out.println("[Broadcast] " + message); }
}
