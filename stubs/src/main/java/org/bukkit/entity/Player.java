// Bukkit API stand-in: a player, printing what is sent or done to them.
package org.bukkit.entity;

import java.util.List;
import org.bukkit.command.CommandSender;

public record Player(String getName, List<String> permissions) implements CommandSender {

    public record Location(String where) {}

    public interface World { void createExplosion(Location location, float power); }

    private void done(String what) { System.out.println(getName + what); }

    /**
     * Op status comes only from an op word in the permission list, not from a server op list as in
     * Bukkit.
     */
    public boolean isOp() { return permissions.contains("op"); }

    /**
     * An op passes every check here, while Bukkit denies an op any permission registered with a
     * false default.
     */
    public boolean hasPermission(String permission) { return isOp() || permissions.contains(permission); }

    public void sendMessage(String message) { System.out.println("[" + getName + "] " + message); }

    public World getWorld() { return (location, power) -> System.out.println("Explosion of power " + power + " at " + location.where()); }

    public Location getLocation() { return new Location(getName); }

    public void setFireTicks(int ticks) { done(" is set on fire for " + ticks + " ticks"); }

    public void setHealth(double health) { done("'s health is set to " + health); }

    /**
     * Only prints: the player stays online and in Server's player map, whereas Bukkit disconnects
     * them.
     */
    public void kickPlayer(String message) { done(" is kicked: " + message); }
}
