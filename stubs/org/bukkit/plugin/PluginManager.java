// Stand-in for Bukkit's API.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.*;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PluginManager {
  public final List<Plugin> plugins = new ArrayList<>();
  private final List<Listener> listeners = new ArrayList<>();

  public Plugin[] getPlugins() { return plugins.toArray(new Plugin[0]); }

  public void registerEvents(Listener listener, Plugin plugin) { listeners.add(listener); }

  public void callEvent(Object event) throws Exception {
    for (Listener listener : listeners) {
      for (Method method : listener.getClass().getMethods()) {
        if (method.isAnnotationPresent(EventHandler.class)) {
          // Unlike Bukkit, this ignores priority and the handler's event type.
          method.invoke(listener, event);
        }
      }
    }
  }
}
