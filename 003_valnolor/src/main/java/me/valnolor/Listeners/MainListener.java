/*
 * Cancels any chat message that contains, ignoring case, one of the config's Swear Words as a
 * substring, so damn also catches damnation. It then sends the sender the Message text with
 * %player% filled in and & colour codes translated.
 */
package me.valnolor.Listeners;

import me.valnolor.NoSwear;

import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class MainListener implements Listener
{
    public static NoSwear plugin;

    public MainListener(NoSwear instance)
    {
        plugin = instance;
    }

    @EventHandler
    public void onChat(AsyncPlayerChatEvent e)
    {
        for (String word : plugin.getConfig().getStringList("Swear Words"))
        {
            if (e.getMessage().toLowerCase().contains(word.toLowerCase()))
            {
                e.setCancelled(true);
                e.getPlayer().sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Message").replace("%player%", e.getPlayer().getName())));
                return;
            }
        }
    }
}
