// MultiDex stand-in: the VM loads all classes itself, so install is a no-op.
package d.v;

import android.content.Context;

import java.io.File;

public final class a {
    public static boolean b = true;

    public static void c(Context context, File sourceApk, File dataDir, String secondaryFolder, String prefsKeyPrefix, boolean reinstallOnPatch) {
    }
}
