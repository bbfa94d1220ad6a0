// Stand-in for androidx.fragment.app.DialogFragment: the fragment's view shown in an android.app.Dialog.
package androidx.fragment.app;

import android.app.Dialog;
import android.app.FragmentManager;
import android.os.Bundle;
import android.view.Window;

public class DialogFragment extends Fragment {
    private Dialog dialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dialog is always a plain Dialog made in onCreate, and there is no onCreateDialog
        // hook, unlike the library, which lets subclasses supply their own dialog.
        dialog = new Dialog(requireActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setOnDismissListener(d -> {
            if (isAdded() && !isRemoving()) { // closed by the user
                dismiss();
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getView() != null && getView().getParent() == null) {
            dialog.setContentView(getView());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        dialog.show();
    }

    @Override
    public void onStop() {
        super.onStop();
        dialog.hide();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        dialog.setOnDismissListener(null);
        dialog.dismiss();
    }

    public Dialog getDialog() {
        return dialog;
    }

    /**
     * Takes the framework android.app.FragmentManager, unlike the library's show, which takes the
     * androidx FragmentManager.
     */
    public void show(FragmentManager manager, String tag) {
        manager.beginTransaction().add(this, tag).commit();
    }

    public void dismiss() {
        getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }
}
