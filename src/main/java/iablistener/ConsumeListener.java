package iablistener;

/** Answer of consuming a purchase (making a one-time product buyable again). */
public interface ConsumeListener {
    void onConsumeSuccess();

    void onConsumeFailed(String token);

    void onError(String msg);
}
