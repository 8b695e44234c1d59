// Stands in for the Google Mobile Ads SDK's initialisation listener (play-services-ads, not served).
package adsinit;

public interface InitCompleteListener {
    void onInitComplete(InitStatus initializationStatus);
}
