// Stand-in for kotlinx.serialization's ClassSerialDescriptorBuilder under an obfuscated name (its annotations are b,
// through the extension in app.animation).
package dg

typealias a_2 = kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
