package app.surf;

import java.awt.Color;
import java.util.Collection;

/** Draws the wave view for every tracked wave. */
public final class WaveRenderer implements PaintListener {

  private final TargetingContext options;
  /**
   * Every element must be a FlaggedWave, or the cast in paint throws ClassCastException.
   */
  private final Collection waves;

  public WaveRenderer(final TargetingContext options, final Collection waves) {
    this.options = options;
    this.waves = waves;
  }

  /**
   * Draws each wave as either an expanding circle or a radial line.
   *
   * @param ctx the graphics context for drawing
   */
  @Override
  public final void paint(final Canvas ctx) {
    for (final Object object : waves) {
      final FlaggedWave flagged = (FlaggedWave) object;
      final FlaggedWave wave = flagged;
      // Active waves are drawn black and inactive ones gray.
      if (wave.isActive()) {
        ctx.setColor(Color.BLACK);
      } else {
        ctx.setColor(Color.GRAY);
      }
      final Point center = wave.getOrigin();
      final double innerRadius = wave.distanceAt(options.getTime());
      // Radial lines span one tick of travel, for example 220 to 231 at speed 11. Circles use only
      // the inner radius.
      final double outerRadius = innerRadius + wave.getSpeed();
      if (wave instanceof OwnBulletWave) {
        final OwnBulletWave enemy = (OwnBulletWave) wave;
        ctx.drawRadialLine(center, enemy.getHeading(), innerRadius, outerRadius);
      } else {
        ctx.drawCircle(center, innerRadius);
      }
    }
  }
}
