// Stand-in for the Minecraft server and Bukkit's Server: it loads the plugin of plugin.yml, keeps one flat
// world with its players and dropped items, runs tasks on ticks, and takes one action a line from standard input.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Logger;

import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitRunnable;
import org.yaml.snakeyaml.Yaml;

public class Server {
	public final File folder;
	public final World world = new World();
	public final Map<String, Player> players = new LinkedHashMap<String, Player>();
	private final Set<String> ops = new HashSet<String>();
	public final List<BukkitRunnable> tasks = new ArrayList<BukkitRunnable>();
	public final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();
	private final PluginManager pluginManager = new PluginManager();
	private final CommandSender console = m -> print("[console] " + m);
	public final Plugin plugin;
	/** Everything printed, for tests to read. */
	public final StringBuilder log = new StringBuilder();
	public long ticks;

	/** Loads and enables the plugin as a server does, with the server's files in folder. */
	@SuppressWarnings("unchecked")
	public Server(final File folder) throws Exception {
		this.folder = folder;
		Bukkit.server = this;
		final Map<String, Object> yml = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		plugin = (Plugin) Class.forName((String) yml.get("main")).getDeclaredConstructor().newInstance();
		plugin.description = new PluginDescriptionFile(yml);
		for (final String name : ((Map<String, Object>) yml.get("commands")).keySet()) {
			commands.put(name, new PluginCommand(name));
		}
		pluginManager.plugins.put(plugin.getName(), plugin);
		plugin.onEnable();
		print("Enabled " + plugin.getName() + " v" + plugin.getDescription().getVersion());
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public Collection<Player> getOnlinePlayers() {
		return Collections.unmodifiableCollection(players.values());
	}

	public List<World> getWorlds() {
		return Collections.singletonList(world);
	}

	public CommandSender getConsoleSender() {
		return console;
	}

	public Logger getLogger() {
		return Logger.getLogger("Minecraft");
	}

	/** Prints a line with the colour codes stripped. */
	public void print(final String line) {
		final String plain = line.replaceAll("§.", "");
		System.out.println(plain);
		log.append(plain).append('\n');
	}

	/** Moves dropped items, lets players pick them up and runs the tasks that are due. */
	public void tick() {
		ticks++;
		for (final Entity e : world.getEntities()) {
			if (e instanceof Item) {
				final Item item = (Item) e;
				item.ticksLived++;
				if (!item.onGround) {
					final Location to = item.location.add(item.velocity.x, item.velocity.y, item.velocity.z);
					// Only a STONE block stops an item here, checked at the spot the item would
					// reach this tick.
					item.onGround = to.getBlock().getType() == Material.STONE;
					item.location = item.onGround ? new Location(world, to.x, Math.floor(to.y) + 1, to.z, 0, 0) : to;
					// Items only gain 0.04 blocks a tick of downward speed, with no air drag, and
					// stop dead on landing. In Minecraft, a moving item is also slowed each tick.
					item.velocity = item.onGround ? item.velocity.multiply(0) : item.velocity.add(0, -0.04, 0);
				}
				for (final Entity p : item.getNearbyEntities(1, 1, 1)) {
					if (p instanceof Player && item.ticksLived >= 10 && !item.isDead()) {
						final PlayerPickupItemEvent event = new PlayerPickupItemEvent((Player) p, item);
						pluginManager.callEvent(event);
						if (!event.isCancelled()) {
							((Player) p).getInventory().addItem(item.getItemStack());
							item.remove();
						}
					}
				}
			}
		}
		for (final BukkitRunnable task : new ArrayList<BukkitRunnable>(tasks)) {
			if (task.tick(ticks)) {
				tasks.remove(task);
			}
		}
	}

	public void disable() {
		plugin.onDisable();
		tasks.removeIf(t -> t.plugin == plugin);
		pluginManager.listeners.values().removeIf(p -> p == plugin);
	}

	private Block block(final String[] a, final int i) {
		return world.getBlockAt(Integer.parseInt(a[i]), Integer.parseInt(a[i + 1]), Integer.parseInt(a[i + 2]));
	}

	/** Carries out one typed line; see the README for the actions. */
	public void handle(final String line) {
		final String[] a = line.trim().split("\\s+");
		final Player p = a.length > 1 ? players.get(a[1]) : null;
		if (p == null && Arrays.asList("quit", "gamemode", "give", "tp", "use", "place", "break", "info").contains(a[0])) {
			print("No player " + (a.length > 1 ? a[1] : "named") + " is online");
			return;
		}
		switch (a[0]) {
		case "join":
			// Each join starts at 0.5 64 0.5 facing +z, even for a player who left somewhere else.
			// Minecraft instead puts a returning player back where he left.
			final Player joined = new Player(a[1], new Location(world, 0.5, 64, 0.5, 0, 0));
			joined.op = ops.contains(a[1]);
			players.put(a[1], joined);
			world.entities.add(joined);
			print(a[1] + " joined the game");
			pluginManager.callEvent(new PlayerJoinEvent(joined));
			break;
		case "quit":
			pluginManager.callEvent(new PlayerQuitEvent(p));
			players.remove(a[1]);
			p.remove();
			print(a[1] + " left the game");
			break;
		case "op":
			ops.add(a[1]);
			if (p != null) {
				p.op = true;
			}
			break;
		case "gamemode":
			p.gameMode = GameMode.valueOf(a[2].toUpperCase());
			break;
		case "give":
			p.getInventory().addItem(new ItemStack(Integer.parseInt(a[2]), a.length > 3 ? Integer.parseInt(a[3]) : 1, (short) 0));
			break;
		case "tp":
			p.location = new Location(world, Double.parseDouble(a[2]), Double.parseDouble(a[3]), Double.parseDouble(a[4]),
					a.length > 5 ? Float.parseFloat(a[5]) : 0, a.length > 6 ? Float.parseFloat(a[6]) : 0);
			break;
		case "use":
			pluginManager.callEvent(new PlayerInteractEvent(p, p.getItemInHand(), a.length > 4 ? block(a, 2) : null));
			break;
		case "place":
			final Block placed = block(a, 2);
			final Material old = placed.getType();
			final ItemStack hand = p.getItemInHand();
			if (hand == null) {
				print(a[1] + " has nothing in hand");
				break;
			}
			placed.setType(hand.getType());
			final BlockPlaceEvent place = new BlockPlaceEvent(p, placed);
			pluginManager.callEvent(place);
			if (place.isCancelled()) {
				placed.setType(old);
			} else if (p.getItemInHand() == hand) {
				hand.setAmount(hand.getAmount() - 1);
				p.setItemInHand(hand.getAmount() > 0 ? hand : null);
			}
			break;
		case "break":
			final BlockBreakEvent breaking = new BlockBreakEvent(p, block(a, 2));
			pluginManager.callEvent(breaking);
			if (!breaking.isCancelled()) {
				breaking.getBlock().setType(Material.AIR);
			}
			break;
		case "cmd":
			final CommandSender sender = a[1].equals("console") ? console : p;
			final PluginCommand command = a.length > 2 ? commands.get(a[2]) : null;
			if (sender == null || command == null) {
				print("Unknown player or command");
			} else {
				command.execute(sender, Arrays.copyOfRange(a, 3, a.length));
			}
			break;
		case "tick":
			for (int i = a.length > 1 ? Integer.parseInt(a[1]) : 1; i > 0; i--) {
				tick();
			}
			break;
		case "info":
			print(p.getName() + " at " + p.getLocation() + ", health " + p.getHealth() + ", fire ticks " + p.getFireTicks()
					+ ", effects " + p.effects + ", " + p.getGameMode() + (p.isOp() ? ", op" : ""));
			for (final ItemStack s : p.getInventory().getContents()) {
				if (s != null) {
					print("  " + s);
				}
			}
			break;
		case "entities":
			for (final Entity e : world.getEntities()) {
				if (e instanceof Item) {
					print(((Item) e).getItemStack() + " at " + e.getLocation() + (e.isOnGround() ? " on the ground" : "") + ", metadata " + e.metadata.keySet());
				}
			}
			break;
		case "reload":
			disable();
			plugin.onEnable();
			break;
		case "stop":
			disable();
			break;
		default:
			print("Unknown action; see the README");
		}
	}

	public static void main(final String[] args) throws Exception {
		final Server server = new Server(new File("."));
		final BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
			try {
				if (!line.trim().isEmpty()) {
					server.handle(line);
				}
			} catch (final RuntimeException e) {
				e.printStackTrace(System.out);
			}
		}
		server.handle("stop");
		System.exit(0);
	}
}
