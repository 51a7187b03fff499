/*
 * Checks plugin-wide behaviour: the config saved on start, wands that still work after reload,
 * help and login messages, and the update check. That check is routed to a local HTTP server
 * acting as proxy.
 */
package Squish000.MagicalWands;

import static Squish000.MagicalWands.ServerRun.STEVE;
import static Squish000.MagicalWands.ServerRun.craft;
import static Squish000.MagicalWands.ServerRun.run;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;

import org.junit.Test;

public class PluginTest {
	/**
	 * Written and read by both the test thread and the HTTP handler thread, hence volatile: online
	 * is the version the handler answers with, and asked is the URI it last received.
	 */
	private volatile String online;
	private volatile String asked;

	@Test
	public void startSavesConfigAndRegistersPlayersOnlineAtReload() throws Exception {
		String out = run(null, STEVE + craft("fire wand 1") + "reload\nright Steve\n");
		String saved = Files.readString(new File(ServerRun.dir, "plugins/MagicalSpells/config.yml").toPath());
		assertTrue(saved, saved.contains("FireWand1") && saved.contains("handler: FireBolt"));
		// A right click after reload still cycles spells, so the held wand was registered again.
		assertTrue(out, out.contains("[Steve] Now using spell 2: Arrow Barrage"));
	}

	@Test
	public void helpTipsVersionAndUsage() throws Exception {
		String out = run(null, "join Steve\nsay Steve /ms help\nsay Steve /ms tips\nsay Steve /ms version\nsay Steve /ms\n");
		assertTrue(out, out.contains("[Steve] ----MagicalSpells Help----"));
		assertTrue(out, out.contains("[Steve] The preset wands come in sets of 3"));
		assertTrue(out, out.contains("[Steve] MagicalSpells v1.0"));
		assertTrue(out, out.contains("[Steve] /ms help"));
	}

	@Test
	public void loginIsVerifiedAgainAfterQuit() throws Exception {
		String out = run(null, "join Steve\nquit Steve\njoin Steve\n");
		assertTrue(out, out.matches("(?s).*Joined and Verfied!.*quit Steve.*Joined and Verfied!.*"));
	}

	@Test
	public void aHigherOnlineVersionIsBroadcastToEveryPlayer() throws Exception {
		HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		http.createContext("/", exchange -> {
			asked = exchange.getRequestURI().toString();
			try {
				// The one-second delay holds the answer back until both players have joined; wait
				// 2 in the script covers it.
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				throw new IllegalStateException(e);
			}
			byte[] body = online.getBytes();
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		http.start();
		// Passed as an extra run property, after the default proxy settings, pointing the server's
		// HTTP proxy at this local port.
		String proxy = "-Dhttp.proxyPort=" + http.getAddress().getPort();
		try {
			online = "1.1";
			String out = run(null, "join Steve\njoin Alex\nwait 2\n", proxy);
			// A request sent through a proxy carries the full URL, so only its ending is checked.
			assertTrue(asked, asked.endsWith("/Plugins/MagicalWands/version.txt"));
			assertTrue(out, out.contains("[Steve] [MagicalSpells] There is a new version available"));
			assertTrue(out, out.contains("[Alex] [MagicalSpells] There is a new version available"));
			// An equal version must produce no broadcast.
			online = "1.0";
			out = run(null, "join Steve\nwait 2\n", proxy);
			assertFalse(out, out.contains("new version"));
		} finally {
			http.stop(0);
		}
	}
}
