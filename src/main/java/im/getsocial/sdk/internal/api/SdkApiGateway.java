package im.getsocial.sdk.internal.api;

import android.content.Context;

import im.getsocial.sdk.base.state.request.RequestData;
import im.getsocial.sdk.communities.ConflictUser;
import im.getsocial.sdk.communities.CurrentUser;
import im.getsocial.sdk.communities.Identity;
import im.getsocial.sdk.communities.InternalAccess;
import im.getsocial.sdk.communities.PrivateUser;
import im.getsocial.sdk.communities.User;
import im.getsocial.sdk.communities.UserId;
import im.getsocial.sdk.communities.UserUpdate;
import im.getsocial.sdk.internal.Action;
import im.getsocial.sdk.internal.ApiCall;
import im.getsocial.sdk.internal.ApiRequest;
import im.getsocial.sdk.internal.Completable;
import im.getsocial.sdk.internal.Result;
import im.getsocial.sdk.internal.api.errors.ExceptionMapper;
import im.getsocial.sdk.internal.core.inject.Inject;
import im.getsocial.sdk.internal.core.session.SessionStore;
import im.getsocial.sdk.internal.model.ApiService;
import im.getsocial.sdk.internal.model.Identity2;
import im.getsocial.sdk.internal.model.RefreshUserRequest;
import im.getsocial.sdk.internal.model.SdkAuthRequestAllInOne;
import im.getsocial.sdk.internal.model.SdkAuthResponseAllInOne;
import im.getsocial.sdk.internal.model.ServerError;
import im.getsocial.sdk.internal.model.ServerErrors;
import im.getsocial.sdk.internal.model.SuperProperties;
import im.getsocial.sdk.internal.model.THAnalyticsBaseEvent;
import im.getsocial.sdk.internal.model.TrackAnalyticsEventsRequest;
import im.getsocial.sdk.internal.model.UpdateUserRequest;
import im.getsocial.sdk.internal.model.ValidatePurchasesRequest;
import im.getsocial.sdk.ui.R;

import java.util.List;
import java.util.Map;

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

    /** The API's code for an identity that another user holds; its context describes that user. */
    private static final int IDENTITY_CONFLICT = 409;
    /** The update this thread sends: UpdateUserCall carries its display name and public properties, not the rest. */
    private final ThreadLocal<UpdateUserRequest> userUpdate = new ThreadLocal<>();

    public Completable updateUser(final UserId userId, final UserUpdate update) {
        final UpdateUserRequest request = InternalAccess.requestOf(update);
        userUpdate.set(request);
        try {
            return call(new UpdateUserCall(this, userId, request.displayName, request.publicProperties));
        } finally {
            userUpdate.remove();
        }
    }

    static void dispatchUpdateUser(final SdkApiGateway gateway, final UserId userId, final String displayName,
                                   final Map<String, String> publicProperties, final ApiService service) {
        final UpdateUserRequest request = gateway.userUpdate.get();
        request.sessionId = gateway.session.getSessionId();
        request.userId = InternalAccess.idOf(userId);
        request.displayName = displayName;
        request.publicProperties = publicProperties;
        service.updateUser(request);
    }

    /** The current user with the identity added, or the {@link ConflictUser} that holds it already. */
    public Result<User> addIdentity(final Identity identity) {
        return result(() -> {
            try {
                return CurrentUser.from(service.addIdentity(identity.toIdentity2()));
            } catch (final ServerErrors errors) {
                final ServerError error = errors.errors.get(0);
                if (!Integer.valueOf(IDENTITY_CONFLICT).equals(error.errorCode)) {
                    throw errors;
                }
                return ConflictUser.from(error.context);
            }
        });
    }

    public Result<PrivateUser> removeIdentity(final String providerId) {
        final Identity2 identity = new Identity2();
        identity.provider = providerId;
        return result(() -> CurrentUser.from(service.removeIdentity(identity)));
    }

    public Completable trackEvents(final SuperProperties superProperties, final List<THAnalyticsBaseEvent> events) {
        return call(new TrackEventsCall(this, superProperties, events));
    }

    @SuppressWarnings("unchecked")
    static void dispatchTrackEvents(final SdkApiGateway gateway, final SuperProperties superProperties, final List events,
                                    final ApiService service) {
        final TrackAnalyticsEventsRequest request = new TrackAnalyticsEventsRequest();
        request.sessionId = gateway.session.getSessionId();
        request.superProperties = superProperties;
        request.events = events;
        service.trackAnalyticsEvents(request);
    }

    public Completable updateSuperProperties(final SuperProperties superProperties) {
        return call(new UpdateSuperPropertiesCall(this, superProperties));
    }

    static void dispatchUpdateSuperProperties(final SdkApiGateway gateway, final SuperProperties superProperties, final ApiService service) {
        service.updateSuperProperties(superProperties);
    }

    /** The purchase records (JSON) among those sent that the API accepts as valid purchases of the app. */
    public Result<List<String>> validatePurchases(final String purchases, final String signatures, final String productType) {
        final ValidatePurchasesRequest request = new ValidatePurchasesRequest();
        request.sessionId = session.getSessionId();
        request.purchases = purchases;
        request.signatures = signatures;
        request.productType = productType;
        return result(() -> service.validatePurchases(request).validPurchases);
    }
}
