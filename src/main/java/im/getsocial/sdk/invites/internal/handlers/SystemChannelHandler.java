package im.getsocial.sdk.invites.internal.handlers;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import im.getsocial.sdk.CompletionCallback;
import im.getsocial.sdk.ErrorCode;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.GetSocialError;
import im.getsocial.sdk.invites.Invite;
import im.getsocial.sdk.invites.InviteChannel;
import im.getsocial.sdk.invites.internal.ChannelHandler;

/**
 * Shares an invite with Android's share intent: through the system's chooser, or straight to the channel's app when the
 * channel has one (then the channel is available only where that app is installed). Android tells nothing of what the
 * user did with the share, so an invite counts as sent once the intent is started.
 */
public final class SystemChannelHandler implements ChannelHandler {
    private final Context context;
    private final String packageName;

    public SystemChannelHandler(final Context context, final String packageName) {
        this.context = context;
        this.packageName = packageName;
    }

    @Override
    public boolean isAvailable(final InviteChannel channel) {
        return channel.isEnabled() && (packageName == null || isInstalled());
    }

    private boolean isInstalled() {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (final PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    public void send(final InviteChannel channel, final Invite invite, final CompletionCallback onSent,
                     final CompletionCallback onCancel, final FailureCallback onFailure) {
        final Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, invite.getText())
                .putExtra(Intent.EXTRA_SUBJECT, invite.getSubject());
        final Intent intent = packageName == null ? Intent.createChooser(share, null) : share.setPackage(packageName);
        try {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (final ActivityNotFoundException e) {
            onFailure.onFailure(new GetSocialError(ErrorCode.UNKNOWN, e.getMessage()));
            return;
        }
        onSent.onSuccess();
    }
}
