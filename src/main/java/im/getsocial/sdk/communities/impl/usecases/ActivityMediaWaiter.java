/*
 * Uploads every media attachment of a new activity as parallel runAsync tasks, plus each poll
 * option's attachment when a poll is present. It then blocks the calling thread until those
 * uploads have counted down, and only then runs the supplied creator. Two latches, sized to the
 * attachment count and the poll option count, are shared with the upload tasks. Each task counts
 * its latch down once after MediaUploader.upload returns.
 */
package im.getsocial.sdk.communities.impl.usecases;

import im.getsocial.sdk.communities.ActivityContent;
import im.getsocial.sdk.communities.GetSocialActivity;
import im.getsocial.sdk.communities.PollOptionContent;
import im.getsocial.sdk.internal.Action;
import im.getsocial.sdk.internal.Result;
import im.getsocial.sdk.internal.core.usecase.UseCase;
import im.getsocial.sdk.internal.media.model.UploadTarget;
import im.getsocial.sdk.internal.media.upload.MediaUploader;
import im.getsocial.sdk.media.MediaAttachment;

import java.util.List;
import java.util.concurrent.CountDownLatch;

public class ActivityMediaWaiter extends UseCase {

  // Uploads all attachments and poll option media in the background and waits for them before creating the activity.
  public final Result<GetSocialActivity> createActivity(ActivityContent activityContent, Action<Result<GetSocialActivity>> creator) {
    CountDownLatch attachmentsLatch = new CountDownLatch(activityContent.getAttachments().size());
    for (MediaAttachment attachment : activityContent.getAttachments()) {
      // All attachment uploads start before the poll branch begins waiting, so attachment and poll
      // option uploads run side by side.
      runAsync(() -> uploadAttachment(attachment, attachmentsLatch));
    }
    if (activityContent.getPoll() != null) {
      List<PollOptionContent> pollOptions = activityContent.getPoll().getPollOptions();
      final CountDownLatch pollOptionsLatch = new CountDownLatch(pollOptions.size());
      for (PollOptionContent pollOption : pollOptions) {
        runAsync(() -> uploadPollOption(pollOption, pollOptionsLatch));
      }
      try {
        // A latch of size zero, as for a poll with no options or an activity with no attachments,
        // lets await return at once.
        pollOptionsLatch.await();
      } catch (InterruptedException ignored) {
        //ignored
      }
    }
    try {
      attachmentsLatch.await();
    } catch (InterruptedException ignored) {
      //ignored
    }
    // The creator's Result is returned unchanged once both waits have ended.
    return creator.call();
  }

  private static void uploadAttachment(MediaAttachment attachment, CountDownLatch attachmentsLatch) {
    MediaUploader.upload(attachment, UploadTarget.ACTIVITY_FEED);
    attachmentsLatch.countDown();
  }

  private static void uploadPollOption(PollOptionContent pollOption, CountDownLatch pollOptionsLatch) {
    MediaUploader.upload(pollOption.getAttachment(), UploadTarget.ACTIVITY_FEED);
    pollOptionsLatch.countDown();
  }
}
