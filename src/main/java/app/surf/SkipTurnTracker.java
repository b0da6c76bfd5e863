package app.surf;

import java.io.PrintStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.function.Consumer;

import robocode.BattleEndedEvent;
import robocode.SkippedTurnEvent;

/**
 * Tracks and prints skipped turns.
 */
public final class SkipTurnTracker implements RobotEventAdapter
{
    private final TargetingContext context;

    private int skippedCount = 0;
    private RoundSnapshot firstSkipped = null;
    private RoundSnapshot lastSkipped = null;

    public SkipTurnTracker(final TargetingContext context) {
        this.context = context;
    }

    @Override
    public final void onSkippedTurn(final SkippedTurnEvent event) {
        ++skippedCount;
        if (firstSkipped == null) {
            firstSkipped = context.getRoundSnapshot();
        }
        lastSkipped = context.getRoundSnapshot();
    }

    @Override
    public final void onBattleEnded(final BattleEndedEvent event) {
        StringBuilder builder = new StringBuilder();
        builder.append("Skipped ");
        builder.append(skippedCount);
        builder.append(" turns in total");
        if (skippedCount > 0) {
            builder.append(": ");
            builder.append(firstSkipped);
            builder.append("-");
            builder.append(lastSkipped);
        }
        final String s = builder.toString();
        if (skippedCount > 10) {
            final Consumer<PrintStream> consumer = out -> {
                out.println(s);
                TimeProfiler.printReport(out);
            };
            final StreamSink file = LogFiles.instance.open();
            final PrintStream stream = new PrintStream(file.stream);
            stream.print(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(Calendar.getInstance().getTime()));
            stream.printf(" - %s - %d %d\n", file.tags, file.fileIndex, file.openTime);
            try {
                consumer.accept(stream);
            } finally {
                file.closeQuietly();
            }
        }
        Logging.logger.warn("{}", s);
        TimeProfiler.printReport(System.out);
    }
}
