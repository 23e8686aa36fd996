/*
 * Part of the stand-in backend (not part of the app): starts the server with every area's
 * endpoints over one shared Store. Tests and the start runner use it.
 */
package standin;

import java.io.IOException;

public class Backend {

    public final StandInServer server = new StandInServer();
    public final Store store = new Store();

    public Backend() {
        new Accounts(store).register(server);
        new People(store).register(server);
        new Posts(store).register(server);
        new Mine(store).register(server);
        new Commerce(store).register(server);
        new Live(store).register(server);
        new Chat(store).register(server);
        new RoseAccounts(store).register(server);
        new RosePeople(store).register(server);
        new RoseMine(store).register(server);
    }

    public Backend start() throws IOException {
        server.start();
        return this;
    }

    public void stop() {
        server.stop();
    }

    public String url() {
        return server.url();
    }
}
