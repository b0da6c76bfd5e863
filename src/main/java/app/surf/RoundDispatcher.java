/*
 * Turns raw status, win, death and turn-end events into round lifecycle calls on every registered
 * RoundListener. A status at time 0 starts a round, and every status is then forwarded. A win or
 * death marks the round as ending, and the finish notice goes out once: either on the death itself
 * or on the next before-execute call. A last-round notice follows when the round is the final one.
 * Each listener call is wrapped so a failing listener is logged and the others still run.
 */
package app.surf;

import robocode.DeathEvent;
import robocode.RobotStatus;
import robocode.StatusEvent;
import robocode.WinEvent;

public final class RoundDispatcher extends AbstractSubjectHandler implements RobotEventAdapter {
    private final int totalRounds;

    /**
     * Phase values are 0 running, 1 won, 2 died and 3 finish already sent. Only 1 or 2 lets
     * finishRound fire.
     */
    private int phase = 0;
    private int roundNum;

    public RoundDispatcher(int totalRounds) {
        super(RoundListener.class);
        this.totalRounds = totalRounds;
    }

    @Override
    public final void onStatusUpdate(StatusEvent e) {
        RobotStatus status = e.getStatus();
        // Time 0 marks a new round, so phase and round number are reset before listeners hear
        // onRoundStart.
        if (status.getTime() == 0L) {
            phase = 0;
            roundNum = status.getRoundNum();
            if (roundNum == 0) {
                // Handlers are walked once in the first round without any work being done
                for (Object handler : this.getListeners()) {
                }
            }
            for (RoundListener current : (Iterable<RoundListener>) this.getListeners()) {
                try {
                    current.onRoundStart();
                } catch (final Throwable ex) {
                    Logging.logger.error(ex);
                }
            }
        }
        // Runs on every status, including the first status of a round, where it comes after the
        // start notices.
        for (RoundListener current : (Iterable<RoundListener>) this.getListeners()) {
            try {
                current.onStatus();
            } catch (final Throwable ex) {
                Logging.logger.error(ex);
            }
        }
    }

    @Override
    public final void onAfterTurnEnded() {
        for (RoundListener current : (Iterable<RoundListener>) this.getListeners()) {
            try {
                current.onTurnEnd();
            } catch (final Throwable e) {
                Logging.logger.error(e);
            }
        }
    }

    @Override
    public final void onWin(WinEvent e) {
        // Only a running round records the win, so a death that follows cannot turn it into a
        // loss.
        if (phase == 0) {
            phase = 1;
        }
    }

    @Override
    public final void onDeath(DeathEvent e) {
        if (phase == 0) {
            phase = 2;
        }
        // Finishes at once whether the round was won or lost. Phase 3 then makes any later call a
        // no-op.
        finishRound();
    }

    @Override
    public final void onBeforeExecute() {
        // Sends the finish for a round whose win or death has been recorded but not yet announced.
        // Otherwise it does nothing.
        finishRound();
    }

    private void finishRound() {
        if (phase != 1 && phase != 2) {
            return;
        }
        phase = 3;
        notifyRoundFinish();
    }

    private void notifyRoundFinish() {
        for (RoundListener current : (Iterable<RoundListener>) this.getListeners()) {
            try {
                current.onRoundFinish();
            } catch (final Throwable e) {
                Logging.logger.error(e);
            }
        }
        // Round numbers count from zero, so with totalRounds 10 the round numbered 9 also gets the
        // last-round notice.
        if (roundNum == totalRounds - 1) {
            notifyLastRoundFinish();
        }
    }

    private void notifyLastRoundFinish() {
        for (RoundListener current : (Iterable<RoundListener>) this.getListeners()) {
            try {
                current.onLastRoundFinish();
            } catch (final Throwable e) {
                Logging.logger.error(e);
            }
        }
    }
}
