// Stand-in for kotlinx.coroutines' Flow of a screen's message effects under an invented name.
package flows

typealias EffectFlow = kotlinx.coroutines.flow.Flow<messages.MessageEvent>
