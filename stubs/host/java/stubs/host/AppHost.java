/*
 * Stand-in for the device: the host that the README's start command runs. It starts the backend stand-in
 * (stubs/server), launches the manifest's launcher activity under Robolectric, lets it run as a person would
 * wait, follows the screens that the app itself opens, and for each screen and dialog prints its visible texts
 * and saves a PNG of it under target/screens. It chooses nothing: it stops when the app waits for a person.
 */
package stubs.host;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;

public class AppHost {
    public static void main(String[] args) throws Exception {
        stubs.server.StubServer.startOnce();
        Result result = JUnitCore.runClasses(HostRun.class);
        result.getFailures().forEach(f -> System.out.println("host stopped: " + f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
