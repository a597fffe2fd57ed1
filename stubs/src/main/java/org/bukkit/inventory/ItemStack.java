/* Stand-in for the Bukkit API (not the real Bukkit): only the members the plugin calls. */
package org.bukkit.inventory;

import org.bukkit.Material;

public class ItemStack {

    private final Material type;
    private final int amount;

    /**
     * Prints as TYPE xN, unlike Bukkit's ItemStack{TYPE x N} form.
     */
    public ItemStack(Material type, int amount) {
        this.type = type;
        this.amount = amount;
    }

    @Override
    public String toString() {
        return type + " x" + amount;
    }
}
