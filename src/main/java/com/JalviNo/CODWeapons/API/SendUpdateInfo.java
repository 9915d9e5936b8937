package com.JalviNo.CODWeapons.API;

import com.JalviNo.CODWeapons.Main;

import org.bukkit.entity.Player;

public class SendUpdateInfo {
    /**
     * Shows the update notes to an operator once per new version, then stores the current version in the config.
     * @param p player to notify
     */
    public static void send(Player p) {
        // Non-operators never trigger the write, so the stored version stays old until an operator
        // joins. The config value is dereferenced directly, so a missing "Version" key throws
        // here.
        if (p.isOp() && !Main.CODWeaponsPL().getConfig().getString("Version").equals(Main.Version)) {
            p.sendMessage("§e§lCODWeapons version " + Main.Version);
            p.sendMessage("§6§m=====================================================");
            p.sendMessage("§cAdditions in this update:");
            p.sendMessage("§7- §3Fixed damage bugs");
            p.sendMessage("§6§m=====================================================");
            // Recording the current version makes later calls skip the notes until the version
            // changes again.
            Main.CODWeaponsPL().getConfig().set("Version", Main.Version);
            Main.CODWeaponsPL().saveConfig();
            Main.CODWeaponsPL().reloadConfig();
        }
    }
}
