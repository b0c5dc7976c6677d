// Stand-in for Bukkit's API.
package org.bukkit.plugin.java;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.plugin.Plugin;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin implements Plugin {
  private Server server;
  private String name;
  private File configFile;
  private Map<String, Object> config;

  public void init(Server server, String name) {
    this.server = server;
    this.name = name;
    configFile = new File("plugins/" + name, "config.yml");
  }

  public String getName() { return name; }

  public Server getServer() { return server; }

  public Command getCommand(String name) { return server.commands.get(name); }

  public void onEnable() {}

  public void saveDefaultConfig() {
    configFile.getParentFile().mkdirs();
    try {
      if (!configFile.exists()) {
        Files.copy(getClass().getResourceAsStream("/config.yml"), configFile.toPath());
      }
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public FileConfiguration getConfig() {
    if (config == null) {
      reloadConfig();
    }
    return new FileConfiguration();
  }

  public void reloadConfig() {
    try {
      // Throws here; Bukkit logs load errors instead.
      config = new Yaml().load(new String(Files.readAllBytes(configFile.toPath()), "UTF-8"));
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public class FileConfiguration {
    /**
     * Flat keys and a cast here; Bukkit follows dotted paths and turns any value to text.
     */
    public String getString(String path) { return (String) config.get(path); }

    public boolean getBoolean(String path) { return Boolean.TRUE.equals(config.get(path)); }
  }
}
