package im.getsocial.sdk.ui.communities.activities;

import im.getsocial.sdk.communities.GetSocialActivity;

/**
 * Holds only nested callback types. The private constructor keeps it from being instantiated.
 */
public final class ActivityActions {
    private ActivityActions() {
    }

    public static final class Callbacks {
        private Callbacks() {
        }

        /** What the app does when the user engages with an activity on screen. */
        public interface EngageListener {
            void onLike(GetSocialActivity activity);

            void onLikes(GetSocialActivity activity);

            void onComments(GetSocialActivity activity);

            void onMore(GetSocialActivity activity);
        }
    }
}
