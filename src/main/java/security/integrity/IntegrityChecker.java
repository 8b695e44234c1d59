/*
 * Compares a slice of the app's signing signature with a fixed string and kills the process on a
 * mismatch or any error. checkIntegrity gets the signature through getSafeSignature, which first
 * rejects a proxied package manager or an unexpected Application class. Each rejection yields an
 * empty string, which makes the later substring throw and so also ends in killProcess. A
 * RandomSource seeded from the clock at class load sets how much of the slice some calls compare.
 */
package security.integrity;

import android.content.Context;
import android.content.pm.PackageManager;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.Arrays;

import randomness.RandomFactory;
import randomness.RandomSource;

import textutils.CharsetHolder;
import textutils.StringUtils;

/**
 * Checks the app's signing signature and stops the process when it does not match.
 */
public final class IntegrityChecker {
    private static final RandomSource random = RandomFactory.create(System.currentTimeMillis());
    public static final IntegrityChecker instance = new IntegrityChecker();

    private IntegrityChecker() { }

    /**
     * Kills the current pid, then calls System.exit as a second stop; the throw only runs if
     * neither call halted execution.
     */
    private final void killProcess() {
        // try to hard, stop the whole jvm.
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
        throw new RuntimeException(
            "System.exit returned normally, while it was supposed to halt JVM."
        );
    }

    private final String getSafeSignature(Context context) {
        try {
            if (this.isPackageManagerProxied(context)) {
                return "";
            } else if (this.hasKillerSuperclass(context)) {
                return "";
            } else {
                return this.readSignature(context);
            }
        } catch (Exception e) {
            return "";
        }
    }

    // Detects a package manager whose internal mPM has been replaced by a proxy
    private final boolean isPackageManagerProxied(Context context) {
        boolean proxied = false;

        // Reflection failures are printed and leave the result false, so a package manager without
        // an mPM field counts as not proxied.
        try {
            Field mPM = context.getPackageManager().getClass().getDeclaredField("mPM");
            mPM.setAccessible(true);
            Class boundlessPM = mPM.get(context.getPackageManager()).getClass();
            if (Proxy.isProxyClass(boundlessPM)) {
                proxied = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return proxied;
    }

    /**
     * Fails at once unless the application class's simple name is exactly "App", then walks its
     * superclasses. Reaching android.app.Application passes, a name matching "Killer" fails, and
     * running off the top of the hierarchy also passes.
     */
    private final boolean hasKillerSuperclass(Context context) {
        Context applicationContext = context.getApplicationContext();
        if (!applicationContext.getClass().getSimpleName().equals("App")) {
            return true;
        }

        Class superClass = applicationContext.getClass().getSuperclass();

        while (superClass != null) {
            if (superClass.getName().equals("android.app.Application")) {
                return false;
            }

            String name = superClass.getName();
            if (StringUtils.contains(name, "Killer", false, 2, (Object) null)) {
                return true;
            }

            superClass = superClass.getSuperclass();
        }

        return false;
    }

    private final String readSignature(Context context) {
        String sig;
        try {
            // Flag 64 is PackageManager.GET_SIGNATURES; only the first signature's character form
            // is used.
            sig = context.getPackageManager().getPackageInfo(context.getPackageName(), 64).signatures[0].toCharsString();
        } catch (PackageManager.NameNotFoundException e) {
            sig = "";
        }

        return sig;
    }

    public static final void checkIntegrity(Context context) {
        String CHECKSUM_PROD;
        try {
            CHECKSUM_PROD = "ffd1ded348a4eb31c73caf684c72437";
            String signature = instance.getSafeSignature(context);
            // Indices 843 to 874 give 31 characters, the length of CHECKSUM_PROD; a shorter
            // signature, including the empty one, throws here and reaches the catch that kills the
            // process.
            String cleanedSegment = signature.substring(843, 874);
            byte[] cleanedBytes = cleanedSegment.getBytes(CharsetHolder.charset);
            byte[] checksumBytes = CHECKSUM_PROD.getBytes(CharsetHolder.charset);
            // On even milliseconds only a random-length prefix is compared, otherwise the whole segment
            if (System.currentTimeMillis() % 2 == 0) {
                boolean differnceFound = false;
                int i = 0;
                // Checks indices 0 through max inclusive, with max drawn from the shared
                // RandomSource and bounded by half the slice length.
                for (int max = random.nextInt(0, cleanedBytes.length / 2); i <= max; i++) {
                    if (cleanedBytes[i] != checksumBytes[i]) {
                        differnceFound = true;
                        break;
                    }
                }
                if (differnceFound) {
                    instance.killProcess();
                }
                return;
            } else if (!Arrays.equals(checksumBytes, cleanedBytes)) {
                instance.killProcess();
                return;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            instance.killProcess();
        }
    }
}
