/* Stand-in for protobuf-lite's MessageLiteOrBuilder as shaded in the ads SDK (not rebuilt: an ad service). */
package a5;

public interface s21 {
}
