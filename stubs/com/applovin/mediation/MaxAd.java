// Stand-in for AppLovin MAX's MaxAd: a loaded ad. None is ever loaded.
package com.applovin.mediation;

public interface MaxAd {
}
