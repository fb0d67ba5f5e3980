// Bukkit API stand-in.
package org.bukkit.plugin.java;

import java.io.*;
import java.net.*;
import java.nio.file.Files;
import java.util.*;
import java.util.concurrent.Callable;
import java.util.logging.Logger;
import org.bukkit.*;
import org.bukkit.command.Command;
import org.bukkit.plugin.PluginDescriptionFile;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin {

    /**
     * A plain record over the parsed YAML map, with no defaults or setters, unlike Bukkit's
     * FileConfiguration class.
     */
    public record FileConfiguration(Map<?, ?> yml) {

        private Object get(String path) {
            Object value = yml;
            for (String key : path.split("\\.")) value = value instanceof Map<?, ?> map ? map.get(key) : null;
            return value;
        }

        public String getString(String path) { return Objects.toString(get(path), null); }

        public boolean getBoolean(String path) { return Boolean.TRUE.equals(get(path)); }

        /**
         * A missing path gives null here and a non-list value throws, whereas Bukkit returns an
         * empty list; non-string items are not converted here either.
         */
        public List<String> getStringList(String path) { return (List<String>) get(path); }
    }

    private final Map<String, Command> commands = new HashMap<>();
    private ClassLoader loader;
    private PluginDescriptionFile description;
    private FileConfiguration config;

    public static JavaPlugin load(String path) throws Exception {
        ClassLoader loader = new URLClassLoader(new URL[] {new File(path).toURI().toURL()}, JavaPlugin.class.getClassLoader());
        Map<String, Object> yml = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) yml.get("main")).getConstructor().newInstance();
        plugin.loader = loader;
        // From plugin.yml only main, name, version and each command's usage are used; aliases,
        // permissions and dependencies are ignored.
        plugin.description = new PluginDescriptionFile((String) yml.get("name"), yml.get("version"));
        ((Map<String, Map<String, String>>) yml.getOrDefault("commands", Map.of()))
                .forEach((name, command) -> plugin.commands.put(name, new Command(command.get("usage"))));
        return plugin;
    }

    public void onEnable() {}

    public void onDisable() {}

    public Server getServer() { return Bukkit.getServer(); }

    public PluginDescriptionFile getDescription() { return description; }

    /**
     * A plain java.util.logging logger named after the plugin; Bukkit's plugin logger also
     * prefixes each message with the plugin name.
     */
    public Logger getLogger() { return Logger.getLogger(description.getName()); }

    public Command getCommand(String name) { return commands.get(name); }

    private static <T> T io(Callable<T> task) {
        try {
            return task.call();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private File configFile() { return new File("plugins/" + description.getName() + "/config.yml"); }

    public void saveDefaultConfig() {
        configFile().getParentFile().mkdirs();
        if (!configFile().exists()) io(() -> Files.copy(loader.getResourceAsStream("config.yml"), configFile().toPath()));
    }

    /**
     * Keys missing from the file give null here; Bukkit's getConfig falls back to the jar's
     * config.yml as defaults.
     */
    public FileConfiguration getConfig() {
        if (config == null) config = new FileConfiguration(new Yaml().load(io(() -> configFile().exists()
                ? new FileInputStream(configFile()) : loader.getResourceAsStream("config.yml"))));
        return config;
    }

    /**
     * Only drops the cache, so the file is read at the next getConfig call; Bukkit rereads it at
     * once.
     */
    public void reloadConfig() { config = null; }
}
