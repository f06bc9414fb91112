// Stand-in for AppLovin MAX's error type, passed to the failure callbacks.
package com.applovin.mediation;

public interface MaxError {
}
