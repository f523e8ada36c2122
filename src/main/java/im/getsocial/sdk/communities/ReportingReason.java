package im.getsocial.sdk.communities;

/** Why an activity is reported; the values are the API's report reasons. */
public enum ReportingReason {
    /**
     * No explicit values here, unlike Role and MemberStatus.
     */
    SPAM,
    INAPPROPRIATE_CONTENT
}
