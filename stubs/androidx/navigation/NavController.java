// Stand-in for androidx.navigation.NavController: action ids mapped to fragment classes, shown in one container with the fragment back stack.
package androidx.navigation;

import android.app.Activity;
import android.app.FragmentManager;
import android.util.SparseArray;

import androidx.fragment.app.Fragment;

public class NavController {
    private final Activity activity;
    private final int containerId;
    private final SparseArray<Class<? extends Fragment>> destinations = new SparseArray<>();

    public NavController(Activity activity, int containerId) {
        this.activity = activity;
        this.containerId = containerId;
    }

    /** Registers the fragment an action (R.id.action_*) leads to. */
    public NavController add(int actionId, Class<? extends Fragment> destination) {
        destinations.put(actionId, destination);
        return this;
    }

    /**
     * Ignores the current destination, so any registered action works from anywhere, where
     * androidx resolves an action from the current destination and its parent graphs.
     */
    public void navigate(NavDirections directions) {
        Class<? extends Fragment> destination = destinations.get(directions.getActionId());
        if (destination == null) {
            throw new IllegalArgumentException("Navigation action " + directions.getActionId() + " is unknown to this NavController");
        }
        Fragment fragment;
        try {
            fragment = destination.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        fragment.setArguments(directions.getArguments());
        activity.getFragmentManager().beginTransaction().replace(containerId, fragment).addToBackStack(null).commit();
    }

    public boolean navigateUp() {
        FragmentManager manager = activity.getFragmentManager();
        if (manager.getBackStackEntryCount() == 0) {
            return false;
        }
        manager.popBackStack();
        return true;
    }
}
