package loseweight.weightloss.workout.fitness;

import java.security.Permission;

/** Catches the exit that the integrity check asks for, so that the test goes on. */
public final class ExitTrap extends SecurityManager {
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

    @Override
    public void checkPermission(Permission perm) {
    }
}
