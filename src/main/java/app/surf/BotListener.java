package app.surf;

import java.util.EventListener;

/**
 * Marker interface for listeners that can be registered with an {@link EventRouter}.
 */
public interface BotListener extends EventListener {
}
