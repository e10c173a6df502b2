/*
 * A dialog button handler for MenuFragment that exits the app by calling finishAffinity() on its
 * activity, which finishes it and the activities beneath it in its task.
 */
package app.listeners;

import android.content.DialogInterface;

import com.alrovia.videoview.fragment.MenuFragment;

public final class MenuExitDialogListener implements DialogInterface.OnClickListener {
    public final MenuFragment fragment;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        fragment.requireActivity().finishAffinity();
    }

    public MenuExitDialogListener(MenuFragment fragment) {
        this.fragment = fragment;
    }
}
