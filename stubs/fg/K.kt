// Stand-in for kotlinx.serialization's LinkedHashMapSerializer under an obfuscated name.
package fg

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.MapSerializer

class K<Key, Value>(key: KSerializer<Key>, value: KSerializer<Value>) :
    KSerializer<Map<Key, Value>> by MapSerializer(key, value)
