/*
 * Part of the stand-in backend (not part of the app): the endpoints of huiyuan: live rooms.
 */
package standin;

public class Live {

    private final Store store;

    public Live(Store store) {
        this.store = store;
    }

    public void register(StandInServer server) {
    }
}
