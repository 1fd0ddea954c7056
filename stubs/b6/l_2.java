// Stand-in for Google Mobile Ads' RequestConfiguration: holds nothing.
package b6;

import java.util.List;

public class l_2 {
    public l_2(int tagForChildDirected, int tagForUnderAge, String maxContentRating,
               List<String> testDeviceIds) {
    }
}
