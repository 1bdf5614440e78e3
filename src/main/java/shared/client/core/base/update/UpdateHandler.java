/*
 * Shows the update offer in a ConfirmDialog on the activity held by UpdateAppUtils;
 * VersionCallback calls onNewVersion only after VersionChecker finds the server newer.
 */
package shared.client.core.base.update;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;

import app.common.widget.dialog.ConfirmDialog;

/** Offers a newer version in a dialog; confirm opens its download address. */
public class UpdateHandler {
    public final UpdateAppUtils updateAppUtils;

    public UpdateHandler(UpdateAppUtils updateAppUtils) {
        this.updateAppUtils = updateAppUtils;
    }

    public void onNewVersion(String version, final String downUrl) {
        ConfirmDialog dialog = new ConfirmDialog(updateAppUtils.context);
        dialog.message = "发现新版本 " + version + "，是否更新？";
        dialog.cancelText = "以后再说";
        dialog.confirmText = "立即更新";
        dialog.listener = new ConfirmDialog.ConfirmListener() {
            @Override
            public void onConfirm(Dialog d, boolean confirmed) {
                if (confirmed) {
                    // Cancel does nothing here. Confirm hands the address to any app that handles
                    // ACTION_VIEW, and startActivity throws ActivityNotFoundException when none
                    // does.
                    updateAppUtils.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(downUrl)));
                }
            }
        };
        dialog.show();
    }
}
