// Part of the stand-in for Compose foundation's lazy-layout item provider (see LazyItems.kt): the key lookup, declared
// in Java so that implementations may return a nullable key while callers compare it as the provider's key.
package lazylayout;

public interface ItemKeys {
    Object getKey(int index);
}
