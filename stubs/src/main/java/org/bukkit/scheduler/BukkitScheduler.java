/* Stand-in for the Bukkit API (not the real Bukkit): only the members the plugin calls. */
package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;

public interface BukkitScheduler {

    /**
     * Returns nothing here, while Bukkit's returns the BukkitTask.
     */
    void runTaskTimer(Plugin plugin, Runnable task, long delay, long period);
}
