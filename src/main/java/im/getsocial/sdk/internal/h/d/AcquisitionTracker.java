package im.getsocial.sdk.internal.h.d;

/** Kept by the ImageModule beside its cache and downloader; nothing calls a member of it. */
public interface AcquisitionTracker {
}
