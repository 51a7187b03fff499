package Squish000.MagicalWands;

import static org.junit.Assert.assertFalse;

import java.io.File;
import java.lang.ProcessBuilder.Redirect;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Starts the stand-in server in its own process with the plugin's classes folder, feeds it console
 * lines and returns what it printed. Players named in the lines are not created: scripts join them.
 */
public class ServerRun {
	public static final String STEVE = "join Steve\nop Steve\n";
	public static File dir;

	public static String run(String config, String script, String... properties) throws Exception {
		// Each run gets a fresh directory; dir keeps the last one so tests can read the files it
		// left.
		dir = Files.createTempDirectory("server").toFile();
		// With a null config no file is written before start.
		if(config != null) {
			File file = new File(dir, "plugins/MagicalSpells/config.yml");
			file.getParentFile().mkdirs();
			Files.writeString(file.toPath(), config);
		}
		File input = new File(dir, "script.txt");
		// The wait lets the threads that the last lines started print before the server stops
		Files.writeString(input.toPath(), script + "wait 0.3\n");
		// Drops the classes folders so the plugin's own classes come only from the folder passed
		// as the last argument.
		String classPath = Arrays.stream(System.getProperty("surefire.test.class.path", System.getProperty("java.class.path"))
				.split(File.pathSeparator)).filter(e -> !e.endsWith("classes")).collect(Collectors.joining(File.pathSeparator));
		List<String> command = new ArrayList<String>(List.of(System.getProperty("java.home") + "/bin/java", "-cp", classPath,
				"-Dhttp.proxyHost=127.0.0.1", "-Dhttp.proxyPort=1"));
		command.addAll(List.of(properties));
		command.addAll(List.of("org.bukkit.Console", new File("target/classes").getAbsolutePath()));
		// stderr is discarded; stdout is read to the end before waitFor, so a full pipe cannot
		// stall the child.
		Process process = new ProcessBuilder(command).directory(dir).redirectInput(input).redirectError(Redirect.DISCARD).start();
		String out = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		process.waitFor();
		// Any "could not pass" or "error:" output fails the calling test.
		assertFalse(out, out.contains("could not pass") || out.contains("error:"));
		return out;
	}

	/** Lines that give the ingredients of a wand and craft it; the wand takes the first free slot. */
	public static String craft(String wand) {
		// Pairs of wand name and item list; only the names listed here can be crafted through this
		// helper.
		String[] materials = {"fire wand 1", "377 4,266 2", "fire wand 2", "377 8,266 4", "fire wand 3", "377 16,266 8,264 1",
				"beast wand 1", "352 4,265 2", "beast wand 3", "352 16,265 8,264 1", "life wand 3", "288 16,266 8,264 1",
				"wind wand 3", "287 16,341 8,264 1", "earth wand 1", "331 4,265 2", "earth wand 3", "331 16,265 8,264 1"};
		String lines = "";
		// Each "id count" entry becomes one give line.
		for(String give : materials[Arrays.asList(materials).indexOf(wand) + 1].split(",")) {
			lines += "give Steve " + give + "\n";
		}
		return lines + "say Steve /ms craft " + wand + "\n";
	}
}
