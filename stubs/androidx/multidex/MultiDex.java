// Stand-in for androidx.multidex.MultiDex: the VM loads all classes itself, so the installation is a no-op.
package androidx.multidex;

import android.content.Context;

import java.io.File;

public final class MultiDex {
    public static boolean IS_VM_MULTIDEX_CAPABLE = true;

    public static void doInstallation(Context mainContext, File sourceApk, File dataDir, String secondaryFolderName, String prefsKeyPrefix, boolean reinstallOnPatchRecoveryException) {
    }
}
