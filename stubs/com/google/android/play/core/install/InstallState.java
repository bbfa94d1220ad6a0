// Play Core InstallState stand-in (c = installStatus).
package com.google.android.play.core.install;

public interface InstallState {
    int c();
}
