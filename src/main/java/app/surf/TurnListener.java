package app.surf;

public interface TurnListener extends BotListener {
  void onTurn();
}
