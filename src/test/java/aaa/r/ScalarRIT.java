/*
 * Runs whole battles in the Robocode host through the Battle helper and checks the results, the
 * console output and the per-turn snapshots. Every test except the console-report one ends by
 * asserting that no exception was printed.
 */
package aaa.r;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.event.MouseEvent;

import org.junit.jupiter.api.Test;

import robocode.BattleResults;
import robocode.MouseMovedEvent;
import robocode.control.snapshot.IRobotSnapshot;
import robocode.control.snapshot.RobotState;
import robocode.util.Utils;

/** The robot's jobs, each seen in a short battle in the real host. */
class ScalarRIT {
	/**
	 * Fails, with the whole console as its message, when the console text contains the word
	 * Exception.
	 */
	private static void assertNoTrace(Battle battle) {
		assertFalse(battle.console.toString().contains("Exception"), battle.console.toString());
	}

	@Test void winsOneOnOne() {
		Battle duck = new Battle().run(3, "sample.SittingDuck");
		BattleResults mine = duck.mine();
		assertEquals(1, mine.getRank());
		assertEquals(3, mine.getFirsts());
		assertTrue(mine.getBulletDamage() > 0);
		assertNoTrace(duck);
		// locked[0] counts turns with the radar within 0.35 rad of the enemy; locked[1] counts
		// every checked turn.
		int[] locked = new int[2];
		Battle walls = new Battle();
		walls.onTurn = turn -> {
			IRobotSnapshot me = Battle.me(turn), enemy = turn.getRobots()[1];
			if (turn.getTurn() > 10 && enemy.getState() == RobotState.ACTIVE) {
				// atan2 of dx over dy gives a Robocode heading, zero at north and growing
				// clockwise, to match getRadarHeading.
				double bearing = Math.atan2(enemy.getX() - me.getX(), enemy.getY() - me.getY());
				locked[0] += Math.abs(Utils.normalRelativeAngle(me.getRadarHeading() - bearing)) < 0.35 ? 1 : 0;
				locked[1]++;
			}
		};
		walls.run(5, "sample.Walls");
		assertEquals(1, walls.mine().getRank());
		// The radar must be on the enemy in over 90 percent of checked turns, so more than 90 of
		// 100.
		assertTrue(locked[0] > 0.9 * locked[1], locked[0] + " of " + locked[1] + " turns with the radar on the enemy");
		assertNoTrace(walls);
	}

	@Test void winsMelee() {
		int[] swept = new int[5], alive = new int[5];
		double[] radar = {Double.NaN};
		Battle melee = new Battle();
		melee.onTurn = turn -> {
			IRobotSnapshot me = Battle.me(turn);
			// sweep is the signed radar turn since the last snapshot; it is NaN on the first turn,
			// which the turn > 10 guard skips.
			double sweep = Utils.normalRelativeAngle(me.getRadarHeading() - radar[0]);
			for (int i = 1; i < 5 && turn.getTurn() > 10 && me.getState() == RobotState.ACTIVE; i++) {
				IRobotSnapshot enemy = turn.getRobots()[i];
				if (enemy.getState() == RobotState.ACTIVE) {
					// width is the angle that half of a 36-pixel robot covers at this distance; at
					// a distance of 360 it is about 0.05 rad.
					double dx = enemy.getX() - me.getX(), dy = enemy.getY() - me.getY(), width = Math.atan2(18, Math.hypot(dx, dy));
					double offset = Utils.normalRelativeAngle(Math.atan2(dx, dy) - radar[0]);
					// An enemy counts as swept when its angular extent overlaps the arc between
					// the last and the current radar heading.
					swept[i] += offset > Math.min(0, sweep) - width && offset < Math.max(0, sweep) + width ? 1 : 0;
					alive[i]++;
				}
			}
			radar[0] = me.getRadarHeading();
		};
		melee.run(3, "sample.Walls,sample.SpinBot,sample.Crazy,sample.Fire");
		assertEquals(1, melee.mine().getRank());
		for (int i = 1; i < 5; i++) {
			// Each enemy must be swept in more than a quarter of its alive turns.
			assertTrue(swept[i] > alive[i] / 4, "enemy " + i + " swept in " + swept[i] + " of " + alive[i] + " turns");
		}
		assertNoTrace(melee);
	}

	@Test void reportsAndKeepsTalliesAcrossRounds() {
		// Three rounds against a robot that never moves; the checks are on the text the robot
		// prints.
		String console = new Battle().run(3, "sample.SittingDuck").console.toString();
		assertFalse(console.contains("matches no subject"), console);
		assertTrue(console.contains("[3, 0]"), console);
		assertTrue(console.contains("Total HitWall: "), console);
		assertTrue(console.contains("Skipped "), console);
		assertTrue(console.contains("- SurfRunner "), console);
	}

	@Test void paintsDebugView() throws ReflectiveOperationException {
		Battle battle = new Battle();
		battle.paint = true;
		battle.run(1, "sample.SpinBot");
		IRobotSnapshot last = Battle.me(battle.turns.get(battle.turns.size() - 1));
		assertTrue(last.isPaintEnabled());
		// getGraphicsCalls is reached by reflection on the snapshot's runtime class; more than
		// 1000 bytes of recorded calls show that painting happened.
		byte[] calls = (byte[]) last.getClass().getMethod("getGraphicsCalls").invoke(last);
		assertTrue(calls != null && calls.length > 1000);
		assertNoTrace(battle);
	}

	@Test void takesMouseInput() {
		Component source = new Component() {};
		Battle battle = new Battle();
		// Each turn a mouse move is sent at x = turn mod 800 and y = 300, and the robot must still
		// win.
		battle.onTurn = turn -> Battle.call("sendInteractiveEvent", new Class<?>[] {robocode.Event.class},
				new MouseMovedEvent(new MouseEvent(source, MouseEvent.MOUSE_MOVED, 0, 0, turn.getTurn() % 800, 300, 0, false)));
		battle.run(1, "sample.SittingDuck");
		assertEquals(1, battle.mine().getFirsts());
		assertNoTrace(battle);
	}
}
