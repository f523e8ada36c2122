/*
 * Groups the per-element styles of a theme's UI screens, and each field is tagged with the theme
 * key it belongs to, such as 'header' or 'like-button'. The fields are package-private and nothing
 * in this class assigns them, so they stay null until code outside the class fills them. The
 * getters return the stored object as is, with no fallback, so callers must handle null for any
 * element a theme leaves out. ThemeConfig hands out an instance of this class through getElements.
 */
package im.getsocial.sdk.ui.internal.theme.model;

import im.getsocial.sdk.ui.internal.theme.annotation.ThemeProperty;

public class ScreenStyles {

    /**
     * Several keys share one type, so a TextViewStyle or ViewStyle field here can back quite
     * different elements; the key, not the type, tells them apart.
     */
    @ThemeProperty(value = "header")
    HeaderStyle header;
    @ThemeProperty(value = "window")
    WindowStyle window;
    @ThemeProperty(value = "content")
    ContentStyle content;
    @ThemeProperty(value = "title")
    TextViewStyle title;
    @ThemeProperty(value = "avatar")
    AvatarStyle avatar;
    @ThemeProperty(value = "link")
    TextViewStyle link;
    @ThemeProperty(value = "entity-name")
    TextViewStyle entityName;
    @ThemeProperty(value = "timestamp")
    TextViewStyle timestamp;
    @ThemeProperty(value = "close-button")
    ViewStyle closeButton;
    @ThemeProperty(value = "back-button")
    ViewStyle backButton;
    @ThemeProperty(value = "more-button")
    ViewStyle moreButton;
    @ThemeProperty(value = "verified-account-badge")
    IconStyle verifiedAccountBadge;
    @ThemeProperty(value = "activity-action-button")
    ViewStyle activityActionButton;
    @ThemeProperty(value = "loading-indicator")
    IconStyle loadingIndicator;
    @ThemeProperty(value = "no-network-placeholder")
    IconStyle noNetworkPlaceholder;
    @ThemeProperty(value = "no-activity-placeholder")
    IconStyle noActivityPlaceholder;
    /**
     * 'list-item' uses ListRowStyle, which carries alternating odd and even row backgrounds, while
     * 'notifications-list-item' further down uses ListItemStyle.
     */
    @ThemeProperty(value = "list-item")
    ListRowStyle listItem;
    @ThemeProperty(value = "overscroll")
    TextViewStyle overscroll;
    @ThemeProperty(value = "placeholder-title")
    TextViewStyle placeholderTitle;
    @ThemeProperty(value = "placeholder-content")
    TextViewStyle placeholderContent;
    @ThemeProperty(value = "input-field")
    InputFieldStyle inputField;
    @ThemeProperty(value = "activity-input-bar")
    BarStyle activityInputBar;
    @ThemeProperty(value = "comment-input-bar")
    BarStyle commentInputBar;
    @ThemeProperty(value = "activity-comment")
    BarStyle activityComment;
    @ThemeProperty(value = "post-button")
    ViewStyle postButton;
    @ThemeProperty(value = "like-button")
    ViewStyle likeButton;
    @ThemeProperty(value = "expanded-media-toolbar")
    BarStyle expandedMediaToolbar;
    @ThemeProperty(value = "activity-image")
    ImageStyle activityImage;
    @ThemeProperty(value = "activity-not-found-placeholder")
    IconStyle activityNotFoundPlaceholder;
    @ThemeProperty(value = "no-search-results-placeholder")
    IconStyle noSearchResultsPlaceholder;
    @ThemeProperty(value = "load-more-button")
    ViewStyle loadMoreButton;
    @ThemeProperty(value = "invite-provider-placeholder")
    IconStyle inviteProviderPlaceholder;
    @ThemeProperty(value = "invite-friends-button")
    ViewStyle inviteFriendsButton;
    /**
     * Unlike its neighbours this is a ValueMap of string pairs rather than a style object, so
     * callers look up single entries by key and get null for a key it lacks.
     */
    @ThemeProperty(value = "invite-channels-icons")
    ValueMap inviteChannelsIcons;
    @ThemeProperty(value = "divider")
    DividerStyle divider;


    // section - Notification specific
    @ThemeProperty(value = "notifications-section")
    SectionStyle notificationsSection;
    /**
     * The notification group pairs a consume button and an ignore button with a general button, a
     * list item style and an empty-state placeholder, all under keys that start with
     * 'notifications-'.
     */
    @ThemeProperty(value = "notifications-consume-button")
    ViewStyle notificationsConsumeButton;
    @ThemeProperty(value = "notifications-ignore-button")
    ViewStyle notificationsIgnoreButton;
    @ThemeProperty(value = "notifications-button")
    ViewStyle notificationsButton;
    @ThemeProperty(value = "notifications-list-item")
    ListItemStyle notificationsListItem;
    @ThemeProperty(value = "notifications-placeholder")
    IconStyle notificationsPlaceholder;

    /**
     * Returns the stored object unchanged, so this is null if the theme omits 'window';
     * TextStyle's color getters instead substitute ColorValue.DEFAULT.
     */
    public final WindowStyle getWindow() {
        return window;
    }

    public final HeaderStyle getHeader() {
        return header;
    }

    public final TextViewStyle getTitle() {
        return title;
    }

    public final ViewStyle getBackButton() {
        return backButton;
    }

    public final ViewStyle getCloseButton() {
        return closeButton;
    }

    public final ContentStyle getContent() {
        return content;
    }

    public final TextViewStyle getEntityName() {
        return entityName;
    }

    public final TextViewStyle getTimestamp() {
        return timestamp;
    }

    public final ViewStyle getMoreButton() {
        return moreButton;
    }

    public final TextViewStyle getLink() {
        return link;
    }

    public final IconStyle getVerifiedAccountBadge() {
        return verifiedAccountBadge;
    }

    public final ViewStyle getActivityActionButton() {
        return activityActionButton;
    }

    public final TextViewStyle getOverscroll() {
        return overscroll;
    }

    public final TextViewStyle getPlaceholderTitle() {
        return placeholderTitle;
    }

    public final TextViewStyle getPlaceholderContent() {
        return placeholderContent;
    }

    public final InputFieldStyle getInputField() {
        return inputField;
    }

    public final BarStyle getActivityInputBar() {
        return activityInputBar;
    }

    public final BarStyle getCommentInputBar() {
        return commentInputBar;
    }

    public final AvatarStyle getAvatar() {
        return avatar;
    }

    public final ViewStyle getLikeButton() {
        return likeButton;
    }

    public final DividerStyle getDivider() {
        return divider;
    }

    public final BarStyle getActivityComment() {
        return activityComment;
    }

    public final ViewStyle getLoadMoreButton() {
        return loadMoreButton;
    }

    public final ViewStyle getPostButton() {
        return postButton;
    }

    public final IconStyle getLoadingIndicator() {
        return loadingIndicator;
    }

    public final IconStyle getNoNetworkPlaceholder() {
        return noNetworkPlaceholder;
    }

    public final IconStyle getNoActivityPlaceholder() {
        return noActivityPlaceholder;
    }

    /**
     * Even when this ListRowStyle is present, its odd and even colors can each still be null, so
     * callers need a second check.
     */
    public final ListRowStyle getListItem() {
        return listItem;
    }

    public final ImageStyle getActivityImage() {
        return activityImage;
    }

    public final IconStyle getActivityNotFoundPlaceholder() {
        return activityNotFoundPlaceholder;
    }

    /**
     * Callers then call ValueMap.get with a key. Both this getter and that lookup can yield null,
     * so a missing map and a missing entry need separate handling.
     */
    public final ValueMap getInviteChannelsIcons() {
        return inviteChannelsIcons;
    }

    public final SectionStyle getNotificationsSection() {
        return notificationsSection;
    }

    public final ViewStyle getNotificationsConsumeButton() {
        return notificationsConsumeButton;
    }

    public final ViewStyle getNotificationsIgnoreButton() {
        return notificationsIgnoreButton;
    }

    public final ViewStyle getNotificationsButton() {
        return notificationsButton;
    }

    /**
     * Returns a ListItemStyle, which is a different type from the ListRowStyle that getListItem
     * returns for ordinary lists.
     */
    public final ListItemStyle getNotificationsListItem() {
        return notificationsListItem;
    }

    public final IconStyle getNotificationsPlaceholder() {
        return notificationsPlaceholder;
    }
}
