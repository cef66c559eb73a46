package ads;

/** Called once the ad shown before an action has closed, or when no ad was shown. */
public interface AdCallback {
    void onComplete();
}
