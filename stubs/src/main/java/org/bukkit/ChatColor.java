// Bukkit API stand-in.
package org.bukkit;

public enum ChatColor {
    RED, YELLOW, WHITE, RESET;

    public String toString() { return "§" + "cefr".charAt(ordinal()); }

    /**
     * Only lowercase codes are translated here; Bukkit also accepts uppercase codes and writes
     * them lowercase.
     */
    public static String translateAlternateColorCodes(char alt, String text) { return text.replaceAll(alt + "([0-9a-fk-or])", "§$1"); }
}
