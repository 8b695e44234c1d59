/*
 * Reads the app's first signing certificate and ends the process unless a fixed 31-character slice
 * of it matches an embedded value. Before reading, it gives up and uses an empty string when the
 * package manager's internal handle is a proxy or the application class is not named as expected.
 * verifySignature is the public entry point and kills the process on a mismatch or on any
 * exception. That includes the exception thrown when the certificate string is empty or shorter
 * than 702 characters. When the current time in milliseconds is even, only a random-length prefix
 * is compared; otherwise the whole slice must match.
 */
package security;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Process;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.charset.Charset;
import java.util.Arrays;

import kotlin.random.Random;
import kotlin.random.RandomKt;

import kotlin.text.Charsets;

// Kills the app when its signing certificate or its application class looks tampered with.
public final class IntegrityChecker {
    public static final IntegrityChecker instance = new IntegrityChecker();
    /**
     * Seeded once, from the time at class load.
     */
    private static final Random random = RandomKt.Random(System.currentTimeMillis());

    private IntegrityChecker() {
    }

    private final void killApp() {
        Process.killProcess(Process.myPid());
        System.exit(0);
        // Reached only if exit returns, so the method never completes normally.
        throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
    }

    /**
     * Every failure path yields an empty string, which later makes the substring call throw and so
     * leads to killApp.
     */
    private final String readSignature(Context context) {
        try {
            if (isPackageManagerHooked(context)) {
                return "";
            }
            if (isHookedApplication(context)) {
                return "";
            }
            return getSignature(context);
        } catch (Exception e) {
            return "";
        }
    }

    // A proxy in place of the package manager's mPM means calls to it are intercepted.
    private final boolean isPackageManagerHooked(Context context) {
        try {
            Field declaredField = context.getPackageManager().getClass().getDeclaredField("mPM");
            declaredField.setAccessible(true);
            if (Proxy.isProxyClass(declaredField.get(context.getPackageManager()).getClass())) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    // The application class must be named App and must not extend a class with "Killer" in its name.
    private final boolean isHookedApplication(Context context) {
        Context applicationContext = context.getApplicationContext();
        if (!"App".equals(applicationContext.getClass().getSimpleName())) {
            return true;
        }
        Class<?> superclass = applicationContext.getClass().getSuperclass();
        // Walks up from the application class and stops at android.app.Application or at the root;
        // only the classes in between are checked.
        while (superclass != null && !"android.app.Application".equals(superclass.getName())) {
            String name = superclass.getName();
            if (name.contains("Killer")) {
                return true;
            }
            superclass = superclass.getSuperclass();
        }
        return false;
    }

    private final String getSignature(Context context) {
        try {
            // Flag 64 is GET_SIGNATURES. Only the first certificate is used, and toCharsString
            // gives its hex character form.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 64);
            String charsString = packageInfo.signatures[0].toCharsString();
            return charsString;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static final void verifySignature(Context context) {
        try {
            IntegrityChecker integrityChecker = instance;
            // Indices 671 to 702 give 31 characters, the same length as the expected value below.
            String substring = integrityChecker.readSignature(context).substring(671, 702);
            Charset charset = Charsets.UTF_8;
            byte[] bytes = substring.getBytes(charset);
            byte[] expected = "c99196271a34b21b023be4511e8ace2".getBytes(charset);
            if (System.currentTimeMillis() % 2 == 0) {
                // Compares only a prefix of random length.
                Random randomSource = random;
                // Bound is exclusive. With 31 bytes, lastIndex falls in 0 to 14, so between 1 and
                // 15 leading bytes are compared.
                int lastIndex = randomSource.nextInt(0, bytes.length / 2);
                int index = 0;
                int result;
                while (true) {
                    if (index > lastIndex) {
                        result = 134217728;
                        break;
                    }
                    if (bytes[index] != expected[index]) {
                        result = 16;
                        break;
                    }
                    index++;
                }
                // 0x8000000 equals 134217728, so the XOR is zero only when the loop ran past
                // lastIndex without a mismatch; a mismatch leaves 16 and kills.
                if ((result ^ 0x8000000) != 0) {
                    instance.killApp();
                }
                return;
            }
            if (!Arrays.equals(expected, bytes)) {
                integrityChecker.killApp();
            }
        } catch (Exception e) {
            e.printStackTrace();
            instance.killApp();
        }
    }
}
