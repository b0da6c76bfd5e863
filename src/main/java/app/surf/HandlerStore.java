/*
 * Subject handler that also exposes the listeners subscribed to it.
 */
package app.surf;

public interface HandlerStore extends SubjectHandler {
    Iterable getListeners();
}
