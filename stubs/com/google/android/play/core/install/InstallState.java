// Play Core InstallState stand-in.
package com.google.android.play.core.install;

public interface InstallState {
    int installStatus();
}
