package app.security2;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Process;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.charset.Charset;
import java.util.Arrays;

import ml.l_2;

import ql.d_2;
import ql.e_2;

import vl.c_2;
import vl.g_2;

public final class TamperGuard {

    public static final TamperGuard instance;
    private static final d_2 clock;

    static {
        instance = new TamperGuard();
        clock = e_2.a(System.currentTimeMillis());
    }

    private TamperGuard() {
    }

    private final void killApp() {
        Process.killProcess(Process.myPid());
        System.exit(0);
        throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
    }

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
            Field packageManager = context.getPackageManager().getClass().getDeclaredField("mPM");
            l_2.e(packageManager, "context.packageManager.j\u2026s.getDeclaredField(\"mPM\")");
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
        if (!l_2.a(applicationContext.getClass().getSimpleName(), "App")) {
            return true;
        }
        for (Class<?> superClass = applicationContext.getClass().getSuperclass(); superClass != null && !l_2.a(superClass.getName(), "android.app.Application"); superClass = superClass.getSuperclass()) {
            String name = superClass.getName();
            l_2.e(name, "superClass.name");
            if (g_2.w(name, "Killer", false, 2, null)) {
                return true;
            }
        }
        return false;
    }

    private final String getSignature(Context context) {
        try {
            String charsString = context.getPackageManager().getPackageInfo(context.getPackageName(), 64).signatures[0].toCharsString();
            l_2.e(charsString, "{\n            @SuppressL\u2026toCharsString()\n        }");
            return charsString;
        } catch (PackageManager.NameNotFoundException unused) {
            return "";
        }
    }

    public static final void verify(Context context) {
        l_2.f(context, "context");
        try {
            TamperGuard tamperGuard = instance;
            String checkEnvironment = tamperGuard.checkEnvironment(context);
            String substring = checkEnvironment.substring(855, 886);
            l_2.e(substring, "this as java.lang.String\u2026ing(startIndex, endIndex)");
            Charset charset = c_2.b;
            byte[] bytes = substring.getBytes(charset);
            l_2.e(bytes, "this as java.lang.String).getBytes(charset)");
            byte[] bytes2 = "eb31c73caf684c724373c18f00194a7".getBytes(charset);
            l_2.e(bytes2, "this as java.lang.String).getBytes(charset)");
            if (System.currentTimeMillis() % 2 == 0) {
                d_2 randomSource = clock;
                int length = bytes.length / 2;
                int index = 0;
                // Only a randomly sized prefix of the signature slice is compared
                int last = randomSource.f(0, length);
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
                if ((result ^ 0x8000000) != 0) {
                    instance.killApp();
                }
                return;
            }
            if (!Arrays.equals(bytes2, bytes)) {
                tamperGuard.killApp();
            }
        } catch (Exception e) {
            e.printStackTrace();
            instance.killApp();
        }
    }
}
