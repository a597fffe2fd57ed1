/* Stand-in for the Bukkit API (not the real Bukkit): only the members the plugin calls. */
package org.bukkit.command;

public interface CommandSender {

    void sendMessage(String message);
}
