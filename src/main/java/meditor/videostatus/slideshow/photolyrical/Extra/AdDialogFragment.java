/*
 * Supplies a plain progress dialog with a fixed message as a framework DialogFragment, so it is
 * shown through getFragmentManager.
 */
package meditor.videostatus.slideshow.photolyrical.Extra;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.ProgressDialog;
import android.os.Bundle;

/**
 * The "loading ad" dialog shown while an interstitial loads; its callers make it non-cancelable.
 */
public class AdDialogFragment extends DialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Built from the hosting activity, so the fragment must be attached when the dialog is
        // created.
        ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setMessage("Loading Ad...");
        return dialog;
    }
}
