/* Stand-in for protobuf-lite's ExtensionRegistryLite as shaded in the ads SDK (not rebuilt: an ad service); a type only. */
package a5;

public final class i11 {
}
