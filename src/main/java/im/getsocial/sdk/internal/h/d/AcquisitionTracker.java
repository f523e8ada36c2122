package im.getsocial.sdk.internal.h.d;

/** Kept by the ImageModule beside its cache and downloader; the first commit calls no member of it. */
public interface AcquisitionTracker {
}
