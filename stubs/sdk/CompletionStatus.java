// Stand-in for AppLovin's SDK configuration passed on init: holds nothing.
package sdk;

public class CompletionStatus {
}
