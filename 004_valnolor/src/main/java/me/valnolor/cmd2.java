package me.valnolor;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class cmd2 implements CommandExecutor {

    public static crazyop plugin;

    public cmd2(crazyop instance) {
        plugin = instance;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String commandLabel, String[] args) {
        // The sender may be the console.
        if (args.length==1) {
            Player player = Bukkit.getServer().getPlayer(args[0]);
            // Permission is checked before the online check, so a sender without it learns nothing
            // about who is online.
            if (!sender.hasPermission("admin.command")) {
                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Message.no permission")));
            } else if (player == null) {
                sender.sendMessage(ChatColor.RED + "Player " + args[0] + " is not online");
            } else {
                cmd.admin(player);
            }
            // Any single argument returns true; only other argument counts make the server show
            // the usage.
            return true;
        }
        return false;
    }
}
