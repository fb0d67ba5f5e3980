// Minecraft server stand-in: loads the plugins at the given paths, then reads the README's lines.
package org.bukkit;

import java.io.*;
import java.util.*;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.CraftItemEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Bukkit's Server is an interface with a separate plugin manager; here the server is a class that
 * is its own plugin manager and also drives the plugins from standard input.
 */
public class Server extends PluginManager {

    private final Map<String, Player> players = new HashMap<>();
    private final List<JavaPlugin> plugins = new ArrayList<>();

    public static void main(String[] paths) throws Exception {
        Server server = Bukkit.server = new Server();
        for (String path : paths) {
            JavaPlugin plugin = JavaPlugin.load(path);
            server.plugins.add(plugin);
            plugin.onEnable();
        }
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null;) {
            try { server.read(line); } catch (Exception e) { System.out.println("An internal error occurred: " + e); }
        }
        server.plugins.forEach(JavaPlugin::onDisable);
    }

    private void read(String line) throws Exception {
        String[] words = line.split(" +");
        Player player = getPlayer(words[0].replace(":", ""));
        // Lines starting with a slash come from the console, which prints its replies with a
        // [Console] prefix; other lines act as the named player.
        CommandSender sender = line.startsWith("/") ? message -> System.out.println("[Console] " + message) : player;
        String text = sender == player ? line.substring(line.indexOf(' ') + 1) : line;
        // Input forms are "join NAME [perms...]", "NAME: chat or /command", "/command" from the
        // console, and "NAME crafts ITEM".
        if (words[0].equals("join")) {
            players.put(words[1].toLowerCase(), new Player(words[1], List.of(words)));
        } else if (text.startsWith("/")) {
            String[] args = text.substring(1).split(" +");
            // The first plugin, in load order, that declares the command runs it; if none does,
            // the sender is told Unknown command.
            plugins.stream().map(plugin -> plugin.getCommand(args[0])).filter(Objects::nonNull).findFirst().ifPresentOrElse(
                    command -> command.execute(sender, args[0], Arrays.copyOfRange(args, 1, args.length)), () -> sender.sendMessage("Unknown command"));
        } else if (words[0].endsWith(":")) {
            var chat = new AsyncPlayerChatEvent(player, text);
            callEvent(chat);
            if (!chat.isCancelled()) Bukkit.broadcastMessage("<" + player.getName() + "> " + text);
        } else {
            // An unknown material name throws here, and the catch in main prints the error.
            var craft = new CraftItemEvent(player, new CraftItemEvent.Recipe(new CraftItemEvent.ItemStack(Material.valueOf(words[2]))));
            callEvent(craft);
            System.out.println(words[0] + (craft.isCancelled() ? " may not craft " : " crafted ") + words[2]);
        }
    }

    /**
     * Only an exact, case-insensitive name match is found here, whereas Bukkit's getPlayer also
     * accepts a name prefix.
     */
    public Player getPlayer(String name) { return players.get(name.toLowerCase()); }

    public PluginManager getPluginManager() { return this; }
}
