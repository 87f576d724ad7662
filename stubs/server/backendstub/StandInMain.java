/*
 * Starts the backend stand-in (StandInServer) on its own, for runs of the app against it:
 *   java -cp target/test-classes:<gson jar> backendstub.StandInMain [port]
 * The port comes from the argument, else -Dwelbevia.backend.port, else 0 (a free port). It prints
 * the base URL to point the app at (-Dwelbevia.backend=<url>) and runs until stopped.
 */
package backendstub;

public final class StandInMain {

    private StandInMain() {
    }

    public static void main(String[] args) throws Exception {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("welbevia.backend.port", "0"));
        StandInServer server = new StandInServer();
        server.start(port);
        System.out.println("Backend stand-in listening at " + server.baseUrl());
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        Thread.currentThread().join();
    }
}
