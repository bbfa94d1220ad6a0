// Stand-in for androidx.navigation.NavDirections: an action id and the destination's arguments.
package androidx.navigation;

import android.os.Bundle;

public interface NavDirections {
    int getActionId();

    Bundle getArguments();
}
