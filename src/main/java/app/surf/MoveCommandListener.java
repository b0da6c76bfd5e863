/*
 * Bot listener with one no-argument callback, onMoveCommand.
 */
package app.surf;

public interface MoveCommandListener extends BotListener {
  void onMoveCommand();
}
