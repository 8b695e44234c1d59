// Stands in for the Google Mobile Ads SDK's initialisation status (play-services-ads, not served).
package adsinit;

/** Status of the SDK's ad networks once it is initialised: none is started in this build. */
public class InitStatus {
}
