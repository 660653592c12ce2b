import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

/** Starts the stand-in backend (stubs/server/AppServer.java) once, before the tests run; surefire registers it. */
public class StubServerListener extends RunListener {
    /**
     * testRunStarted is called once per run, before the first test starts.
     */
    @Override
    public void testRunStarted(Description description) throws Exception {
        AppServer.start();
    }
}
