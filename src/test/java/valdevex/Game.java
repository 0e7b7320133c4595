package valdevex;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.io.UncheckedIOException;

import net.minecraft.client.main.Main;

/**
 * Runs console lines on a new world of the stand-in host, the mod loaded once, and returns what
 * they printed.
 */
final class Game {
	static final String LOADING = capture(() -> {
		try {
			Main.load();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	});

	static String run(String... lines) {
		// Ends the hits and sheathing steps still waiting on server ticks in the last world.
		if (Main.serverLevel != null)
			capture(() -> Main.command("tick 10"));
		Main.newWorld();
		return more(lines);
	}

	/**
	 * Goes on in the same world.
	 */
	static String more(String... lines) {
		return capture(() -> {
			for (String line : lines)
				Main.command(line);
		});
	}

	/**
	 * The last status block of a side: "server", "client" or "mob".
	 */
	static String status(String printed, String side) {
		int start = printed.lastIndexOf("[status] " + side);
		int end = printed.indexOf("[status]", start + 1);
		return printed.substring(start, end < 0 ? printed.length() : end);
	}

	/**
	 * The printed lines that start with the tag, such as "[animation]".
	 */
	static String lines(String printed, String tag) {
		return printed.lines().filter(line -> line.startsWith(tag)).map(line -> line + "\n").reduce("", String::concat);
	}

	static int count(String printed, String line) {
		return printed.split(java.util.regex.Pattern.quote(line), -1).length - 1;
	}

	private static String capture(Runnable work) {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try {
			work.run();
		} finally {
			System.setOut(out);
		}
		return printed.toString();
	}
}
