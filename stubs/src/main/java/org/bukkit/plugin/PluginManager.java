/* Stand-in for the Bukkit API (not the real Bukkit): only the members the plugin calls. */
package org.bukkit.plugin;

import org.bukkit.event.Listener;

public interface PluginManager {

    void registerEvents(Listener listener, Plugin plugin);
}
