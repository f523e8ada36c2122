package im.getsocial.sdk.internal.core.inject;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import im.getsocial.sdk.internal.api.UrlLauncher;
import im.getsocial.sdk.internal.api.UrlOpener;
import im.getsocial.sdk.internal.h.c.ImageModule;

/** Created by Android when the app starts: hands the application Context to the SDK. Serves no content. */
public final class ContextProvider extends ContentProvider {

    @Override
    public boolean onCreate() {
        Injector.reset();
        Injector.bind(Context.class, getContext().getApplicationContext());
        Injector.bindClass(UrlLauncher.class, UrlOpener.class);
        Injector.bindModule(Injector.get(ImageModule.class));
        return true;
    }

    @Override
    public Cursor query(final Uri uri, final String[] projection, final String selection, final String[] selectionArgs, final String sortOrder) {
        return null;
    }

    @Override
    public String getType(final Uri uri) {
        return null;
    }

    @Override
    public Uri insert(final Uri uri, final ContentValues values) {
        return null;
    }

    @Override
    public int delete(final Uri uri, final String selection, final String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(final Uri uri, final ContentValues values, final String selection, final String[] selectionArgs) {
        return 0;
    }
}
