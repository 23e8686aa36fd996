/*
 * Part of the stand-in backend (not part of the app): the endpoints of huiyuan: VIP and guardians, wallet, coins, gift shop, offline events.
 */
package standin;

public class Commerce {

    private final Store store;

    public Commerce(Store store) {
        this.store = store;
    }

    public void register(StandInServer server) {
    }
}
