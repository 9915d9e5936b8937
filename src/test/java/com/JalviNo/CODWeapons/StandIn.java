package com.JalviNo.CODWeapons;

import com.JalviNo.CODWeapons.Commands.UpdateCommand;

import java.io.File;
import java.nio.file.Files;

import org.bukkit.Server;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/**
 * Starts the stand-in server with the plugin in a temporary folder, its updater pointed at a host
 * folder there.
 */
abstract class StandIn {
	@TempDir
	File folder;
	Server server;
	File host;

	@BeforeEach
	void start() throws Exception {
		host = new File(folder, "host");
		host.mkdirs();
		final File updater = new File(folder, "plugins/Updater/config.yml");
		updater.getParentFile().mkdirs();
		Files.write(updater.toPath(), ("disable: false\nhost: " + host.toURI() + "\n").getBytes("UTF-8"));
		UpdateCommand.Updated = false;
		server = new Server(folder);
	}

	/** Serves a file list whose newest file has this version. */
	void serve(final String version) throws Exception {
		Files.write(new File(host, "93838.json").toPath(), ("[{\"name\": \"CODWeapons v" + version + "\", \"downloadUrl\": \"new.jar\"}]").getBytes("UTF-8"));
		Files.write(new File(host, "new.jar").toPath(), version.getBytes("UTF-8"));
	}

	/** Carries out the lines and gives what they printed. */
	String run(final String... lines) {
		final int from = server.log.length();
		for (final String line : lines) {
			server.handle(line);
		}
		return server.log.substring(from);
	}
}
