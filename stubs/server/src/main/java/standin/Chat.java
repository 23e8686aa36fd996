/*
 * Part of the stand-in backend (not part of the app): the endpoints of messages and chat of both programs.
 */
package standin;

public class Chat {

    private final Store store;

    public Chat(Store store) {
        this.store = store;
    }

    public void register(StandInServer server) {
    }
}
