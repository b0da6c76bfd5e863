package aaa.r;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.stream.Stream;

import net.sf.robocode.battle.IBattleManagerBase;
import net.sf.robocode.core.ContainerBase;
import robocode.BattleResults;
import robocode.control.BattleSpecification;
import robocode.control.BattlefieldSpecification;
import robocode.control.RobocodeEngine;
import robocode.control.events.BattleAdaptor;
import robocode.control.events.BattleCompletedEvent;
import robocode.control.events.RoundStartedEvent;
import robocode.control.events.TurnEndedEvent;
import robocode.control.snapshot.IRobotSnapshot;
import robocode.control.snapshot.ITurnSnapshot;

/** Runs a battle of the packaged robot in Debian's Robocode through its control API and keeps what it shows. */
final class Battle extends BattleAdaptor {
	/**
	 * Listed first in every battle, so me() can take robot 0 as this robot.
	 */
	static final String ME = "aaa.r.ScalarR";
	/**
	 * One engine per JVM, built on first use. home and cpuConstant are read only then, so changing
	 * them later has no effect.
	 */
	private static RobocodeEngine engine;
	/** The host's working folder under target/, and its CPU constant (ns a turn; null: the host measures it). */
	static String home = "it-robocode";
	static String cpuConstant = null;

	final StringBuilder console = new StringBuilder();
	final List<ITurnSnapshot> turns = new ArrayList<>();
	BattleResults[] results;
	boolean paint;
	Consumer<ITurnSnapshot> onTurn = t -> {};

	/** Runs the robots (ScalarR first) for some rounds on an 800x600 field. */
	Battle run(int rounds, String robots) {
		RobocodeEngine engine = engine();
		// Removed in finally, so this battle's listener never sees a later battle on the shared
		// engine.
		engine.addBattleListener(this);
		try {
			// The true argument makes runBattle wait until the battle is over, so the fields are
			// filled when it returns.
			engine.runBattle(new BattleSpecification(rounds, new BattlefieldSpecification(800, 600),
					engine.getLocalRepository(ME + "," + robots)), true);
		} finally {
			engine.removeBattleListener(this);
		}
		return this;
	}

	static IBattleManagerBase manager() {
		return ContainerBase.getComponent(IBattleManagerBase.class);
	}

	/** Calls a method of the host's battle manager that its base interface does not show. */
	static void call(String method, Class<?>[] types, Object... args) {
		try {
			Object manager = manager();
			// Loaded through the manager's own class loader, because the host's classes sit in a
			// different loader from the test's.
			Class<?> type = Class.forName("net.sf.robocode.battle.IBattleManager", true, manager.getClass().getClassLoader());
			type.getMethod(method, types).invoke(manager, args);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	@Override public void onRoundStarted(RoundStartedEvent e) {
		if (paint) {
			// Painting is switched on for robot 0 at the start of every round.
			call("setPaintEnabled", new Class<?>[] {int.class, boolean.class}, 0, true);
		}
	}

	@Override public void onTurnEnded(TurnEndedEvent e) {
		ITurnSnapshot turn = e.getTurnSnapshot();
		turns.add(turn);
		String out = me(turn).getOutputStreamSnapshot();
		// Null on turns when the robot printed nothing.
		if (out != null) {
			console.append(out);
		}
		onTurn.accept(turn);
	}

	@Override public void onBattleCompleted(BattleCompletedEvent e) {
		results = e.getSortedResults();
	}

	static IRobotSnapshot me(ITurnSnapshot turn) {
		return turn.getRobots()[0];
	}

	/** This robot's line of the results table. */
	BattleResults mine() {
		for (BattleResults result : results) {
			// Matched by prefix, because the listed name can carry more after the class name.
			if (result.getTeamLeaderName().startsWith(ME)) {
				return result;
			}
		}
		throw new AssertionError("no result for " + ME);
	}

	private static synchronized RobocodeEngine engine() {
		if (engine == null) {
			Path home = Path.of("target", Battle.home).toAbsolutePath();
			try {
				// Files that already exist are kept, so changes made in the working folder survive
				// reruns.
				copy(Path.of("/usr/share/games/robocode"), home);
				if (cpuConstant != null) {
					// Overwrites the whole file with just the CPU constant.
					Files.writeString(home.resolve("config/robocode.properties"), "robocode.cpu.constant=" + cpuConstant + "\n");
				}
				// The robot jar is replaced on first use, taken from -Drobot.jar or else
				// target/scalarr.jar.
				Files.copy(Path.of(System.getProperty("robot.jar", "target/scalarr.jar")), home.resolve("robots/scalarr.jar"),
						StandardCopyOption.REPLACE_EXISTING);
			} catch (IOException e) {
				throw new IllegalStateException(e);
			}
			engine = new RobocodeEngine(home.toFile());
		}
		return engine;
	}

	private static void copy(Path from, Path to) throws IOException {
		for (String dir : new String[] {"config", "robots"}) {
			try (Stream<Path> files = Files.walk(from.resolve(dir))) {
				for (Path file : (Iterable<Path>) files::iterator) {
					Path target = to.resolve(from.relativize(file).toString());
					if (Files.isDirectory(file)) {
						Files.createDirectories(target);
					} else if (!Files.exists(target)) {
						Files.copy(file, target);
					}
				}
			}
		}
	}
}
