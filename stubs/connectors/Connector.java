/* Stand-in for Firebase's AnalyticsConnector (not rebuilt: a Google service); a type only. */
package connectors;

public interface Connector {
}
