/*
 * Part of the stand-in backend (not part of the app): the endpoints of huiyuan: posts, comments, likes, publishing, topics.
 */
package standin;

public class Posts {

    private final Store store;

    public Posts(Store store) {
        this.store = store;
    }

    public void register(StandInServer server) {
    }
}
