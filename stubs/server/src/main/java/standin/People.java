/*
 * Part of the stand-in backend (not part of the app): the endpoints of huiyuan: the home list, searching people, a member's profile, reports.
 */
package standin;

public class People {

    private final Store store;

    public People(Store store) {
        this.store = store;
    }

    public void register(StandInServer server) {
    }
}
