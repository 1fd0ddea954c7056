// Stand-in for AppLovin's SdkInitializationListener: onComplete(status) when init is done.
package sdk;

public interface CompletionListener {
    void onComplete(CompletionStatus status);
}
