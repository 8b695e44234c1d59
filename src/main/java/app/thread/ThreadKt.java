/*
 * Creates a Thread that runs block, applying each option only when it differs from the default.
 * threadWithDefaults fills the options chosen by a bit mask with defaults before delegating.
 */
package app.thread;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ThreadKt {
   public static final Thread thread(boolean start, boolean isDaemon, ClassLoader contextClassLoader, String name, int priority, Function0<Unit> block) {
      Intrinsics.checkNotNullParameter(block, "block");
      Thread thread = new Thread() {
         public void run() {
            block.invoke();
         }
      };
      if (isDaemon) {
         thread.setDaemon(true);
      }

      // Zero or a negative value keeps the inherited priority; a value above Thread.MAX_PRIORITY
      // makes setPriority throw IllegalArgumentException.
      if (priority > 0) {
         thread.setPriority(priority);
      }

      if (name != null) {
         thread.setName(name);
      }

      if (contextClassLoader != null) {
         thread.setContextClassLoader(contextClassLoader);
      }

      // Starting comes last because setDaemon throws IllegalThreadStateException once the thread
      // is alive.
      if (start) {
         thread.start();
      }

      return thread;
   }

   // Each set bit of mask makes the matching argument fall back to its default value.
   public static Thread threadWithDefaults(boolean start, boolean isDaemon, ClassLoader contextClassLoader, String name, int priority, Function0 block, int mask, Object unused) {
      // Example: mask 0x1E with start false yields an unstarted, non-daemon thread, and the -1
      // priority default is then skipped by the priority > 0 check.
      return thread((mask & 1) != 0 ? true : start, (mask & 2) != 0 ? false : isDaemon, (mask & 4) != 0 ? null : contextClassLoader,
              (mask & 8) != 0 ? null : name, (mask & 0x10) != 0 ? -1 : priority, block);
   }
}
