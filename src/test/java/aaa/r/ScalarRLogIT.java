package aaa.r;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;

/** The file log, in a host whose short turn time makes the robot skip turns (its own JVM: the host is one a JVM). */
class ScalarRLogIT {
	@Test void writesLogFileAfterSkippedTurns() throws IOException {
		// Set before the first Battle, because the engine reads them only once per JVM.
		Battle.home = "it-robocode-slow";
		// A short turn time makes the robot skip turns.
		Battle.cpuConstant = "100000";
		Path data = Path.of("target", Battle.home, "robots", ".data");
		if (Files.exists(data)) {
			try (Stream<Path> files = Files.walk(data)) {
				// Deepest paths first, so each directory is empty when it is deleted.
				files.sorted(Comparator.reverseOrder()).forEach(file -> file.toFile().delete());
			}
		}
		Battle battle = new Battle().run(5, "sample.SittingDuck");
		List<Path> logs;
		try (Stream<Path> files = Files.walk(data)) {
			logs = files.filter(file -> file.getFileName().toString().matches("log\\d\\.txt")).collect(Collectors.toList());
		}
		assertEquals(1, logs.size(), battle.console.toString());
		String log = Files.readString(logs.get(0));
		assertTrue(log.matches("(?s)\\d{4}-\\d\\d-\\d\\d .* - \\[sample.SittingDuck\\] - .*"), log);
		assertTrue(log.contains("Skipped ") && log.contains("- SurfRunner "), log);
	}
}
