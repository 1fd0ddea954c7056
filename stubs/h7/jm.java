// Stand-in for Google Mobile Ads' internal background executor (b).
package h7;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class jm {
    public static final Executor b = Executors.newSingleThreadExecutor();
}
