package im.getsocial.sdk.internal.model;

public interface ApiService {}
