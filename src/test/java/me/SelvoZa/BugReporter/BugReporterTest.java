package me.SelvoZa.BugReporter;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.bukkit.Server;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

//each test starts the stand-in server on a new plugins folder, types lines and reads what was printed
public class BugReporterTest {

	@TempDir
	File plugins;

	/**
	 * the real standard output, kept so it can be put back after each capture
	 */
	private final PrintStream stdout = System.out;
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();

	//starts a server on the plugins folder, types the lines and stops it; gives what was printed
	private String run(String... lines) throws Exception {
		// empties the buffer so a second run in the same test returns only its own output
		out.reset();
		// autoflush pushes each println straight into the buffer, and UTF-8 here matches the
		// decoding on return
		System.setOut(new PrintStream(out, true, "UTF-8"));
		Server server = new Server(plugins);
		server.load();
		for (String line : lines) {
			server.type(line);
		}
		// stop waits for the tasks already scheduled before disabling, so delayed join notices are
		// printed ahead of the disable banner
		server.type("stop");
		// if a line throws first, the AfterEach method puts standard output back instead
		System.setOut(stdout);
		return out.toString("UTF-8");
	}

	private String config() throws Exception {
		// the data folder is named after the name key of plugin.yml
		return Files.readString(new File(plugins, "BugReporter/config.yml").toPath());
	}

	@AfterEach
	void restore() {System.setOut(stdout);}

	@Test
	void enableAndDisable() throws Exception {
		String text = run();
		assertTrue(config().contains("buglist"));
		assertTrue(text.contains("==== Loading BugReporter ====\n\nBugReporter - main class enabled! ------ 25%\n"
				+ "ConfigHandler - class enabled! --------- 50%\nBugReporterCommand - class enabled! ---- 75%\n"
				+ "PlayerJoinListener - class enabled! ---- 100%\n\n==== Loaded BugReporter ===="));
		assertTrue(text.endsWith("==== Disabled BugReporter ====\n\n"));
	}

	@Test
	void info() throws Exception {
		assertTrue(run("br").contains("BugReporter\nVersion 1.0\nBy: TealOtter51\n"));
	}

	@Test
	void help() throws Exception {
		assertTrue(run("/br help").contains("/br - displays plugin info\n/br help - displays plugin help\n"
				+ "/br report - reports a bug\n/br list - lists all bugs\n/br clear - clears bug list\n"));
	}

	@Test
	void reportIsSavedAndKeptAcrossRestart() throws Exception {
		// "Sam br report" and the console's "br report" have no words after report, and the double
		// space is lost because lines are split on runs of whitespace
		String text = run("join Alex br.notify", "join Sam br.report", "Sam br report", "br report", "Sam br report door  does not open");
		assertTrue(text.contains("[Sam] Invalid arguments!\nInvalid arguments!\n"));
		assertTrue(text.contains("Bug Reported: door does not open\n[Sam] Bug reported!\n[Alex] New bug report logged!\n"));
		assertTrue(config().contains("door does not open"));
		// a second server on the same folder reads the list back from config.yml
		assertTrue(run("br list").contains("Bugs: [door does not open]"));
	}

	@Test
	void list() throws Exception {
		assertTrue(run("br report first bug", "br report second", "join Lee br.list", "Lee br list").contains("[Lee] Bugs: [first bug, second]"));
	}

	@Test
	void clear() throws Exception {
		String text = run("br report first", "br clear", "br list");
		assertTrue(text.contains("Bugs removed!\nBugs: []"));
		assertFalse(config().contains("first"));
	}

	@Test
	void unknownWord() throws Exception {
		assertTrue(run("br foo").contains("Invalid arguments!"));
	}

	@Test
	void joinNoticeComesAfterTenTicks() throws Exception {
		// the notice is delayed, so it comes after everything typed and just before the disable
		// banner
		assertTrue(run("br report first", "join Alex br.notify").endsWith("[Alex] There is 1 bug report!\n\n==== Disabled BugReporter ====\n\n"));
	}

	//br.user may ask for info and help and report, but not list or clear; no permission gets nothing
	@Test
	void permissions() throws Exception {
		String text = run("join Sam br.user", "Sam br", "Sam br help", "Sam br report x", "Sam br list", "Sam br clear",
				"join Nobody", "Nobody br", "Nobody br help", "Nobody br report y", "Nobody br list", "Nobody br clear");
		assertTrue(text.contains("[Sam] Version 1.0\n"));
		assertTrue(text.contains("[Sam] /br clear - clears bug list\nBug Reported: x\n[Sam] Bug reported!\n"
				+ "[Sam] You don't have permissions!\n[Sam] You don't have permissions!\n"));
		// each of Nobody's five commands is refused
		assertTrue(text.contains("[Nobody] You don't have permissions!\n".repeat(5)));
		assertTrue(config().contains("[x]"));
	}

	//only br.notify, br.* and *.* are told of reports and get the join notice, 0 in the plural
	@Test
	void notices() throws Exception {
		// the join notices run ten ticks later, after the clear, so each finds 0 reports and uses
		// the plural
		String text = run("join A br.notify", "join B br.*", "join C *.*", "join D br.user", "br report x", "br clear");
		for (String name : new String[] {"A", "B", "C"}) {
			assertTrue(text.contains("[" + name + "] New bug report logged!"));
			assertTrue(text.contains("[" + name + "] There are 0 bug reports!"));
		}
		assertFalse(text.contains("[D]"));
	}
}
