// Stand-in for Google Mobile Ads' internal request builder: d is its test device ids.
package h6;

import java.util.ArrayList;
import java.util.List;

public class o_2 {
    public final List<String> d = new ArrayList<>();
}
