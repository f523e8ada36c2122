package im.getsocial.sdk.internal.api;

import android.content.Context;

import im.getsocial.sdk.base.state.request.RequestData;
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
import im.getsocial.sdk.internal.model.RefreshUserRequest;
import im.getsocial.sdk.internal.model.SdkAuthRequestAllInOne;
import im.getsocial.sdk.internal.model.SdkAuthResponseAllInOne;
import im.getsocial.sdk.ui.R;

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
}
