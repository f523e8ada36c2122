package im.getsocial.sdk.internal.api;

import android.content.Context;

import im.getsocial.sdk.base.state.request.RequestData;
import im.getsocial.sdk.common.PagingQuery;
import im.getsocial.sdk.common.PagingResult;
import im.getsocial.sdk.communities.CurrentUser;
import im.getsocial.sdk.communities.PrivateUser;
import im.getsocial.sdk.internal.Action;
import im.getsocial.sdk.internal.ApiCall;
import im.getsocial.sdk.internal.ApiRequest;
import im.getsocial.sdk.internal.Completable;
import im.getsocial.sdk.internal.Result;
import im.getsocial.sdk.internal.api.errors.ExceptionMapper;
import im.getsocial.sdk.internal.core.inject.Inject;
import im.getsocial.sdk.internal.core.session.SessionStore;
import im.getsocial.sdk.internal.model.ApiService;
import im.getsocial.sdk.internal.model.ClaimPromoCodeRequest;
import im.getsocial.sdk.internal.model.CreatePromoCodeRequest;
import im.getsocial.sdk.internal.model.GetNotificationsRequest;
import im.getsocial.sdk.internal.model.GetNotificationsResponse;
import im.getsocial.sdk.internal.model.GetPromoCodeRequest;
import im.getsocial.sdk.internal.model.NotificationsStatusQuery;
import im.getsocial.sdk.internal.model.PNNotification;
import im.getsocial.sdk.internal.model.Pagination;
import im.getsocial.sdk.internal.model.PromoCode2;
import im.getsocial.sdk.internal.model.PushTargetData;
import im.getsocial.sdk.internal.model.RefreshUserRequest;
import im.getsocial.sdk.internal.model.SdkAuthRequestAllInOne;
import im.getsocial.sdk.internal.model.SdkAuthResponseAllInOne;
import im.getsocial.sdk.internal.model.SendNotificationRequest;
import im.getsocial.sdk.internal.model.SetPushNotificationsEnabledRequest;
import im.getsocial.sdk.notifications.Notification;
import im.getsocial.sdk.notifications.NotificationContent;
import im.getsocial.sdk.notifications.NotificationContentConverter;
import im.getsocial.sdk.notifications.NotificationsQuery;
import im.getsocial.sdk.notifications.SendNotificationTarget;
import im.getsocial.sdk.promocodes.PromoCodeContent;
import im.getsocial.sdk.ui.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * What the SDK's use cases call: builds the request structs, calls the {@link ApiService}, turns the responses into the
 * types the callers expect and every failure into a {@code GetSocialError}.
 */
public final class SdkApiGateway {
    private final ApiService service;
    private final SessionStore session;

    @Inject
    SdkApiGateway(final Context context, final SessionStore session) {
        this.session = session;
        service = HttpApiClient.create(System.getProperty("getsocial.api.endpoint", context.getString(R.string.getsocial_api_endpoint)), session);
    }

    /** A call that answers nothing the caller reads. */
    public interface VoidRequest {
        void callVoid(ApiService service);
    }

    private static <T> Result<T> result(final Action<T> call) {
        try {
            return Result.of(call.call());
        } catch (final RuntimeException e) {
            return Result.error(ExceptionMapper.map(e));
        }
    }

    private static <T> ApiRequest<T> request(final Action<T> call) {
        return new ApiRequest<>(result(call));
    }

    private Completable call(final VoidRequest request) {
        return new Completable(result(() -> {
            request.callVoid(service);
            return null;
        }).getError());
    }

    private ApiCall apiCall(final VoidRequest request) {
        return new ApiCall(call(request).getError());
    }

    public Result<SdkAuthResponseAllInOne> authenticate(final SdkAuthRequestAllInOne request) {
        return result(() -> service.authenticateSdkAllInOne(request));
    }

    /** The current user as the API has it now, after it took the request data. */
    public Result<PrivateUser> refreshUser(final RequestData requestData) {
        final RefreshUserRequest request = new RefreshUserRequest();
        request.sessionId = session.getSessionId();
        request.requestData = requestData.parameters;
        return result(() -> CurrentUser.from(service.refreshUser(request)));
    }

    public ApiRequest<PagingResult<Notification>> getNotifications(final PagingQuery<NotificationsQuery> query) {
        final GetNotificationsRequest request = notificationsRequest(query.getQuery());
        request.pagination = new Pagination();
        request.pagination.limit = query.getLimit();
        request.pagination.next = query.getNext();
        return request(() -> {
            final GetNotificationsResponse response = service.getNotifications(request);
            final List<Notification> notifications = new ArrayList<>();
            for (final PNNotification notification : response.notifications) {
                notifications.add(Notification.from(notification, response.authors));
            }
            return new PagingResult<>(notifications, response.nextCursor);
        });
    }

    public ApiRequest<Integer> getNotificationsCount(final NotificationsQuery query) {
        final GetNotificationsRequest request = notificationsRequest(query);
        return request(() -> service.getNotifications(request).totalNumber);
    }

    private GetNotificationsRequest notificationsRequest(final NotificationsQuery query) {
        final GetNotificationsRequest request = new GetNotificationsRequest();
        request.sessionId = session.getSessionId();
        request.statuses = query.getStatuses();
        request.types = query.getTypes();
        return request;
    }

    public ApiCall setNotificationsStatus(final String status, final List<String> ids) {
        final NotificationsStatusQuery query = new NotificationsStatusQuery();
        query.status = status;
        query.ids = ids;
        return apiCall(new SetNotificationsStatusCall(this, query));
    }

    static void dispatchSetNotificationsStatus(final SdkApiGateway gateway, final NotificationsStatusQuery query, final ApiService service) {
        query.sessionId = gateway.session.getSessionId();
        service.setNotificationsStatus(query);
    }

    public ApiCall sendNotification(final NotificationContent content, final SendNotificationTarget target) {
        final SendNotificationRequest request = NotificationContentConverter.toRequest(content, target);
        request.sessionId = session.getSessionId();
        return apiCall(new SendNotificationCall(request));
    }

    static void dispatchSendNotification(final SendNotificationRequest request, final ApiService service) {
        service.sendNotification(request);
    }

    public ApiCall registerPushTarget(final String pushToken) {
        final PushTargetData data = new PushTargetData();
        data.pushToken = pushToken;
        return apiCall(new RegisterPushTargetCall(this, data));
    }

    static void dispatchRegisterPushTarget(final SdkApiGateway gateway, final PushTargetData data, final ApiService service) {
        data.sessionId = gateway.session.getSessionId();
        service.registerPushTarget(data);
    }

    public ApiCall setPushNotificationsEnabled(final boolean enabled) {
        return apiCall(new SetPushEnabledCall(this, enabled));
    }

    static void dispatchSetPushEnabled(final SdkApiGateway gateway, final boolean enabled, final ApiService service) {
        final SetPushNotificationsEnabledRequest request = new SetPushNotificationsEnabledRequest();
        request.sessionId = gateway.session.getSessionId();
        request.enabled = enabled;
        service.setPushNotificationsEnabled(request);
    }

    public ApiRequest<Boolean> arePushNotificationsEnabled() {
        return request(() -> Boolean.TRUE.equals(service.arePushNotificationsEnabled().enabled));
    }

    public ApiRequest<PromoCode2> createPromoCode(final PromoCodeContent content) {
        final CreatePromoCodeRequest request = new CreatePromoCodeRequest();
        request.sessionId = session.getSessionId();
        request.code = new PromoCode2();
        request.code.code = content.getCode();
        request.code.maxClaims = content.getMaxClaimCount();
        request.code.validFrom = seconds(content.getStartDate());
        request.code.validUntil = seconds(content.getEndDate());
        request.code.properties = content.getProperties();
        return request(() -> service.createPromoCode(request).code);
    }

    private static Long seconds(final Date date) {
        return date == null ? null : date.getTime() / 1000;
    }

    public ApiRequest<PromoCode2> getPromoCode(final String code) {
        final GetPromoCodeRequest request = new GetPromoCodeRequest();
        request.sessionId = session.getSessionId();
        request.code = code;
        return request(() -> service.getPromoCode(request).code);
    }

    public ApiRequest<PromoCode2> claimPromoCode(final String code) {
        final ClaimPromoCodeRequest request = new ClaimPromoCodeRequest();
        request.sessionId = session.getSessionId();
        request.code = code;
        return request(() -> service.claimPromoCode(request).code);
    }
}
