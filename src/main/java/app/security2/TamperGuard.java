/*
 * Checks at runtime that the app has not been altered or hooked, and ends the process if it has.
 * checkEnvironment returns the app's first signing signature as a string, or an empty string when
 * a proxied package manager, an unexpected Application class or any error is found. verify
 * compares a fixed slice of that string with an embedded constant and kills the process on a
 * mismatch or on any exception.
 */
package app.security2;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Process;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.charset.Charset;
import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

import kotlin.random.Random;
import kotlin.random.RandomKt;

import kotlin.text.Charsets;

public final class TamperGuard {

    public static final TamperGuard instance;
    /**
     * Seeded once from the clock at class load, it picks how long a prefix verify compares.
     */
    private static final Random clock;

    static {
        instance = new TamperGuard();
        clock = RandomKt.Random(System.currentTimeMillis());
    }

    private TamperGuard() {
    }

    /**
     * The trailing throw only satisfies the compiler's need for an exit path, since the two calls
     * before it end the process.
     */
    private final void killApp() {
        Process.killProcess(Process.myPid());
        System.exit(0);
        throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
    }

    /**
     * The checks run in order and the first one that trips yields an empty string, as does any
     * exception.
     */
    private final String checkEnvironment(Context context) {
        try {
            return isProxiedPackageManager(context) ? "" :
                    isHookedApplication(context) ? "" : getSignature(context);
        } catch (Exception unused) {
            return "";
        }
    }

    private final boolean isProxiedPackageManager(Context context) {
        try {
            // Reflection reads the package manager's inner "mPM" field and reports true when its
            // value is a java.lang.reflect.Proxy instance. Any reflection failure is printed and
            // counts as false.
            Field packageManager = context.getPackageManager().getClass().getDeclaredField("mPM");
            Intrinsics.checkNotNullExpressionValue(packageManager, "context.packageManager.j\u2026s.getDeclaredField(\"mPM\")");
            packageManager.setAccessible(true);
            if (Proxy.isProxyClass(packageManager.get(context.getPackageManager()).getClass())) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    private final boolean isHookedApplication(Context context) {
        Context applicationContext = context.getApplicationContext();
        // Any application class whose simple name is not "App" counts as hooked, and so does an
        // ancestor below android.app.Application whose name contains "Killer".
        if (!Intrinsics.areEqual(applicationContext.getClass().getSimpleName(), "App")) {
            return true;
        }
        for (Class<?> superClass = applicationContext.getClass().getSuperclass(); superClass != null && !Intrinsics.areEqual(superClass.getName(), "android.app.Application"); superClass = superClass.getSuperclass()) {
            String name = superClass.getName();
            Intrinsics.checkNotNullExpressionValue(name, "superClass.name");
            if (name.contains("Killer")) {
                return true;
            }
        }
        return false;
    }

    private final String getSignature(Context context) {
        try {
            String charsString = context.getPackageManager().getPackageInfo(context.getPackageName(), 64).signatures[0].toCharsString();
            Intrinsics.checkNotNullExpressionValue(charsString, "{\n            @SuppressL\u2026toCharsString()\n        }");
            return charsString;
        } catch (PackageManager.NameNotFoundException unused) {
            // A missing package yields an empty string, which later makes verify fail.
            return "";
        }
    }

    public static final void verify(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        try {
            TamperGuard tamperGuard = instance;
            String checkEnvironment = tamperGuard.checkEnvironment(context);
            // A string shorter than 886 characters makes substring throw, and the catch below then
            // kills the process.
            String substring = checkEnvironment.substring(855, 886);
            Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String\u2026ing(startIndex, endIndex)");
            Charset charset = Charsets.UTF_8;
            byte[] bytes = substring.getBytes(charset);
            Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
            byte[] bytes2 = "eb31c73caf684c724373c18f00194a7".getBytes(charset);
            Intrinsics.checkNotNullExpressionValue(bytes2, "this as java.lang.String).getBytes(charset)");
            // The parity of the current time picks between a partial and a full comparison on each
            // call.
            if (System.currentTimeMillis() % 2 == 0) {
                Random randomSource = clock;
                // For a 31-byte slice length is 15, so last falls in 0..14 and between 1 and 15
                // leading bytes are compared.
                int length = bytes.length / 2;
                int index = 0;
                // Only a randomly sized prefix of the signature slice is compared
                int last = randomSource.nextInt(0, length);
                int result;
                while (true) {
                    if (index > last) {
                        result = 134217728;
                        break;
                    }
                    if (bytes[index] != bytes2[index]) {
                        result = 16;
                        break;
                    }
                    index++;
                }
                // 134217728 equals 0x8000000, so the XOR is zero only when the loop ends without a
                // mismatch, while 16 leaves it nonzero and triggers the kill.
                if ((result ^ 0x8000000) != 0) {
                    instance.killApp();
                }
                return;
            }
            // The other path requires the whole slice to match the constant byte for byte.
            if (!Arrays.equals(bytes2, bytes)) {
                tamperGuard.killApp();
            }
        } catch (Exception e) {
            e.printStackTrace();
            instance.killApp();
        }
    }
}
