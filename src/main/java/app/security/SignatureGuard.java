/*
 * Reads the app's first signing signature and ends the process unless a fixed slice of it matches
 * a built-in token. verifyIntegrity is the entry point: getSafeSignature returns an empty string
 * when the package manager looks proxied, the application class looks replaced, or an exception
 * occurs. An empty or short result makes substring throw, and the catch then exits too. Clock
 * parity picks between checking a random-length prefix and the full slice.
 */
package app.security;

import android.content.Context;
import android.content.pm.PackageManager;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.Objects;

import kotlin.random.Random;
import kotlin.random.RandomKt;

import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class SignatureGuard {

    public static final SignatureGuard instance = new SignatureGuard();

    /**
     * Seeded from the clock when the class loads; used only to pick how many leading bytes
     * verifyIntegrity compares.
     */
    private static final Random random = RandomKt.Random(System.currentTimeMillis());

    private SignatureGuard() {
    }

    /**
     * Kills the process and exits the JVM; the throw makes sure the method cannot return normally
     * even if both calls did.
     */
    private void exitProcess() {
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
        throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
    }

    private String getSafeSignature(Context context) {
        try {
            if (isPackageManagerHooked(context)) {
                return "";
            }
            if (isAppPatched(context)) {
                return "";
            }
            return getSignature(context);
        } catch (Exception e) {
            return "";
        }
    }

    // A proxied package manager service means signature queries may be intercepted
    private boolean isPackageManagerHooked(Context context) {
        try {
            Field field = context.getPackageManager().getClass().getDeclaredField("mPM");
            field.setAccessible(true);
            Class<?> pkManagerCls = field.get(context.getPackageManager()).getClass();
            if (Proxy.isProxyClass(pkManagerCls)) {
                return true;
            }
        } catch (Exception e) {
            // Reflection failures, such as no mPM field, are printed and treated as not hooked.
            e.printStackTrace();
        }
        return false;
    }

    // Flags a replaced application class or one inheriting from a "Killer" class
    private boolean isAppPatched(Context context) {
        Context ctx = context.getApplicationContext();
        // The application class must be named exactly App; the walk then stops at
        // android.app.Application or at the top of the hierarchy.
        if (!Objects.equals(ctx.getClass().getSimpleName(), "App")) {
            return true;
        }
        Class<?> vClass = ctx.getClass().getSuperclass();
        while (vClass != null && !Objects.equals(vClass.getName(), "android.app.Application")) {
            String name = vClass.getName();
            if (StringsKt.contains(name, "Killer", false)) {
                return true;
            } else {
                vClass = vClass.getSuperclass();
            }
        }
        return false;
    }

    private String getSignature(Context context) {
        String v;
        try {
            v = context.getPackageManager().getPackageInfo(context.getPackageName(), 64).signatures[0].toCharsString();
        } catch (PackageManager.NameNotFoundException ex) {
            v = "";
        }
        return v;
    }

    public static final void verifyIntegrity(Context context) {
        try {
            String s = instance.getSafeSignature(context);
            // Takes characters 1019 to 1049, 31 in all, matching the token's 31 bytes; a signature
            // shorter than 1050 characters throws here.
            String substring = s.substring(1019, 1050);
            byte[] signatureBytes = substring.getBytes(Charsets.UTF_8);
            byte[] token = "563ede17afb356bbcaf37bdc9fd4431".getBytes(Charsets.UTF_8);
            // Either a randomly sized prefix or the whole slice is compared
            if (System.currentTimeMillis() % 2 == 0) {
                int pValue = 0;
                int length = signatureBytes.length / 2;
                int i = 0;
                // f lies in 0 to length-1; with a 31-byte slice length is 15, so indexes 0 through
                // f, at most 15 bytes, are compared.
                int f = random.nextInt(0, length);
                while (true) {
                    if (i > f) {
                        pValue = 134217728;
                        break;
                    }
                    if (signatureBytes[i] != token[i]) {
                        pValue = 16;
                        break;
                    }
                    i++;
                }
                // pValue ^ 0x8000000 is zero only when pValue equals 134217728, which is set only
                // after every compared byte matched; a mismatch leaves 16 and exits.
                if ((pValue ^ 0x8000000) != 0) {
                    instance.exitProcess();
                }
            } else {
                if (!Arrays.equals(token, signatureBytes)) {
                    instance.exitProcess();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            instance.exitProcess();
        }
    }
}
