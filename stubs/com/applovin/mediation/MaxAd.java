// Stand-in for AppLovin MAX's ad handle: no ad network here. An ad is live until destroyed.
package com.applovin.mediation;

public class MaxAd {
    public boolean destroyed;
}
