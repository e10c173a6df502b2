/*
 * Dialog button handler that checks connectivity on each tap. It closes the dialog when the
 * network is reachable, and otherwise opens the app's no-network dialog while leaving this one in
 * place.
 */
package app.util;

import android.content.Context;
import android.content.DialogInterface;

import app.common.AppUtils;

/** Dismisses the dialog once a connection is available. */
public final class ConnectivityDialogListener implements DialogInterface.OnClickListener
{
	public final Context context;

    public ConnectivityDialogListener(Context context)
    {
        this.context = context;
    }

    @Override
	public final void onClick(DialogInterface dialogInterface, int which)
	{
		if (AppUtils.isNetworkAvailable(context))
		{
			dialogInterface.dismiss();
		}
		else
		{
			AppUtils.showNoNetworkDialog(context);
		}
	}
}
