/*
 * Checks that SkipTurnTracker, on battle end, still writes its skipped-turn summary to System.out
 * in two cases: when the shared static Defaults.EMPTY.peer is null, and when the peer throws
 * SecurityException from getDataDirectory. It also checks that the tracker leaves System.out open.
 * For each case the test sets the peer, feeds eleven skipped turns, swaps System.out for a
 * capturing stream around onBattleEnded, and then restores both the stream and the peer.
 */
package app.surf;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Proxy;
import java.util.Arrays;

import org.junit.jupiter.api.Test;

import robocode.BattleEndedEvent;
import robocode.SkippedTurnEvent;
import robocode.robotinterfaces.peer.ITeamRobotPeer;

/** The battle-end file log goes to the console when no log file can be opened. */
class LogFilesTest {
    /**
     * Proxy that throws SecurityException only from the method named deniedMethod. A null name
     * denies nothing, because equals(null) is false for every method name.
     */
    static <T> T proxy(Class<T> type, String deniedMethod) {
        return type.cast(Proxy.newProxyInstance(LogFilesTest.class.getClassLoader(), new Class[] {type},
            (proxy, method, args) -> {
                if (method.getName().equals(deniedMethod)) {
                    throw new SecurityException("access denied");
                }
                // Long-returning methods answer 0L, so callers unboxing a long get a number. Every
                // other method answers null.
                return method.getReturnType() == long.class ? (Object) 0L : null;
            }));
    }

    @Test
    void fileLogFallsBackToConsoleWithoutPeerAndOnSecurityError() {
        // Arrays.asList accepts the null element, so the same scenario runs once without a peer
        // and once with a denying peer.
        for (ITeamRobotPeer peer : Arrays.asList(null, proxy(ITeamRobotPeer.class, "getDataDirectory"))) {
            Defaults.EMPTY.peer = peer;
            SkipTurnTracker tracker = new SkipTurnTracker(proxy(TargetingContext.class, null));
            for (int i = 0; i < 11; i++) {
                tracker.onSkippedTurn(new SkippedTurnEvent(i));
            }
            boolean[] closed = {false};
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            PrintStream saved = System.out;
            // close is overridden to only record the call, so the final assertion can tell whether
            // the tracker closed the console stream it fell back to.
            System.setOut(new PrintStream(bytes, true) {
                @Override
                public void close() {
                    closed[0] = true;
                }
            });
            // The finally block restores System.out and clears the static peer even if
            // onBattleEnded throws, so later tests start from the default state.
            try {
                tracker.onBattleEnded(new BattleEndedEvent(false, null));
            } finally {
                System.setOut(saved);
                Defaults.EMPTY.peer = null;
            }
            // Line separators are normalised to \n so the pattern below matches on any platform.
            String out = bytes.toString().replace(System.lineSeparator(), "\n");
            // Expects a timestamped header, the summary line, then the same summary again, with at
            // most one line between the two summaries.
            assertTrue(out.matches("(?s).*\\d\\d:\\d\\d\\.\\d{3} - \\[] - -1 -1\nSkipped 11 turns in total: null-null\n"
                + "(.*\n)?Skipped 11 turns in total: null-null\n.*"), out);
            assertFalse(closed[0]);
        }
    }
}
