// Stand-in for Bukkit's JavaPlugin; the stand-in Plugin holds all it does.
package org.bukkit.plugin.java;

import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin extends Plugin {
}
