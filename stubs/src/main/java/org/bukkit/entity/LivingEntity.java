/* Stand-in for the Bukkit API (not the real Bukkit): only the members the plugin calls. */
package org.bukkit.entity;

public interface LivingEntity {

    EntityType getType();
}
