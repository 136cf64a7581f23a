package ad.internal;

public interface BooleanCallback {
    void onResult(boolean isSuccess);
}
