/* Stand-in for Firebase's AnalyticsConnector (not rebuilt: a Google service); a type only. */
package com.google.firebase.analytics.connector;

public interface AnalyticsConnector {
}
