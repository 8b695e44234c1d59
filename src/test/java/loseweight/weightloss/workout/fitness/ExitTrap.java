package loseweight.weightloss.workout.fitness;

import java.security.Permission;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

/** Catches the exit that the integrity check asks for, so that the test goes on. */
public class ExitTrap extends SecurityManager {
    public Integer status;

    public static ExitTrap run(Runnable start) {
        ExitTrap trap = new ExitTrap();
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(trap);
        try {
            start.run();
        } catch (SecurityException expected) {
            // the exit the check asked for
        } finally {
            System.setSecurityManager(before);
        }
        return trap;
    }

    @Override
    public void checkExit(int status) {
        this.status = status;
        throw new SecurityException("exit " + status);
    }

    /**
     * Installed for the whole test run (surefire's listener): an exit that the app asks for outside
     * {@link #run} throws in the thread that asked, printed, instead of ending the test JVM.
     */
    public static final class Guard extends RunListener {
        @Override
        public void testRunStarted(Description description) {
            System.setSecurityManager(new ExitTrap() {
                @Override
                public void checkExit(int status) {
                    for (StackTraceElement caller : Thread.currentThread().getStackTrace()) {
                        if (caller.getClassName().equals("org.apache.maven.surefire.booter.ForkedBooter")) {
                            return; // the test JVM ending after the run
                        }
                    }
                    SecurityException stray = new SecurityException("exit " + status + " outside ExitTrap");
                    stray.printStackTrace();
                    throw stray;
                }
            });
        }
    }

    @Override
    public void checkPermission(Permission perm) {
    }
}
