/*
 * Part of the stand-in backend (not part of the app): the endpoints of rose: notices, the my tab, settings.
 */
package standin;

public class RoseMine {

    private final Store store;

    public RoseMine(Store store) {
        this.store = store;
    }

    public void register(StandInServer server) {
    }
}
