/*
 * Handles the "admin" command. With no arguments it lists the commands to permitted senders. With
 * "me" it runs admin on the calling player, which makes an explosion effect, burns and kills them,
 * then kicks them or broadcasts. Message texts come from the config through the static plugin
 * field, which the constructor must set first.
 */
package me.valnolor;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class cmd implements CommandExecutor {

    /**
     * Every instance and the static admin method share this field, and each construction
     * overwrites it.
     */
    public static crazyop plugin;

    public cmd(crazyop instance) {
        plugin = instance;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String commandLabel, String[] args) {
        // Any other label, or more than one argument, falls through to false, so Bukkit shows the
        // command's usage text.
        if (commandLabel.equalsIgnoreCase("admin")) {
            if(args.length==0){
                if (sender.hasPermission("admin.command")) {
                    sender.sendMessage(ChatColor.YELLOW + "/admin me: " + ChatColor.WHITE + "to Admin yourself");
                    sender.sendMessage(ChatColor.YELLOW + "/setadmin <player>: " + ChatColor.WHITE + "make others to be admin");
                } else {
                    sender.sendMessage(ChatColor.RED + "You have no permission to do that");
                }
                return true;
            }else if (args.length==1) {
                if (args[0].equalsIgnoreCase("me")) {
                    // Console senders fail the instanceof test and get the no-permission message.
                    if (sender instanceof Player player && player.hasPermission("admin.command")){
                        admin(player);
                    }else{
                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Message.no permission")));
                    }
                } else {
                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Message.no command")));
                }
                return true;
            }
        }
        return false;
    }

    // What "/admin me" does to its caller, and "/setadmin" to the named player.
    public static void admin(Player player) {
        // Zero power gives the effect without blast damage.
        player.getWorld().createExplosion(player.getLocation(),0.0f);
        // At 20 ticks per second, 100 ticks is five seconds of burning.
        player.setFireTicks(100);
        player.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Message.send message")));
        player.setHealth(0);
        // This flag decides between disconnecting the player and telling everyone online.
        if(plugin.getConfig().getBoolean("crazyop.kickplayer")){
            player.kickPlayer(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("crazyop.kickmessage")));
        }else {
            // Every "%player%" in the broadcast text becomes the player's name.
            Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Message.broadcast").replace("%player%", player.getName())));
        }
    }
}
