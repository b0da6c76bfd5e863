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

/** The robot's jobs, each seen in a short battle in the real host. */
class ScalarRIT {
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
		Battle walls = new Battle().run(5, "sample.Walls");
		assertEquals(1, walls.mine().getRank());
		assertNoTrace(walls);
	}

	@Test void winsMelee() {
		Battle melee = new Battle().run(3, "sample.Walls,sample.SpinBot,sample.Crazy,sample.Fire");
		assertEquals(1, melee.mine().getRank());
		assertNoTrace(melee);
	}

	@Test void reportsAndKeepsTalliesAcrossRounds() {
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
		byte[] calls = (byte[]) last.getClass().getMethod("getGraphicsCalls").invoke(last);
		assertTrue(calls != null && calls.length > 1000);
		assertNoTrace(battle);
	}

	@Test void takesMouseInput() {
		Component source = new Component() {};
		Battle battle = new Battle();
		battle.onTurn = turn -> Battle.call("sendInteractiveEvent", new Class<?>[] {robocode.Event.class},
				new MouseMovedEvent(new MouseEvent(source, MouseEvent.MOUSE_MOVED, 0, 0, turn.getTurn() % 800, 300, 0, false)));
		battle.run(1, "sample.SittingDuck");
		assertEquals(1, battle.mine().getFirsts());
		assertNoTrace(battle);
	}
}
