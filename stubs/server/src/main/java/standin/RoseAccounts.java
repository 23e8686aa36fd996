/*
 * Part of the stand-in backend (not part of the app): the endpoints of rose: sign in, register, first profile.
 */
package standin;

public class RoseAccounts {

    private final Store store;

    public RoseAccounts(Store store) {
        this.store = store;
    }

    public void register(StandInServer server) {
    }
}
