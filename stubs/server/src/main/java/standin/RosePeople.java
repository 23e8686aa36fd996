/*
 * Part of the stand-in backend (not part of the app): the endpoints of rose: people, profiles, the dating board.
 */
package standin;

public class RosePeople {

    private final Store store;

    public RosePeople(Store store) {
        this.store = store;
    }

    public void register(StandInServer server) {
    }
}
