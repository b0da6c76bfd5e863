package app.surf;

import java.util.ArrayList;

/** The shadow intervals one bullet casts on a wave. */
final class ShadowIntervalSet extends ArrayList {
}
