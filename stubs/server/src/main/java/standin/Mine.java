/*
 * Part of the stand-in backend (not part of the app): the endpoints of huiyuan: the my tab, my profile, interaction lists, trust, support and settings.
 */
package standin;

public class Mine {

    private final Store store;

    public Mine(Store store) {
        this.store = store;
    }

    public void register(StandInServer server) {
    }
}
